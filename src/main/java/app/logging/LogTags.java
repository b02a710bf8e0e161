package app.logging;

/** The SDK's log level (android.util.Log priorities): what its socket callbacks read before logging. */
public final class LogTags {
    public static int level = android.util.Log.WARN;

    private LogTags() {
    }
}
