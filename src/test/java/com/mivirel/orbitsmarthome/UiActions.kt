package com.mivirel.orbitsmarthome

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// What a person does on a screen in the tests: find what shows, tap it, read it, answer a dialog.

/** Waits until the fragment with this tag shows, and returns its view. */
fun AppCompatActivity.screen(tag: String): View = screen { it.tag == tag }

/** Waits until the step of this class shows, and returns its view. */
inline fun <reified F : Fragment> AppCompatActivity.screen(): View = screen { it is F }

fun AppCompatActivity.screen(which: (Fragment) -> Boolean): View {
    fun shown() = supportFragmentManager.fragments.lastOrNull { which(it) && it.isVisible && it.view?.isShown == true }
    AppHost.settle { shown() != null }
    assertNotNull("the step is not shown:\n${AppHost.describe(this)}", shown())
    return shown()!!.requireView()
}

fun Activity.tap(id: Int) = findViewById<View>(id)!!.tap()

fun View.tap(id: Int) = findViewById<View>(id)!!.tap()

/**
 * Taps the view as a person can, only when it shows and is enabled, then waits as a person
 * does for the screen to settle: its calls to the server answered and handled.
 */
fun View.tap() {
    assertTrue("$this cannot be tapped", isShown && isEnabled)
    performClick()
    AppHost.settle(300) { false }
    AppHost.settle { NetworkUtils.client().dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
}

/** Touches the middle of the view as a finger does: the window hands the touch to whatever there takes it. */
fun View.touch() {
    assertTrue("$this is not shown", isShown)
    val at = IntArray(2).also { getLocationInWindow(it) }
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + width / 2f, at[1] + height / 2f, 0))
    }
    AppHost.settle(300) { false }
}

/** Taps the shown view that reads this text (a button by its label). */
fun View.tap(text: String) = allViews(this).single { it is TextView && it.isShown && it.text.toString() == text }.tap()

/** The list's row at the position, scrolled to as a person would. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    AppHost.settle { findViewHolderForAdapterPosition(position) != null }
    val row = findViewHolderForAdapterPosition(position)?.itemView
    assertNotNull("No row $position", row)
    return row!!
}

fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

inline fun <reified V : View> Activity.findAll(): List<V> = allViews(window.decorView).filterIsInstance<V>().filter { it.isShown }

/** The dialog on top, once it shows. */
fun dialog(): Dialog {
    AppHost.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue("no dialog shows", dialog?.isShowing == true)
    return dialog
}

/** Taps the button with the text in the dialog on top. */
fun tapDialogButton(text: Int) {
    val root = dialog().window!!.decorView
    val label = AppHost.application.getString(text)
    val buttons = ArrayList<View>().also { root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }
    buttons.single { it is Button && it.text.toString().equals(label, ignoreCase = true) }.tap()
}

/** Taps the choice with the text in the list dialog on top. */
fun tapDialogItem(text: String) {
    val list = (dialog() as androidx.appcompat.app.AlertDialog).listView
    AppHost.settle { list.childCount > 0 }
    val position = (0 until list.adapter.count).indexOfFirst { list.adapter.getItem(it).toString() == text }
    assertTrue("No choice $text", position >= 0)
    list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    AppHost.settle(300) { false }
}

fun allViews(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())
