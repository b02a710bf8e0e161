/*
 * Precomputes two lookup arrays at class load, one indexed by ParticipantState ordinal and one by
 * RaceState ordinal, each giving case numbers from 1. ParticipantState gets 1 to 9 in the order
 * BEFORE, PAUSED, DURING, RESUMED, AFTER, FINISHED, DID_NOT_FINISH, DISQUALIFIED, DID_NOT_START.
 * RaceState gets 1 to 3 for BEFORE, DURING, AFTER. A slot left at 0 belongs to an unlisted
 * constant.
 */
package app.dispatch2;

import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;

// Maps ParticipantState and RaceState ordinals to the case indices used by switches over them.
public abstract class ParticipantRaceStateOrdinals {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        // The length follows values(), so any ordinal present at run time indexes within bounds.
        int[] is = new int[ParticipantState.values().length];
        try {
            // Each store catches NoSuchFieldError, so a constant missing at run time leaves its
            // slot 0 instead of breaking class loading.
            is[ParticipantState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DURING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.RESUMED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.AFTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DID_NOT_FINISH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DISQUALIFIED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DID_NOT_START.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = is;
        // This table is indexed only by RaceState ordinals. Shared names still get different
        // numbers: DURING is 3 for ParticipantState but 2 here.
        int[] is1 = new int[RaceState.values().length];
        try {
            is1[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = is1;
    }
}
