package orbit.smart.home.onboarding.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentAddDeviceBinding

/**
 * The first step of adding a device: a new device, access to someone else's device, or a device
 * that is already installed.
 */
class AddDeviceFragment : Fragment() {
    enum class Route { NEW, GUEST, INSTALLED }

    interface Listener {
        fun onAddDeviceRouteChosen(chosenRoute: Route)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_add_device, container, false)
        val binding = FragmentAddDeviceBinding.bind(view)
        binding.addDeviceToolbar.root.showBack(R.string.add_device_title) { hostBack() }
        binding.addDeviceButtonNew.setOnClickListener { choose(Route.NEW) }
        binding.addDeviceButtonCode.setOnClickListener { choose(Route.GUEST) }
        binding.addDeviceButtonInstalled.setOnClickListener { choose(Route.INSTALLED) }
        return view
    }

    private fun choose(route: Route) {
        (activity as? Listener)?.onAddDeviceRouteChosen(route)
    }

    companion object {
        @JvmStatic
        fun newInstance() = AddDeviceFragment()
    }
}

/** Titles a screen's back toolbar and gives it a back arrow that runs onBack. */
internal fun Toolbar.showBack(@StringRes title: Int, onBack: () -> Unit) {
    setTitle(title)
    setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    setNavigationOnClickListener { onBack() }
}

/** Goes back as the host's own back button does (the host decides, e.g. asks to log out). */
@Suppress("DEPRECATION")
internal fun Fragment.hostBack() {
    activity?.onBackPressed()
}

/** Shows a message for a while. */
internal fun Context.toast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
