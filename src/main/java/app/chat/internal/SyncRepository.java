package app.chat.internal;

/** A provider slot of the channel graph (ChannelComponent); nothing reads one yet. */
public final class SyncRepository {
}
