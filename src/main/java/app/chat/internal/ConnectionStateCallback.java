/*
 * Socket event listener that records connection state in the owning SocketService. Mode 0 posts
 * true to its connected value, and every other mode posts false. The event's arguments are
 * ignored, so only the mode given at construction decides what gets reported.
 */
package app.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import app.logging.LogTags;

public final class ConnectionStateCallback implements io.socket.emitter.Emitter.Listener {
    public final int mode;
    public final SocketService owner;

    public ConnectionStateCallback(SocketService socketService, int i) {
        this.mode = i;
        this.owner = socketService;
    }

    public final void call(Object[] objArr) {
        switch (this.mode) {
            case 0:
                SocketService socketService = this.owner;
                Intrinsics.checkNotNullParameter(socketService, "this$0");
                socketService.connected.postValue(Boolean.TRUE);
                int i = LogTags.level;
                return;
            // Any mode other than 0, not just 1, reports the socket as disconnected.
            default:
                SocketService socketService2 = this.owner;
                Intrinsics.checkNotNullParameter(socketService2, "this$0");
                socketService2.connected.postValue(Boolean.FALSE);
                int i2 = LogTags.level;
                return;
        }
    }
}
