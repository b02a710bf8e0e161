package nl.darkbyte.country_data.moshi;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import country.Country;

/** Stand-in for the country data library's Moshi adapter: a Country as its ISO code. */
public final class CountryAdapter {
    @ToJson
    public String toJson(Country country) {
        return country.code;
    }

    @FromJson
    public Country fromJson(String code) {
        return new Country(code);
    }
}
