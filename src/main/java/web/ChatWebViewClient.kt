package web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity

/**
 * The WebViewClient of the chat's web content; kind 2 is a web widget card: the widget itself stays in its
 * card, and a link tapped in it opens in the SDK's web page viewer.
 */
class ChatWebViewClient(private val kind: Int, private val owner: Any) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (kind != 2 || !request.hasGesture()) return false
        view.context.startActivity(WebPageViewerActivity.intent(view.context, request.url.toString()))
        return true
    }
}
