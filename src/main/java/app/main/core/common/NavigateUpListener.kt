package app.main.core.common

import android.app.Activity
import android.view.View
import androidx.appcompat.view.menu.ActionMenuItem

/** A toolbar's navigation icon: hands the activity the Up item, as an action bar's home button does. */
class NavigateUpListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onOptionsItemSelected(ActionMenuItem(activity, 0, android.R.id.home, 0, 0, null))
    }
}
