package app.config

import android.content.Context
import android.net.ConnectivityManager

private var connectivity: ConnectivityManager? = null

/** Reads the network state through [context]'s connectivity service from now on (the graph calls it). */
fun watchNetwork(context: Context) {
    connectivity = context.getSystemService(ConnectivityManager::class.java)
}

/** Whether the device has no connected network. */
@Suppress("DEPRECATION")
fun isOffline(): Boolean = connectivity?.activeNetworkInfo?.isConnected != true
