/*
 * Stand-in for the app's own FloodSensorOnBoardingActivity (src/main/java/com/mivirel/orbitsmarthome/floodSensor/onBoarding/FloodSensorOnBoardingActivity.kt), which is
 * still left out of the build: onboarding can start it by name. It goes when that file joins the
 * build.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding;

import androidx.appcompat.app.AppCompatActivity;

public class FloodSensorOnBoardingActivity extends AppCompatActivity {
}
