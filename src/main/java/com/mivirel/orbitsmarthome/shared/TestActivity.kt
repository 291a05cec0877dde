/*
 * Shows an onboarding fragment in the onboarding layout's full-screen frame when the activity is
 * created, sliding it in from the right.
 */
package com.mivirel.orbitsmarthome.shared

import android.os.Bundle
import app.core.base.ui.BaseActivity
import app.core.base.ui.OnboardingFragment
import com.mivirel.orbitsmarthome.R

class TestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            R.anim.slide_in_left, R.anim.slide_out_right
        )
        transaction.replace(R.id.onboarding_frame_full, OnboardingFragment(), "DA")
        // Adding to the back stack lets Back pop this fragment, which plays the last two
        // animations given above.
        transaction.addToBackStack("DA")
        transaction.commit()
    }
}
