package app.shared.base.util

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Repeats the view's click while it is held down: first after HOLD_DELAY_MS, then every
 * REPEAT_MS. The touch goes on to the view, so a short tap is one ordinary click.
 */
class HoldTouchListener : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private var heldView: View? = null
    private val repeat = object : Runnable {
        override fun run() {
            heldView?.let {
                it.performClick()
                handler.postDelayed(this, REPEAT_MS)
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                heldView = v
                handler.postDelayed(repeat, HOLD_DELAY_MS)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                heldView = null
                handler.removeCallbacks(repeat)
            }
        }
        return false
    }

    private companion object {
        const val HOLD_DELAY_MS = 500L
        const val REPEAT_MS = 100L
    }
}
