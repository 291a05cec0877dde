/*
 * Stand-in for the app's own ZoneDetailActivity (src/main/java/com/mivirel/orbitsmarthome/zones/detail/ZoneDetailActivity.kt), which is
 * still left out of the build (issue 13): the home screen can start it by class. It goes when that
 * file joins the build.
 */
package com.mivirel.orbitsmarthome.zones.detail;

import androidx.appcompat.app.AppCompatActivity;

public class ZoneDetailActivity extends AppCompatActivity {
}
