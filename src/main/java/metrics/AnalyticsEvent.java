/*
 * Named analytics events: a few shared constants, plus a public constructor for any other name,
 * each instance carrying only its name string.
 */
package metrics;

/** An analytics event by its name. */
public class AnalyticsEvent {
    public static final AnalyticsEvent IMAGE_FULLSCREEN_VIEW = new AnalyticsEvent("image_fullscreen_view");
    public static final AnalyticsEvent CHAT_MESSAGE_OPEN = new AnalyticsEvent("chat_message_open");
    public static final AnalyticsEvent CHAT_MESSAGE_VIEW = new AnalyticsEvent("chat_message_view");
    public static final AnalyticsEvent URL_OPEN = new AnalyticsEvent("url_open");
    public static final AnalyticsEvent SCREEN_VIEW = new AnalyticsEvent("screen_view");
    public static final AnalyticsEvent GET_CHAT_MESSAGES_CALL = new AnalyticsEvent("get_chat_messages_call");

    public final String name;

    /**
     * The name is stored as given, with no check, so any string is accepted.
     */
    public AnalyticsEvent(String name) {
        this.name = name;
    }
}
