/*
 * View holder that shows a chat message as an embedded WebView. The constructor finds the required
 * child views, throwing if any is missing, builds the binding, reads a default height and applies
 * the right margin. bindContent enables JavaScript, sets a ChatWebViewClient and a touch listener,
 * and loads the message url if it is non-empty, or else its body as HTML. It then sizes the
 * content layout and the WebView to the same height, taken from the message's width and height or
 * from the default. CHAT adapters also get bindMessageLayout, and every bind ends with
 * applyInfoBottomMargin.
 */
package app.chat.ui2;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MessageAdapterType;
import items.LinkedInItemBinding;
import items.ChatItem;

import com.garnoro.close.ui.chat.ChatFragment;
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView;
import com.garnoro.close.utils.LogForCrashlyticsException;

import events.tracx.courseduduc.R;
import entities.ChatMessage;
import touch.ViewTouchListener;
import logging.LogTags;
import web.ChatWebViewClient;

public final class WebWidgetViewHolder extends BaseChatMessageViewHolder {
    public final ChatFragment chatFragment;
    public final MessageAdapterType adapterType;
    public final LinkedInItemBinding binding;
    /**
     * Fallback height in pixels, used when the message does not give a positive width and height.
     */
    public final int defaultImageHeight;

    public static final int DEFAULT_HEIGHT;

    static {
        DEFAULT_HEIGHT = 0;
    }

    public WebWidgetViewHolder(
            LayoutInflater inflater,
            RecyclerView parentView,
            ChatFragment chatFragment,
            MessageAdapterType messageAdapterType
    ) {
        // The static helper runs the null checks and inflation, because no statements can come
        // before super().
        super(inflateWebWidget(inflater, parentView, chatFragment, messageAdapterType));
        View view = itemView;
        this.chatFragment = chatFragment;
        this.adapterType = messageAdapterType;

        // id tracks the last id looked up, so the exception below names the first child that is
        // missing.
        int id;
        id = R.id.chatSenderAndTime;
        ChatAvatarAndTimeView itemChatMessageTime = (ChatAvatarAndTimeView) ViewBindings.findChildViewById(view, id);
        if (itemChatMessageTime != null) {
            id = R.id.itemChatMessageSender;
            View senderView = ViewBindings.findChildViewById(view, id);
            if (senderView != null) {
                TextView itemChatMessageSender = (TextView) senderView;
                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    id = R.id.webWidgetContent;
                    RelativeLayout webWidgetContent = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (webWidgetContent != null) {
                        RelativeLayout rootView = (RelativeLayout) view;
                        binding = new LinkedInItemBinding(
                                rootView,
                                webView,
                                webWidgetContent
                        );
                        // getDimension returns a float in pixels; the cast truncates it toward
                        // zero.
                        defaultImageHeight = (int) view.getResources().getDimension(R.dimen.chat_message_image_height);
                        // The right margin is set once per holder from the adapter type.
                        applyChatRightMargin(messageAdapterType, webWidgetContent);
                        return;
                    }
                }
            }
        }
        // Reached only if a lookup returned null; for example, a missing webView makes the message
        // name the webView resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Checks the arguments and inflates the layout before the super constructor runs
    private static View inflateWebWidget(
            LayoutInflater inflater,
            RecyclerView parentView,
            ChatFragment chatFragment,
            MessageAdapterType messageAdapterType
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(chatFragment, "chatFragment");
        Intrinsics.checkNotNullParameter(messageAdapterType, "messageAdapterType");
        View view = inflater.inflate(R.layout.item_chat_web_widget, parentView, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026idget, parentView, false)");
        return view;
    }

    @Override
    public final void bindContent(
            int position,
            ChatItem messageContent,
            boolean previousMessageSameUser,
            boolean isOnlyMessage
    ) {
        // Any ChatItem other than items.ChatMessage fails this cast.
        items.ChatMessage chatMessage = (items.ChatMessage) messageContent;
        Intrinsics.checkNotNullParameter(chatMessage, "messageContent");
        LinkedInItemBinding bindingMessage = binding;
        ((WebView) bindingMessage.webView).getSettings().setJavaScriptEnabled(true);
        WebView webView = (WebView) bindingMessage.webView;

        // A new client is set on every bind, so the holder bound last owns the WebView's client.
        ChatWebViewClient webViewClient = new ChatWebViewClient(
                2,
                this
        );
        webView.setWebViewClient(webViewClient);

        ChatMessage chatMessageContent = chatMessage.message;
        String url = chatMessageContent.url;
        String messageBody = chatMessageContent.body;
        // A non-empty url takes priority; an empty or null url falls back to the body, loaded as
        // HTML.
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        } else if (messageBody != null) {
            webView.loadData(messageBody, "text/html", null);
        } else {
            new LogForCrashlyticsException("No url and no body to load", null);
            int tag = LogTags.tag;
        }
        // Layer type and touch listener are set again on every bind, whatever was loaded.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setOnTouchListener(new ViewTouchListener(1, this));

        RelativeLayout contentLayout = (RelativeLayout) bindingMessage.contentLayout;
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        ViewGroup.LayoutParams webViewLayoutParams = webView.getLayoutParams();

        // Width and height from the message decide which of the three sizing rules below applies.
        int imageWidth = chatMessageContent.width;
        int imageHeight = chatMessageContent.height;
        // Zero width with a positive height passes that height through d_2.j with the context and
        // uses it for both the layout and the WebView.
        if (imageWidth == 0 && imageHeight > 0) {
            layoutParams.height = androidx.camera.extensions.internal.sessionprocessor.d_2.j(itemView.getContext(), imageHeight);
            webViewLayoutParams.height = androidx.camera.extensions.internal.sessionprocessor.d_2.j(itemView.getContext(), imageHeight);
        } else if (imageWidth > 0 && imageHeight > 0) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int rightMargin;
            // INFO adapters use infoMargin as the right margin, and every other adapter type uses
            // chatMargin, the same choice as applyChatRightMargin.
            if (adapterType == MessageAdapterType.INFO) {
                rightMargin = infoMargin;
            } else {
                rightMargin = chatMargin;
            }
            webViewLayoutParams.height = layoutParams.height = (screenWidth - (horizontalMargin + rightMargin)) * imageHeight / imageWidth;
        } else {
            webViewLayoutParams.height = layoutParams.height = defaultImageHeight;
        }
        // The changed params objects are set again so that the views take the new heights.
        contentLayout.setLayoutParams(layoutParams);
        webView.setLayoutParams(webViewLayoutParams);

        // Only the CHAT adapter type gets the sender and time layout from bindMessageLayout.
        if (adapterType == MessageAdapterType.CHAT) {
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Intrinsics.checkNotNullExpressionValue(contentLayout, "binding.webWidgetContent");
            bindMessageLayout(itemView, contentLayout, chatMessage);
        }

        Intrinsics.checkNotNullExpressionValue(contentLayout, "binding.webWidgetContent");
        // Runs for every adapter type, as the last step of each bind.
        applyInfoBottomMargin(contentLayout, adapterType, previousMessageSameUser);
    }
}
