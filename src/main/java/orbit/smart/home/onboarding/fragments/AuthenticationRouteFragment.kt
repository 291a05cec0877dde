package orbit.smart.home.onboarding.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.databinding.FragmentAuthenticationRouteBinding

/** The first onboarding screen: log in to an account or create one. */
class AuthenticationRouteFragment : Fragment() {
    /** How the user goes on: signing in, creating an account, or with an account already signed in. */
    enum class Route {
        LOGIN,
        CREATE_ACCOUNT,
        EXISTING_ACCOUNT
    }

    interface Listener {
        fun onAuthenticationRouteChosen(routeChosen: Route)
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAuthenticationRouteBinding.inflate(inflater)
        binding.loginRouteButton.setOnClickListener { listener?.onAuthenticationRouteChosen(Route.LOGIN) }
        binding.createAccountRouteButton.setOnClickListener {
            listener?.onAuthenticationRouteChosen(Route.CREATE_ACCOUNT)
        }
        return binding.root
    }
}
