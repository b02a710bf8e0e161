package px;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's merged static helpers; only the members the built files call. */
public final class f_2 {
    private f_2() {
    }

    /** The default shared preferences of the context. */
    public static SharedPreferences t(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Hides the soft keyboard that the focused view holds. */
    public static void g(android.app.Activity activity, android.view.View view) {
        android.view.inputmethod.InputMethodManager manager =
                (android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
