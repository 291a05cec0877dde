package orbit.smart.home.onboarding.fragments.mesh

import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/** The host of the mesh (bridge network) setup steps, told as each step is done. */
interface MeshSetupListener {
    /** The step shown under [fragmentTag] is done. */
    fun onMeshSetupStepComplete(fragmentTag: String?)

    /** The device being set up has joined a mesh. */
    fun onMeshDeviceAdded()

    /** The mesh's router (bridge) is ready for the device being set up. */
    fun onMeshRouterReady()
}

/** Shows [title] on an onboarding screen's toolbar, with a back arrow that goes back a screen. */
internal fun Fragment.setUpBackToolbar(toolbar: Toolbar, @StringRes title: Int) {
    toolbar.setTitle(title)
    toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
}

/** A mesh setup step: its toolbar, and its [button] telling the host that the step is done. */
internal fun Fragment.setUpMeshStep(toolbar: Toolbar, @StringRes title: Int, button: Button) {
    setUpBackToolbar(toolbar, title)
    button.setOnClickListener { (activity as? MeshSetupListener)?.onMeshSetupStepComplete(tag) }
}
