package analytics;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** How the SDK's analytics write dates and times (in the show's time zone). */
public final class AnalyticsFormats {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    private AnalyticsFormats() {
    }
}
