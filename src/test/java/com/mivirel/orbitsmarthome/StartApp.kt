package com.mivirel.orbitsmarthome

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.CloudServer
import java.io.File

/**
 * The app's start, as a person would meet it on a fresh install: the server stand-in comes up on
 * this machine, the launcher activity starts, and each screen the app moves to is run until it
 * settles, printed (activity, fragments, visible texts) and saved as a PNG under target/screens.
 * Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = CloudServer().start()
        AppHost.setUpPhone()
        val screens = File(System.getProperty("screens.dir", "target/screens"))
        var intent: Intent? = AppHost.launcherIntent()
        var count = 0
        while (intent != null) {
            val name = intent.component!!.className
            try {
                AppHost.application.packageManager.getActivityInfo(intent.component!!, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                println("Started $name, which is not in the build yet")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            AppHost.settle(5000) { shadowOf(activity).peekNextStartedActivity() != null }
            println(AppHost.describe(activity))
            val png = File(screens, "%02d-%s.png".format(++count, activity.javaClass.simpleName))
            AppHost.savePng(activity, png)
            println("  saved ${png.path}")
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }
}
