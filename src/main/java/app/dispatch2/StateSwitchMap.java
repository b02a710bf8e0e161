/*
 * Builds two lookup tables when the class loads, mapping ParticipantState and RaceState ordinals
 * to switch case numbers. Participant states PAUSED, DURING, RESUMED, AFTER, FINISHED,
 * DID_NOT_FINISH and DISQUALIFIED get 1 to 7 in that order. Race states BEFORE, DURING and AFTER
 * get 1 to 3. Any constant left unlisted keeps slot value 0.
 */
package app.dispatch2;

import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        // Sized by values().length, so every current ordinal has a slot even if it has no entry
        // below.
        int[] participantMap = new int[ParticipantState.values().length];
        try {
            // A NoSuchFieldError for a missing constant is ignored, so its slot stays 0 and the
            // rest of the table still fills.
            participantMap[ParticipantState.PAUSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            participantMap[ParticipantState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            participantMap[ParticipantState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            participantMap[ParticipantState.AFTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            participantMap[ParticipantState.FINISHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            participantMap[ParticipantState.DID_NOT_FINISH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            participantMap[ParticipantState.DISQUALIFIED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = participantMap;
        // Built the same way as the participant table, and sized by RaceState's own constant
        // count.
        int[] raceMap = new int[RaceState.values().length];
        try {
            raceMap[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            raceMap[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            raceMap[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = raceMap;
    }
}
