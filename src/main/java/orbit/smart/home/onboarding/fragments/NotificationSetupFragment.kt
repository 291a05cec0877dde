package orbit.smart.home.onboarding.fragments

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.JobIntentService
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentNotificationSetupBinding
import com.mivirel.orbitsmarthome.notification.RegistrationIntentService
import orbit.smart.home.onboarding.fragments.agreements.showsBack

/**
 * Asks a signed-in user whether to get push notifications; yes registers this phone's push token
 * with the account. Either way the host goes on with the account.
 */
class NotificationSetupFragment : Fragment() {
    /** Goes on with the signed-in account: home when it has devices, else adding one. */
    interface Listener : AuthenticationRouteFragment.Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding keeps no root, so the layout is inflated here
        val root = inflater.inflate(R.layout.fragment_notification_setup, container, false)
        val binding = FragmentNotificationSetupBinding.bind(root)
        binding.backToolbar.root.setTitle(R.string.notification_setup_title)
        binding.backToolbar.root.showsBack(this)
        binding.yesButton.setOnClickListener {
            val context = requireContext()
            // The same job id as the splash's registration, as JobIntentService requires
            val registration = ComponentName(context, RegistrationIntentService::class.java)
            JobIntentService.enqueueWork(context, registration, 1, Intent())
            goOn()
        }
        binding.skipButton.setOnClickListener { goOn() }
        return root
    }

    private fun goOn() {
        (context as? Listener)?.onAuthenticationRouteChosen(AuthenticationRouteFragment.Route.EXISTING_ACCOUNT)
    }
}
