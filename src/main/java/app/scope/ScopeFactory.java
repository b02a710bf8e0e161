package app.scope;

/** The coroutine scope's provider slot of the channel graph (ChannelComponent); nothing reads one yet. */
public final class ScopeFactory {
}
