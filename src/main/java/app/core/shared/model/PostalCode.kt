package app.core.shared.model

/**
 * The postal code and country of a device's or an account's location (JSON keys "postal_code"
 * and "country" of a location object).
 */
data class PostalCode(var code: String = "", var country: String = "")
