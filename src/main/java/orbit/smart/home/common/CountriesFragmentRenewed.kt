/*
 * Lists every ISO country code as a country-only Locale, sorted by its display name. A tap writes
 * the code to the fragment tagged "postal" and then pops this list off the back stack. The list
 * opens scrolled to the code that screen already holds.
 */
package orbit.smart.home.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentPickerCountryBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderCountryPickerBinding
import orbit.smart.home.onboarding.fragments.PostalCodeFragment
import orbit.smart.home.onboarding.fragments.showBackToolbar
import java.util.Locale

/**
 * The countries by name, opened over the address screen ("postal"): a pick becomes that screen's
 * country and closes the list.
 */
class CountriesFragmentRenewed : Fragment(R.layout.fragment_picker_country) {
    companion object {
        /** The list for the address of the device timerID. */
        @JvmStatic
        fun newInstance(timerID: String?) = CountriesFragmentRenewed().apply {
            arguments = Bundle().apply { putString("DEVICE_ID_KEY", timerID) }
        }
    }

    /**
     * This is looked up on each use rather than kept, so it finds the screen as it is now. It is
     * null when no fragment has the tag or that fragment is of another class, and then a pick
     * changes nothing.
     */
    private val addressScreen get() = requireFragmentManager().findFragmentByTag("postal") as? PostalCodeFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentPickerCountryBinding.bind(view)
        showBackToolbar(binding.toolbar.root, R.string.postal_country)
        // Locale("", code) carries only a country, so displayCountry gives that country's name in
        // the default locale; for example, "FR" shows as France under an English locale.
        val countries = Locale.getISOCountries().map { Locale("", it) }.sortedBy { it.displayCountry }
        binding.countryRecycler.layoutManager = LinearLayoutManager(view.context)
        binding.countryRecycler.adapter = CountryAdapter(countries) { pick(it.country) }
        // Starts at the country chosen so far.
        val chosen = countries.indexOfFirst { it.country == addressScreen?.country }
        // indexOfFirst gives -1 when the screen is absent or its code isn't in the list, and then
        // the list stays at its top.
        if (chosen >= 0) binding.countryRecycler.scrollToPosition(chosen)
    }

    /** Back closes the list, keeping the country chosen so far; true: back was taken. */
    fun handleBackPress(): Boolean {
        // This returns true on every call, since popping the back stack removes this list.
        requireFragmentManager().popBackStack()
        return true
    }

    private fun pick(code: String) {
        // The code is set before the pop, so the address screen holds it by the time that screen
        // shows again.
        addressScreen?.country = code
        requireFragmentManager().popBackStack()
    }

    private class CountryAdapter(private val countries: List<Locale>, private val onPick: (Locale) -> Unit) :
        RecyclerView.Adapter<CountryAdapter.Holder>() {
        class Holder(val binding: ViewHolderCountryPickerBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = countries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ViewHolderCountryPickerBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_country_picker, parent, false)
        ))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val country = countries[position]
            holder.binding.countryName.text = country.displayCountry
            // Each bind sets a new listener for this row's country, so a recycled view picks the
            // country it shows now.
            holder.binding.root.setOnClickListener { onPick(country) }
        }
    }
}
