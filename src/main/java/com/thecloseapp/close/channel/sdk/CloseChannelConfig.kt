package com.thecloseapp.close.channel.sdk

import android.content.Context
import events.tracx.courseduduc.R

/**
 * Where the channel SDK finds its backend. The URL is the string resource close_channel_api_url,
 * unless the system property close.channel.api.url names another (tests and local runs point it at
 * the stand-in server on this machine).
 */
class CloseChannelConfig(apiUrl: String) {
    val apiUrl: String = if (apiUrl.endsWith("/")) apiUrl else "$apiUrl/"

    companion object {
        const val API_URL_PROPERTY = "close.channel.api.url"

        @JvmStatic
        fun from(context: Context): CloseChannelConfig =
            CloseChannelConfig(System.getProperty(API_URL_PROPERTY) ?: context.getString(R.string.close_channel_api_url))
    }
}
