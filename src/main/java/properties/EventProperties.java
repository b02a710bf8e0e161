package properties;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * An analytics event's properties: each value is put in the bundle under its key and kept as a
 * label "name-value". (The int argument is the Kotlin default-arguments mask of the merged
 * constructor: everything starts empty.)
 */
public final class EventProperties {
    public final Bundle bundle = new Bundle();
    public final List<String> labels = new ArrayList<>();

    public EventProperties(int defaults) {
    }

    public final void putString(String name, String key, String value) {
        labels.add(name + "-" + value);
        bundle.putString(key, value);
    }

    public final void putInt(int value, String name, String key) {
        labels.add(name + "-" + value);
        bundle.putInt(key, value);
    }

    public final void putLong(long value, String name, String key) {
        labels.add(name + "-" + value);
        bundle.putLong(key, value);
    }
}
