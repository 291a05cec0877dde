package orbit.smart.home.onboarding.fragments.agreements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentAgreementsBinding

/**
 * The terms of use and the data privacy agreement, each accepted with its check box; continuing
 * needs both. The back arrow shows when the `ALLOW_BACK_PRESS` argument is true.
 */
class AgreementsFragment : Fragment() {
    interface Listener {
        fun showAgreement(@StringRes titleString: Int, @StringRes vararg htmlString: Int)

        fun onAgreementsResult(accepted: Boolean)
    }

    /** True once the user accepted both agreements. */
    var accepted = false
        private set

    private val listener get() = context as? Listener

    /** Back is kept (true) where the agreements may not be left unanswered. */
    fun handleBackPressed() = arguments?.getBoolean("ALLOW_BACK_PRESS") != true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding keeps no root, so the layout is inflated here
        val root = inflater.inflate(R.layout.fragment_agreements, container, false)
        val binding = FragmentAgreementsBinding.bind(root)
        binding.apply {
            val allowBack = arguments?.getBoolean("ALLOW_BACK_PRESS") == true
            backToolbar.root.visibility = if (allowBack) View.VISIBLE else View.GONE
            backToolbar.root.showsBack(this@AgreementsFragment)
            eulaLearnMore.setOnClickListener {
                listener?.showAgreement(R.string.agreements_eula_title, R.string.agreements_eula_html)
            }
            dataLearnMore.setOnClickListener {
                listener?.showAgreement(R.string.agreements_data_title, R.string.agreements_data_html)
            }
            eulaAcceptText.setOnClickListener { eulaCheckBox.toggle() }
            dataAcceptText.setOnClickListener { dataCheckBox.toggle() }
            val bothChecked = CompoundButton.OnCheckedChangeListener { _, _ ->
                continueButton.isEnabled = eulaCheckBox.isChecked && dataCheckBox.isChecked
            }
            eulaCheckBox.setOnCheckedChangeListener(bothChecked)
            dataCheckBox.setOnCheckedChangeListener(bothChecked)
            continueButton.isEnabled = eulaCheckBox.isChecked && dataCheckBox.isChecked
            continueButton.setOnClickListener {
                accepted = true
                listener?.onAgreementsResult(true)
            }
            declineButton.setOnClickListener { listener?.onAgreementsResult(false) }
        }
        return root
    }
}

/** Gives the toolbar a back arrow that backs out of the fragment's screen. */
internal fun Toolbar.showsBack(fragment: Fragment) {
    setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    setNavigationOnClickListener { fragment.activity?.onBackPressed() }
}
