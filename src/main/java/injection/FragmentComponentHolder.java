package injection;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Hilt's fragment component manager ({@link managers.FragmentComponentManager}) under the names some Hilt_* bases use. */
public final class FragmentComponentHolder extends managers.FragmentComponentManager {

    public FragmentComponentHolder(Fragment fragment) {
        super(fragment);
    }

    public Object getComponent() {
        return generatedComponent();
    }

    public static Context activityOf(Context context) {
        return findActivity(context);
    }
}
