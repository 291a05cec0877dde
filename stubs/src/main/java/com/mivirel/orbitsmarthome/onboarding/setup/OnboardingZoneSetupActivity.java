/*
 * Stand-in for the app's own OnboardingZoneSetupActivity (src/main/java/com/mivirel/orbitsmarthome/onboarding/setup/OnboardingZoneSetupActivity.kt), which is
 * still left out of the build: onboarding can start it by name. It goes when that file joins the
 * build.
 */
package com.mivirel.orbitsmarthome.onboarding.setup;

import androidx.appcompat.app.AppCompatActivity;

public class OnboardingZoneSetupActivity extends AppCompatActivity {
}
