package converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

/**
 * Room converter of a list column, stored as a JSON array; kind 1 holds strings, any other kind
 * numbers (ids).
 */
public final class StringListConverter {
    public final JsonAdapter<List<?>> adapter;

    public StringListConverter(int kind) {
        Class<?> element = kind == 1 ? String.class : Long.class;
        this.adapter = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, element));
    }

    /** The stored text to its list; null stays null. */
    public List toList(String json) {
        if (json == null) {
            return null;
        }
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
