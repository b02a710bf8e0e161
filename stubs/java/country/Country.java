package country;

import java.util.Locale;
import java.util.Objects;

/**
 * Stand-in for the country data library's Country (no reachable registry serves that library):
 * a country by its ISO 3166 alpha-2 code, named through java.util.Locale.
 */
public final class Country {
    public final String code;

    public Country(String code) {
        this.code = code.toUpperCase(Locale.ROOT);
    }

    /** The ISO 3166 alpha-2 code (as the profile stores it). */
    public String getAlpha2() {
        return code;
    }

    public String getName() {
        return new Locale("", code).getDisplayCountry();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Country && ((Country) other).code.equals(code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    @Override
    public String toString() {
        return "Country(" + code + ")";
    }
}
