package app.chat.internal

import androidx.lifecycle.MutableLiveData
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.Polling
import java.net.URI

/**
 * The chat backend's live socket (socket.io, at the root of the API's host). It connects as the app
 * user; [connected] says whether it is connected now. The backend reports a problem with the
 * connection as an "exception" event, which is logged (SocketErrorCallback).
 */
class SocketService(apiUrl: String, private val appUserId: () -> Long) {
    @JvmField
    val connected = MutableLiveData(false)

    private val uri: URI = URI(apiUrl).resolve("/")
    private var socket: Socket? = null
    /** Whether the socket should be open (a disconnect while the app user's id is fetched wins). */
    @Volatile
    private var wanted = false

    /** Connects (blocking for the app user's id: call off the main thread); a second call while connected does nothing. */
    fun connect() {
        wanted = true
        if (socket != null) return
        val options = IO.Options.builder()
            .setTransports(arrayOf(Polling.NAME))
            .setAuth(mapOf("appUserId" to appUserId().toString()))
            .build()
        synchronized(this) {
            if (socket == null && wanted) socket = open(options)
        }
    }

    private fun open(options: IO.Options): Socket =
        IO.socket(uri, options).apply {
            on(Socket.EVENT_CONNECT, ConnectionStateCallback(this@SocketService, 0))
            on(Socket.EVENT_DISCONNECT, ConnectionStateCallback(this@SocketService, 1))
            on(Socket.EVENT_CONNECT_ERROR, SocketErrorCallback(0))
            on(EVENT_EXCEPTION, SocketErrorCallback(1))
            connect()
        }

    @Synchronized
    fun disconnect() {
        wanted = false
        socket?.disconnect()
        socket = null
    }

    companion object {
        const val EVENT_EXCEPTION = "exception"
    }
}
