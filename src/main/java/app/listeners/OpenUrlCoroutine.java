/*
 * Opens a url tapped in a chat message and then logs the open as an analytics event. A url that
 * begins with the prefix built from the scheme is handed to the fragment to redirect inside the
 * app; any other url opens in a custom tab or an external browser depending on openInApp. The
 * event carries the show, chat, message type, origin, message time and seconds since the message
 * was sent.
 */
package app.listeners;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import app.analytics.ChatTracker;
import app.browser.BrowserLauncher;
import metrics.AnalyticsEvent;
import entities.Chat;
import entities.ChatMessage;
import entities.Show;
import properties.EventProperties;
import app.tracking.Tracker;
import analytics.AnalyticsFormats;
import app.util.AppUtils;

import com.google.android.gms.measurement.internal.o0_2;

import com.garnoro.close.ui.chat.ChatFragment;

import kotlin.coroutines.Continuation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class OpenUrlCoroutine extends wl.i_2 implements dm.n_2 {

    public final String url;

    public final String scheme;

    public final ChatFragment fragment;

    public final boolean openInApp;

    public final Context context;

    public final ChatMessage chatMessage;

    public OpenUrlCoroutine(String url, String scheme, ChatFragment fragment, boolean openInApp, Context context, ChatMessage chatMessage, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.scheme = scheme;
        this.fragment = fragment;
        this.openInApp = openInApp;
        this.context = context;
        this.chatMessage = chatMessage;
    }

    @Override // wl.i_2
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenUrlCoroutine(this.url, this.scheme, this.fragment, this.openInApp, this.context, this.chatMessage, continuation);
    }

    @Override // dm.n_2
    public final Object invoke(Object obj, Object obj2) {
        OpenUrlCoroutine openUrlCoroutine = (OpenUrlCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openUrlCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // wl.i_2
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any url is opened.
        ResultKt.throwOnFailure(obj);
        String prefix = g.i_2.l(new StringBuilder(), this.scheme, "://");
        String str = this.url;
        // Case-sensitive test at the start of the url only; the prefix appearing later in the url
        // does not count.
        boolean startsWithScheme = kotlin.text.StringsKt.startsWith(str, prefix, false);
        boolean z = this.openInApp;
        ChatFragment chatFragment = this.fragment;
        if (startsWithScheme) {
            ChatFragment._access$redirectDirectly(chatFragment, str);
        } else {
            Context context = this.context;
            // openInApp only matters for urls without the prefix.
            if (z) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                AppUtils.openInCustomTab(context, str);
            } else {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                BrowserLauncher.openExternal(context, str);
            }
        }
        ChatTracker chatTracker = chatFragment.chatTracker;
        // chatTracker is a late-initialised property: if it is still unset this throws, but only
        // after the url has already been opened.
        if (chatTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatTracker");
            throw null;
        }
        ChatMessage chatMessage = this.chatMessage;
        Intrinsics.checkNotNullParameter(chatMessage, "chatMessage");
        kotlin.Pair showAndChat = (kotlin.Pair) chatTracker.showAndChat.d();
        Show show$close_channel_release = (Show) showAndChat.getFirst();
        Chat chat$close_channel_release = (Chat) showAndChat.getSecond();
        Tracker tracker = chatTracker.tracker;
        // The event is skipped silently when the tracker, show or chat is null.
        if (tracker != null && show$close_channel_release != null && chat$close_channel_release != null) {
            AnalyticsEvent event = AnalyticsEvent.URL_OPEN;
            EventProperties params = new EventProperties(14);
            SimpleDateFormat simpleDateFormat = AnalyticsFormats.DATE_FORMAT;
            o0_2.c(params, show$close_channel_release);
            o0_2.b(params, chat$close_channel_release);
            params.putString("type", "message_type", chatMessage.type.toString());
            params.putString("origin", "message_origin", chatMessage.origin.toString());
            Date created = chatMessage.messageTime;
            o0_2.d(params, "message", created, show$close_channel_release.timeZone);
            // Whole seconds since the message time, truncated by integer division: a message sent
            // 90,500 ms ago gives 90, and a message time in the future gives a negative count.
            params.putLong((new Date().getTime() - created.getTime()) / 1000, "secondsElapsed", "seconds_elapsed");
            ((ArrayList) params.labels).add("openUrlInApp-" + z);
            ((Bundle) params.bundle).putBoolean("open_url_in_app", z);
            // Besides the fields above, the event carries openInApp twice: as a label such as
            // "openUrlInApp-true" and as a boolean in the bundle.
            tracker.track(event, params);
        }
        return Unit.INSTANCE;
    }
}
