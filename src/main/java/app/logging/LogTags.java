package app.logging;

import timber.log.Timber;

/** Logging state of the chat SDK's socket callbacks. */
public final class LogTags {
    /** How many log trees were planted when the socket callbacks started logging (as logging.Logger.level counts them). */
    public static int level = Timber.treeCount();

    private LogTags() {
    }
}
