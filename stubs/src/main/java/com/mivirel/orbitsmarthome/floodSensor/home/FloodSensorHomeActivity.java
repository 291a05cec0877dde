/*
 * Stand-in for the app's own FloodSensorHomeActivity (src/main/java/com/mivirel/orbitsmarthome/floodSensor/home/FloodSensorHomeActivity.kt), which is
 * still left out of the build: the splash can start it by name. It goes when that file joins the
 * build.
 */
package com.mivirel.orbitsmarthome.floodSensor.home;

import androidx.appcompat.app.AppCompatActivity;

public class FloodSensorHomeActivity extends AppCompatActivity {
}
