package items;

import android.view.View;
import android.widget.RelativeLayout;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

// Shared binding of the chat's web widget and LinkedIn login rows, both RelativeLayout roots.
// The view fields are shared slots whose content depends on the row.
public final class LinkedInItemBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    // web widget row: webView and webWidgetContent (also read as contentLayout)
    public final View webView;
    public final View webWidgetContent;
    public final View contentLayout;

    // LinkedIn login row (variant 1): its content and login button
    public final View infoLinkedInContent;
    public final View loginLinkedInButton;

    public LinkedInItemBinding(RelativeLayout root, WebView webView, RelativeLayout webWidgetContent) {
        this.rootLayout = root;
        this.webView = webView;
        this.webWidgetContent = webWidgetContent;
        this.contentLayout = webWidgetContent;
        this.infoLinkedInContent = null;
        this.loginLinkedInButton = null;
    }

    public LinkedInItemBinding(RelativeLayout root, View content, View button, int variant) {
        this.rootLayout = root;
        this.webView = null;
        this.webWidgetContent = null;
        this.contentLayout = null;
        this.infoLinkedInContent = content;
        this.loginLinkedInButton = button;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
