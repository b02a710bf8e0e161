package s6;

import android.view.View;

/** The shared holder's member that the hand-kept bindings call. */
public final class b_2 {
    private b_2() {
    }

    /**
     * applyForFeature: when one of [features] is on, shows [view] and runs [block] on it; otherwise
     * hides it (hideIfDisabled) or disables it.
     */
    public static void i(View view, nu.veldezo.event_core.global.Feature[] features, boolean hideIfDisabled, kotlin.jvm.functions.Function1 block) {
        for (nu.veldezo.event_core.global.Feature feature : features) {
            if (feature.isEnabled()) {
                view.setVisibility(View.VISIBLE);
                block.invoke(view);
                return;
            }
        }
        if (hideIfDisabled) {
            view.setVisibility(View.GONE);
        } else {
            view.setEnabled(false);
        }
    }
}
