package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.o0_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import entities.Chat;
import entities.ChatMessage;
import entities.Show;
import metrics.AnalyticsEvent;
import properties.EventProperties;

/**
 * The chat SDK's analytics: each tracked event is kept in memory, in order, with its properties
 * (there is no analytics backend here).
 */
public class Analytics {
    /** One tracked event: its name, its properties and their labels. */
    public static final class TrackedEvent {
        public final String name;
        public final Bundle properties;
        public final List<String> labels;

        TrackedEvent(String name, Bundle properties, List<String> labels) {
            this.name = name;
            this.properties = properties;
            this.labels = labels;
        }
    }

    /** Tracked from any thread; read while more are tracked (a copy on each write, so reading never fails). */
    public final List<TrackedEvent> events = new CopyOnWriteArrayList<>();

    public void track(AnalyticsEvent event, EventProperties properties) {
        events.add(new TrackedEvent(event.name, properties.bundle, new ArrayList<>(properties.labels)));
    }

    /** The app user opened a message of the show's chat. */
    public void trackChatMessage(Show show, Chat chat, ChatMessage message) {
        trackChatMessage(show, chat, message, AnalyticsEvent.CHAT_MESSAGE_OPEN);
    }

    /** The app user opened (CHAT_MESSAGE_OPEN) or saw (CHAT_MESSAGE_VIEW) a message of the show's chat. */
    public void trackChatMessage(Show show, Chat chat, ChatMessage message, AnalyticsEvent event) {
        EventProperties properties = new EventProperties(14);
        o0_2.c(properties, show);
        o0_2.b(properties, chat);
        properties.putString("type", "message_type", message.type);
        o0_2.d(properties, "message", message.messageTime, show.timeZone);
        properties.putLong((new Date().getTime() - message.messageTime.getTime()) / 1000, "secondsElapsed", "seconds_elapsed");
        track(event, properties);
    }

    /** A page of the show's chat screen ("chat" or "info") was shown. */
    public void trackScreen(Show show, Chat chat, String screen) {
        EventProperties properties = new EventProperties(14);
        o0_2.c(properties, show);
        o0_2.b(properties, chat);
        properties.putString("screen", "screen_name", screen);
        track(AnalyticsEvent.SCREEN_VIEW, properties);
    }
}
