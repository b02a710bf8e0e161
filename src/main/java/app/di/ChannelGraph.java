package app.di;

/** The channel SDK's object graph, as CloseChannelController hands it out. */
public interface ChannelGraph {
}
