package injection;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** Hilt's fragment component manager, under the names the share result screen's Hilt base uses. */
public class FragmentComponentHolder extends managers.FragmentComponentManager {

    public FragmentComponentHolder(Fragment fragment) {
        super(fragment);
    }

    public Object getComponent() {
        return generatedComponent();
    }

    public static Activity activityOf(Context context) {
        return (Activity) findActivity(context);
    }
}
