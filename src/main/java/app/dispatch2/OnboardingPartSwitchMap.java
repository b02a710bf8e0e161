/*
 * Maps OnboardingPart ordinals to switch case numbers, with None 1, First 2 and Second 3, filling
 * the table once when the class loads.
 */
package app.dispatch2;

import nu.veldezo.event_core.data.model.OnboardingPart;

public abstract class OnboardingPartSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart;

    static {
        int[] map = new int[OnboardingPart.values().length];
        // A NoSuchFieldError is ignored, so a constant missing at run time leaves its slot 0 and
        // class loading still succeeds.
        try {
            map[OnboardingPart.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OnboardingPart.First.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OnboardingPart.Second.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart = map;
    }
}
