package app.shared.core.device.timer.agreements.listener

import androidx.annotation.StringRes

/** The flood-sensor home's side of the agreements: shows an agreement's text and takes the user's answer. */
interface AlertListener {
    fun showAgreements(@StringRes titleString: Int, @StringRes vararg htmlString: Int)

    fun onAgreementResult(accepted: Boolean)
}
