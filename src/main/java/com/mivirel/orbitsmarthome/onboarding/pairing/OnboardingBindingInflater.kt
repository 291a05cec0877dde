package com.mivirel.orbitsmarthome.onboarding.pairing

import com.mivirel.orbitsmarthome.databinding.ActivityOnboardingBinding

import androidx.appcompat.app.AppCompatActivity

/**
 * Inflate the onboarding binding for the specified activity.
 *
 * @property activity The parent activity.
 */
class OnboardingBindingInflater(private val activity: AppCompatActivity)
    : Function0<ActivityOnboardingBinding> {

    /**
     * Inflates with the activity's own layout inflater; the binding is not attached to any parent
     * here.
     */
    override fun invoke(): ActivityOnboardingBinding =
        ActivityOnboardingBinding.inflate(activity.layoutInflater)

}
