package app.shared.core.onboarding.hosetap.steps

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.base.BaseFragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.DialogPageHtMessageBinding

/**
 * Saves the hose tap as set up (its zones) on the server and waits for the answer; then the host
 * ([HTOnNextClickedInterface]) shows the next step. A failure is told, and a tap tries again.
 */
class WaitingFragment : BaseFragment(R.layout.dialog_page_ht_message) {
    /** The page's message (its binding keeps no views). */
    private val message: TextView? get() = view?.findViewById(R.id.hub_text)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogPageHtMessageBinding.bind(view)
        view.setOnClickListener { save() }
        save()
    }

    private fun save() {
        message?.setText(R.string.saving)
        view?.isClickable = false
        Model.getInstance().saveDevice(getDevice(), Model.ResultCallback { success, error ->
            val text = message ?: return@ResultCallback
            if (success) {
                if (!isStateSaved) (activity as? HTOnNextClickedInterface)?.onNextStep(this)
                return@ResultCallback
            }
            text.text = getString(R.string.ht_waiting_failed, error ?: getString(R.string.unexpected_error))
            view?.isClickable = true
        })
    }

    companion object {
        fun newInstance() = WaitingFragment()
    }
}
