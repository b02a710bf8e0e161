/*
 * Shows continents in a list where tapping an item asks the view model to flip that continent's
 * expanded flag. The updated list comes back through the observed countries LiveData and is pushed
 * into the adapter, which must exist before the observer is registered.
 */
package nu.veldezo.event_core.feature.country_list

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import countrylist.CountryListAdapter
import databinding.FragmentCountryListBinding
import extensions.lazyComponent

class CountryListFragment : Hilt_CountryListFragment() {

    val binding by d_2.g0(this, FragmentCountryListBinding::bind)
    private val viewModel: CountryListViewModel by viewModels()

    private val component = lazyComponent()

    private lateinit var adapter: CountryListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar heights at top and bottom, and returns the insets
            // unconsumed so child views still receive them.
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.actionButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Sends back the item's own countries with the opposite expanded value, so a tap only
        // toggles the item and never changes its contents.
        adapter = CountryListAdapter { item ->
            viewModel.updateContinent(item.continent, item.countries, !item.expanded)
        }

        binding.recyclerList.adapter = adapter

        viewModel.countries.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

    }
}
