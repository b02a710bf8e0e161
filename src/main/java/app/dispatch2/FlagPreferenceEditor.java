/*
 * Function object whose index, fixed at construction, picks one of two jobs: index 0 takes a
 * Duration and returns the result of formatting it with enabled, and every other index takes a
 * SharedPreferences editor and passes a Pair of a fixed preference key and enabled to Y(),
 * returning Unit. Indexes 1 to 4 each have their own key, and any other value falls to the
 * newsletter key.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import java.time.Duration;

import app.preferences.PreferenceHolder;

public final class FlagPreferenceEditor implements kotlin.jvm.functions.Function1 {
    public final boolean enabled;
    // Selects the action: 0 formats a Duration, the others store the flag under their preference key
    public final int index;

    public FlagPreferenceEditor(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    public Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int index = this.index;
        switch (index) {
            case 0: {
                Duration duration = (Duration) obj;
                // A null Duration fails here under the name "it".
                Intrinsics.checkNotNullParameter(duration, "it");
                // true, null and 20 are fixed arguments; the call's result is returned in place of
                // Unit.
                return kotlin.reflect.jvm.internal.impl.types.c_2.j(duration, this.enabled, true, null, 20);
            }

            case 1: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences prefs = PreferenceHolder.INSTANCE.getDefaultPreferences();
                // The null check runs after getDefaultPreferences(), so that lookup happens even
                // for a null editor.
                Intrinsics.checkNotNullParameter(editor, "it");
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new kotlin.Pair("is_single_event", this.enabled));
                return unit;
            }

            case 2: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences prefs = PreferenceHolder.INSTANCE.getDefaultPreferences();
                Intrinsics.checkNotNullParameter(editor, "it");
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new kotlin.Pair("feature_discovery_shown", this.enabled));
                return unit;
            }

            case 3: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences prefs = PreferenceHolder.INSTANCE.getDefaultPreferences();
                Intrinsics.checkNotNullParameter(editor, "it");
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new kotlin.Pair("event_race_updates", this.enabled));
                return unit;
            }

            case 4: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences prefs = PreferenceHolder.INSTANCE.getDefaultPreferences();
                Intrinsics.checkNotNullParameter(editor, "it");
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new kotlin.Pair("review_dialog_shown", this.enabled));
                return unit;
            }

            default: {
                // Any index other than 0 to 4, negatives included, ends here; this is the only
                // editor branch that skips the default-preferences lookup.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                Intrinsics.checkNotNullParameter(editor, "it");
                androidx.camera.extensions.internal.sessionprocessor.d_2.Y(editor, new kotlin.Pair("newsletter", this.enabled));
                return unit;
            }
        }
    }
}
