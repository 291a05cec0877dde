package app.core.shared.model

import org.json.JSONObject

/**
 * The signed-in account as the server keeps it, with the times its terms (EULA) and privacy (GDPR)
 * agreements were accepted: [defaultDate] when never, [TERMS_NEED_RECONFIRM] when the user has
 * just accepted them again and Model.acceptAgreement is to record the time.
 */
class AgreementInfo(
    var id: String,
    var email: String,
    var password: String,
    var lastName: String,
    var firstName: String,
    var phone: String,
    var postalCode: PostalCode,
    var termsAccepted: String,
    var gdprAccepted: String,
    val preferences: HashMap<String, Any?>,
) {
    /** The body the server's users call takes. */
    fun toJson(): JSONObject = JSONObject().put("user", JSONObject().put("email", email).put("password", password)
        .put("last_name", lastName).put("first_name", firstName).put("phone", phone)
        .put("postal_code", postalCode.code).put("country", postalCode.country)
        .put("terms_accepted_at", termsAccepted).put("gdpr_accepted_at", gdprAccepted)
        .put("preferences", JSONObject(preferences)))

    companion object {
        @JvmField
        val defaultDate = "1970-01-01T00:00:00.000Z"
        const val TERMS_NEED_RECONFIRM = "reconfirm"

        /** Reads the account the server sends (a users call's answer). */
        @JvmStatic
        fun fromJson(json: JSONObject): AgreementInfo {
            val preferences = HashMap<String, Any?>()
            json.optJSONObject("preferences")?.let { p -> p.keys().forEach { preferences[it] = p.opt(it) } }
            return AgreementInfo(json.optString("id"), json.optString("email"), "", json.optString("last_name"),
                json.optString("first_name"), json.optString("phone"),
                PostalCode(json.optString("postal_code"), json.optString("country")),
                json.optString("terms_accepted_at", defaultDate), json.optString("gdpr_accepted_at", defaultDate),
                preferences)
        }
    }
}
