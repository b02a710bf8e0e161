package logging;

import timber.log.Timber;

/** Logging state of the chat screens. */
public final class LogTags {
    /** How many log trees were planted when the chat screens started logging. */
    public static int treeCount = Timber.treeCount();

    /** The same count, as the web widget rows read it. */
    public static int tag = treeCount;

    /** Logs a debug line (the in-app link opener's). */
    public static void debug(String message) {
        Timber.d(message);
    }

    private LogTags() {
    }
}
