package app.analytics;

import app.tracking.Tracker;

/**
 * What the chat screen tracks its events with: the SDK's tracker and the screen's show and chat
 * (showAndChat gives them as a Pair, as they stand when asked; either may still be null).
 */
public final class ChatTracker {
    public final Tracker tracker;
    public final dm.a showAndChat;

    public ChatTracker(Tracker tracker, dm.a showAndChat) {
        this.tracker = tracker;
        this.showAndChat = showAndChat;
    }
}
