package countrylist

import country.Country
import nu.veldezo.event_core.data.model.Continent

/** A continent in the country list, with its countries and whether it is expanded. */
data class ContinentItem(
    val continent: Continent,
    val countries: List<Country>,
    val expanded: Boolean,
)
