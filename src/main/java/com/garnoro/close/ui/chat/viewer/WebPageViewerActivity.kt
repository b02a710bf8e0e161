/*
 * Opens the URL carried in the intent's extra in a full-screen WebView. Because a plain
 * WebViewClient is set, links load in the same view rather than handing off to another app.
 */
package com.garnoro.close.ui.chat.viewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** Shows a chat card's web page inside the app. */
class WebPageViewerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // With no extra, the view stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "com.garnoro.close.WEB_PAGE_URL"

        @JvmStatic
        fun intent(context: Context, url: String): Intent =
            Intent(context, WebPageViewerActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
