/*
 * Shows a titled agreement page, built from string resources passed as arguments, in a WebView
 * whose text size follows a slider. newInstance sets the arguments, and onCreateView reads them
 * with requireArguments, so an instance created without arguments fails there.
 */
package orbit.smart.home.onboarding.fragments.agreements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentAgreementBinding

/**
 * One agreement's text (HTML string resources, shown one after the other) under its title; the
 * slider zooms the text.
 */
class AgreementFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding keeps no root, so the layout is inflated here
        val root = inflater.inflate(R.layout.fragment_agreement, container, false)
        val binding = FragmentAgreementBinding.bind(root)
        val arguments = requireArguments()
        binding.agreementToolbar.setTitle(arguments.getInt(TITLE_KEY))
        binding.agreementToolbar.showsBack(this)
        // The resources are joined in the order passed, with no separator. If the array is
        // missing, the page is empty.
        val html = arguments.getIntArray(HTML_KEY)?.joinToString("") { getString(it) }
        binding.agreementView.loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
        binding.zoomSlider.apply {
            // textZoom is a percentage. The slider runs from 50 to 200 in steps of 10, starting at
            // the normal 100, e.g. 150 draws text at one and a half times its size.
            valueTo = 200f
            valueFrom = 50f
            stepSize = 10f
            value = 100f
            addOnChangeListener { _, zoom, _ -> binding.agreementView.settings.textZoom = zoom.toInt() }
        }
        return root
    }

    companion object {
        private const val TITLE_KEY = "TITLE"
        private const val HTML_KEY = "HTML"

        @JvmStatic
        fun newInstance(@StringRes titleString: Int, @StringRes vararg htmlString: Int) = AgreementFragment().apply {
            arguments = Bundle().apply {
                putInt(TITLE_KEY, titleString)
                // The vararg arrives as an IntArray and is stored as it is, which keeps the
                // resources in the caller's order.
                putIntArray(HTML_KEY, htmlString)
            }
        }
    }
}
