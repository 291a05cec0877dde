package app.core.base

import android.view.View

/** The navigation icon of a screen's toolbar: it steps back, as the back key does. */
class NavigationClickListener(private val fragment: BaseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
