/*
 * Stand-in for the app's own OnboardingActivity (src/main/java/com/mivirel/orbitsmarthome/onboarding/pairing/OnboardingActivity.kt), which is
 * still left out of the build: the splash can start it by name. It goes when that file joins the
 * build.
 */
package com.mivirel.orbitsmarthome.onboarding.pairing;

import androidx.appcompat.app.AppCompatActivity;

public class OnboardingActivity extends AppCompatActivity {
}
