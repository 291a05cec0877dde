package app.shared.core.onboarding.hosetap.steps

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentCreationSuccessfulBinding

/** The program is set up; next goes on to the zone, starting with its name (the host's next step). */
class ZoneNameIntroFragment : BaseFragment(R.layout.fragment_creation_successful) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding keeps none of its views; binding checks that they are there.
        FragmentCreationSuccessfulBinding.bind(view)
        view.findViewById<Toolbar>(R.id.success_toolbar)?.let { setupToolbar(it, R.string.ht_zone_name_intro_title) }
        view.findViewById<View>(R.id.next_button)?.setOnClickListener {
            (activity as? HTOnNextClickedInterface)?.onNextStep(this)
        }
    }
}
