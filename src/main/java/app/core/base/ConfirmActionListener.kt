package app.core.base

import android.view.View

/** The okay of the no-network warning on the program editor: the changes are dropped and it closes. */
class ConfirmActionListener(private val fragment: BaseProgramFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.discardChanges = true
        fragment.activity?.onBackPressed()
    }
}
