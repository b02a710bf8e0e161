package timer;

/** Formats a duration from its total and its hours, minutes, seconds and fraction. */
public interface DurationFormat {
    Object format(Object total, Object hours, Object minutes, Object seconds, Integer fraction);
}
