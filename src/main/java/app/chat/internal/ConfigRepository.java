package app.chat.internal;

/** The channel's settings as ChannelDependencies hands them on; the graph's configProvider gives it. */
public final class ConfigRepository {
}
