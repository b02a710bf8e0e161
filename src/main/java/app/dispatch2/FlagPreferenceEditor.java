package app.dispatch2;

import android.content.SharedPreferences;

import java.time.Duration;

import prefs.PreferenceHolder;

public final class FlagPreferenceEditor implements dm.k_2 {
    public final boolean enabled;
    // Selects the action: 0 formats a Duration, the others store the flag under their preference key
    public final int index;

    public FlagPreferenceEditor(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    /**
     * Case 0 expects a Duration and returns the formatted result. Every other index expects a
     * SharedPreferences.Editor, writes enabled under one key and returns the unit value.
     */
    public Object invoke(Object obj) {
        ql.p_2 unit = ql.p_2.a;
        int index = this.index;
        // An index paired with the wrong argument type fails with ClassCastException at the cast.
        switch (index) {
            case 0: {
                Duration duration = (Duration) obj;
                je.d_2.h("it", duration);
                return kotlin.reflect.jvm.internal.impl.types.c_2.j(duration, this.enabled, true, null, 20);
            }

            case 1: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences prefs = PreferenceHolder.preferences;
                je.d_2.h("it", editor);
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new ql.h_2("is_single_event", this.enabled));
                return unit;
            }

            case 2: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences prefs = PreferenceHolder.preferences;
                je.d_2.h("it", editor);
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new ql.h_2("feature_discovery_shown", this.enabled));
                return unit;
            }

            case 3: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences prefs = PreferenceHolder.preferences;
                je.d_2.h("it", editor);
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new ql.h_2("event_race_updates", this.enabled));
                return unit;
            }

            case 4: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences prefs = PreferenceHolder.preferences;
                je.d_2.h("it", editor);
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new ql.h_2("review_dialog_shown", this.enabled));
                return unit;
            }

            // Any index above 4, or any negative one, lands here and writes the newsletter key. A
            // new flag needs its own case before default.
            default: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                je.d_2.h("it", editor);
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new ql.h_2("newsletter", this.enabled));
                return unit;
            }
        }
    }
}
