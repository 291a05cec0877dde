/*
 * Stand-in for the app's own HomeActivity (src/main/java/com/mivirel/orbitsmarthome/home/HomeActivity.kt), which is
 * still left out of the build: the splash can start it by name. It goes when that file joins the
 * build.
 */
package com.mivirel.orbitsmarthome.home;

import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {
}
