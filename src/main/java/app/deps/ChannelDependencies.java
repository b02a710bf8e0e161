package app.deps;

import app.chat.internal.ChatRepository;
import app.chat.internal.ConfigRepository;
import app.chat.internal.ShowRepository;
import app.tracking.Tracker;

/** What the channel graph hands the host app (ServiceProvider case 22). */
public final class ChannelDependencies {
    public ConfigRepository configRepository;
    public ChatRepository chatRepository;
    public ShowRepository showRepository;
    public Tracker tracker;
}
