package orbit.smart.home.sharing.access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.shared.model.Model
import app.core.shared.model.network.ApiEndpoints
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentGrantAccessBinding
import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import orbit.smart.home.onboarding.fragments.showBack
import orbit.smart.home.onboarding.fragments.toast
import java.io.IOException
import java.util.Locale

/**
 * Gets an access code for the role given (and the device, when one is given) from the server and
 * shows it, one character a box; the device's owner enters it to share the device.
 */
class GrantAccessFragment : Fragment() {
    /** The host; back on this screen goes through handleBackPressed. */
    interface Listener

    private var binding: FragmentGrantAccessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_grant_access, container, false)
        val binding = FragmentGrantAccessBinding.bind(view)
        this.binding = binding
        binding.backToolbar.root.showBack(R.string.grant_access_title) { handleBackPressed() }
        codeBoxes(binding).forEach { it.keyListener = null }
        binding.generateAccessCodeButton.setOnClickListener { requestCode() }
        return view
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Leaves the screen. */
    fun handleBackPressed() {
        requireFragmentManager().popBackStack()
    }

    private fun codeBoxes(binding: FragmentGrantAccessBinding) = listOf(
        binding.codeCharOne, binding.codeCharTwo, binding.codeCharThree,
        binding.codeCharFour, binding.codeCharFive, binding.codeCharSix
    )

    /** Asks the service for a code under which the owner grants this account the access (POST access_codes). */
    private fun requestCode() {
        binding?.generateAccessCodeButton?.isEnabled = false
        val arguments = requireArguments()
        val body = JSONObject()
            .put("role", arguments.getString(ROLE).orEmpty().lowercase(Locale.US))
            .put("device_id", arguments.getString(DEVICE_ID) ?: JSONObject.NULL)
        val headers = Model.getInstance().apiKey?.let { mapOf("orbit-api-key" to it) }
        NetworkUtils.send(headers, "POST", ApiEndpoints.instance.buildUrl("access_codes"), body.toString(), object : Callback {
            override fun onFailure(call: Call, e: IOException) = showCode(null)

            override fun onResponse(call: Call, response: Response) {
                val text = response.body()?.string()
                val code = try {
                    text?.takeIf { response.isSuccessful }?.let { JSONObject(it).optString("code") }
                } catch (e: JSONException) {
                    null
                }
                showCode(code?.takeIf { it.isNotEmpty() })
            }
        })
    }

    private fun showCode(code: String?) {
        activity?.runOnUiThread {
            val binding = binding ?: return@runOnUiThread
            binding.generateAccessCodeButton.isEnabled = true
            if (code == null) {
                binding.accessText.context.toast(R.string.unable_to_load_data)
                return@runOnUiThread
            }
            codeBoxes(binding).forEachIndexed { i, box -> box.setText(code.getOrNull(i)?.toString().orEmpty()) }
        }
    }

    companion object {
        private const val DEVICE_ID = "device_id"
        private const val ROLE = "role"

        /** For the device with this id, or none (the code then asks for access to a device of the owner's choice). */
        @JvmStatic
        fun newInstance(deviceId: String?, role: AbstractCloudCallbackSingle.Role) = GrantAccessFragment().apply {
            arguments = Bundle().apply {
                putString(DEVICE_ID, deviceId)
                putString(ROLE, role.name)
            }
        }
    }
}
