/*
 * Holds one item per continent and replaces an item whenever its expansion changes, publishing a
 * fresh list each time.
 */
package nu.veldezo.event_core.feature.country_list

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import countrylist.ContinentItem
import nu.veldezo.event_core.data.model.Continent
import country.Country
import app.repository.ContinentRepository as CountryRepository

class CountryListViewModel(
    private val countryRepository: CountryRepository,
) : BaseViewModel() {

    private val mutableCountries = MutableLiveData<List<ContinentItem>>()
    val countries: MutableLiveData<List<ContinentItem>> = mutableCountries

    /**
     * Starts with every Continent value as a collapsed item with no countries, in the enum's
     * declaration order.
     */
    init {

        // Populate continents with empty lists
        Continent.values().mapTo(mutableListOf()) { ContinentItem(it, listOf(), false) }.let(mutableCountries::setValue)

    }

    fun updateContinent(continent: Continent, countries: List<Country>, expanded: Boolean) {
        val update = ContinentItem(continent, countries, expanded)
        // Copies into a new list so the emitted value is a different instance from the one
        // observers already hold. A continent absent from the list leaves it unchanged, but the
        // list is still re-emitted.
        val list = this.countries.value.orEmpty().toMutableList()

        list.indexOfFirst { it.continent == continent }.let { index ->
            if (index != -1) {
                list[index] = update
            }
        }

        mutableCountries.value = list
    }
}
