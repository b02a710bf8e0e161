/*
 * Builds a static table that maps each ParticipantState ordinal to a fixed case number from 1 to
 * 6, filled once when the class loads.
 */
package app.tracking;

import nu.veldezo.event_core.data.model.ParticipantState;

/**
 * Ordinal lookup table for switches over {@link ParticipantState}.
 */
public abstract class ParticipantStateSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;

    static {
        // The array has one slot per enum constant. Slots not assigned below keep the value 0.
        int[] is = new int[ParticipantState.values().length];
        try {
            // If a constant is absent when the code runs, the NoSuchFieldError is swallowed and
            // its slot stays 0. For example, BEFORE maps to 1 and FINISHED maps to 6.
            is[ParticipantState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.AFTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = is;
    }
}
