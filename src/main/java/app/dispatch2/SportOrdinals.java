/*
 * Precomputes a lookup array at class load, indexed by Sport ordinal. It maps fourteen sports to
 * case numbers 1 to 14 in the order listed here, from RUNNING at 1 to OTHER_SPORTS at 14. Any
 * Sport constant not listed keeps 0.
 */
package app.dispatch2;

import nu.veldezo.event_core.data.model.Sport;

// Maps Sport ordinals to the case indices used by switches over Sport.
public abstract class SportOrdinals {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$Sport;

    static {
        // The array is sized from Sport.values(), so any ordinal present at run time falls inside
        // it.
        int[] is = new int[Sport.values().length];
        // Each store has its own try block. A constant missing from Sport at run time throws
        // NoSuchFieldError, which is swallowed so the others still get their numbers.
        try {
            is[Sport.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.CYCLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.ICE_SKATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.WALKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.OBSTACLE_RUN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.SWIMMING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.INLINE_SKATING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.DUATHLON.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.MOUNTAIN_BIKE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // ALPINE_SKIING_SNOWBOARD and SNOWBOARDING are separate constants with separate case
            // numbers, 10 and 11.
            is[Sport.ALPINE_SKIING_SNOWBOARD.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.SNOWBOARDING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.HORSE_RACING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.MOTOR_SPORTS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.OTHER_SPORTS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$Sport = is;
    }
}
