package com.mivirel.orbitsmarthome.onboarding.device.agreements

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentAgreementBinding
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * One agreement's text (fragment_agreement): its HTML string resources, one after the other, under
 * its title; the slider zooms the text.
 */
class AgreementTextFragment : BaseFragment(R.layout.fragment_agreement) {

    private val binding by viewBinding(FragmentAgreementBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        setupToolbar(binding.agreementToolbar, arguments.getInt(TITLE_KEY))
        val html = arguments.getIntArray(HTML_KEY)?.joinToString("") { getString(it) }.orEmpty()
        binding.agreementView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        binding.zoomSlider.apply {
            valueFrom = 50f
            valueTo = 200f
            stepSize = 10f
            value = 100f
            addOnChangeListener { _, zoom, _ -> binding.agreementView.settings.textZoom = zoom.toInt() }
        }
    }

    companion object {
        private const val TITLE_KEY = "TITLE"
        private const val HTML_KEY = "HTML"

        @JvmStatic
        fun newInstance(@StringRes titleString: Int, @StringRes vararg htmlString: Int): AgreementTextFragment =
            AgreementTextFragment().apply { arguments = bundleOf(TITLE_KEY to titleString, HTML_KEY to htmlString) }
    }
}
