/*
 * Stand-in for the app's own HTZoneSetupActivity (src/main/java/com/mivirel/orbitsmarthome/onboarding/setup/hosetap/HTZoneSetupActivity.kt), which is
 * still left out of the build: onboarding can start it by name. It goes when that file joins the
 * build.
 */
package com.mivirel.orbitsmarthome.onboarding.setup.hosetap;

import androidx.appcompat.app.AppCompatActivity;

public class HTZoneSetupActivity extends AppCompatActivity {
}
