/*
 * Maps each PassingTriggerType ordinal to a switch case number: TIMELINE to 1, DISTANCE to 2,
 * MIXED to 3, any other constant to 0. A constant missing at run time raises NoSuchFieldError,
 * which is caught so the other entries still fill.
 */
package app.tracking;

import nu.veldezo.event_core.data.model.PassingTriggerType;

public abstract class PassingTriggerTypeSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$PassingTriggerType;

    static {
        int[] iArr = new int[PassingTriggerType.values().length];
        try {
            iArr[PassingTriggerType.TIMELINE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PassingTriggerType.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PassingTriggerType.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$PassingTriggerType = iArr;
    }
}
