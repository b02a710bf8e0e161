package nl.darkbyte.country_data;

import country.Country;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Stand-in for the country data library's World: every country java.util.Locale knows by its ISO 3166 alpha-2 code. */
public final class World {
    private World() {
    }

    public static List<Country> getAllCountries() {
        List<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Country(code));
        }
        return countries;
    }
}
