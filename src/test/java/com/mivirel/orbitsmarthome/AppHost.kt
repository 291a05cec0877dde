package com.mivirel.orbitsmarthome

import android.app.Activity
import android.app.Application
import android.app.job.JobScheduler
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.shared.model.Model
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * What the Android host does around the app in the start and the tests: a phone with Play
 * services, the job scheduler running the app's enqueued work on a background thread, and the
 * main looper's clock moving while the background work answers.
 */
object AppHost {
    val application: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The phone: frames drawn at the display's rate as the clock moves (an endless animation does
     * not hold the looper), Play services with the Play Store, signed as on a real phone, and a
     * new process: the singletons an earlier test left behind are gone.
     */
    fun setUpPhone() {
        ShadowChoreographer.setPaused(true)
        for (singleton in listOf(LocalBroadcastManager::class.java to "mInstance", Model::class.java to "instance")) {
            singleton.first.getDeclaredField(singleton.second).apply { isAccessible = true }.set(null, null)
        }
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // play-services-basement checks both packages against the Google certificate it carries.
        val certificates = Class.forName("com.google.android.gms.common.zzi").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        val encoded = Class.forName("com.google.android.gms.common.zzd").getDeclaredMethod("zza")
            .apply { isAccessible = true }.invoke(certificates[0]) as ByteArray
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            shadowOf(application.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = 240000000
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(encoded))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
    }

    /** The network's state kept as a sticky broadcast: a receiver registered for it hears it at once. */
    fun announceNetwork() {
        @Suppress("DEPRECATION")
        application.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** The launcher activity's intent, as the home screen sends it. */
    fun launcherIntent(): Intent {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val activity = application.packageManager.queryIntentActivities(query, 0).first().activityInfo
        return Intent(query).setClassName(activity.packageName, activity.name)
    }

    /** Runs the main looper and the background work until done() or the time runs out. */
    fun settle(timeoutMillis: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            runPendingJobs()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Hands each job that the app enqueued to its JobIntentService, as the job scheduler does. */
    fun runPendingJobs() {
        val scheduler = application.getSystemService(JobScheduler::class.java)!!
        for (job in scheduler.allPendingJobs) {
            scheduler.cancel(job.id)
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<out JobIntentService>)
                .create().get()
            val onHandleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                .apply { isAccessible = true }
            val worker = Thread { onHandleWork.invoke(service, Intent()) }
            worker.start()
            worker.join()
        }
    }

    /**
     * Runs the app's service that the manifest declares for the intent's action with that intent,
     * as the system does when another app (the push service) starts it.
     */
    fun startService(intent: Intent) {
        val resolved = application.packageManager.resolveService(Intent(intent).setPackage(application.packageName), 0)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(resolved.serviceInfo.name) as Class<out android.app.Service>, intent)
            .create().startCommand(0, 1)
    }

    /** The screen as a person sees it: the activity, its fragments and its visible texts. */
    fun describe(activity: Activity): String {
        val fragments = (activity as? AppCompatActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filter { it.isVisible }.joinToString { it.javaClass.simpleName }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return "Screen ${activity.javaClass.simpleName}" +
            (if (fragments.isEmpty()) "" else " [fragments: $fragments]") +
            texts.joinToString("") { "\n  | ${it.replace("\n", "\n  | ")}" }
    }

    /** Saves the screen as a PNG. */
    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
