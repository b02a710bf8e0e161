package app.listeners;

import android.content.Context;
import android.os.Bundle;

import app.analytics.ChatTracker;
import app.browser.BrowserLauncher;
import app.events.TrackingEvent;
import app.model.Chat;
import app.model.ChatMessage;
import app.model.ChatSender;
import app.params.EventParams;
import app.tracking.Tracker;
import app.tracking.TrackingFormats;
import app.util.AppUtils;

import com.google.android.gms.measurement.internal.o0_2;

import com.garnoro.close.ui.chat.ChatFragment;

import io.t_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lo.d0_2;

import ql.p_2;

/**
 * Opens a chat message's URL, then sends a URL_OPEN tracking event describing the message and how
 * the URL was opened.
 */
public final class OpenUrlCoroutine extends wl.i_2 implements dm.n_2 {

    public final String url;

    public final String scheme;

    public final ChatFragment fragment;

    public final boolean openInApp;

    public final Context context;

    public final ChatMessage chatMessage;

    public OpenUrlCoroutine(String url, String scheme, ChatFragment fragment, boolean openInApp, Context context, ChatMessage chatMessage, ul.f_2 continuation) {
        super(2, continuation);
        this.url = url;
        this.scheme = scheme;
        this.fragment = fragment;
        this.openInApp = openInApp;
        this.context = context;
        this.chatMessage = chatMessage;
    }

    @Override // wl.i_2
    public final ul.f_2 create(Object obj, ul.f_2 continuation) {
        return new OpenUrlCoroutine(this.url, this.scheme, this.fragment, this.openInApp, this.context, this.chatMessage, continuation);
    }

    @Override // dm.n_2
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends, so running it directly and returning unit completes the
        // coroutine.
        OpenUrlCoroutine openUrlCoroutine = (OpenUrlCoroutine) create((d0_2) obj, (ul.f_2) obj2);
        p_2 unit = p_2.a;
        openUrlCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // wl.i_2
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o0_2.Q0(obj);
        String prefix = g.i_2.l(new StringBuilder(), this.scheme, "://");
        String str = this.url;
        boolean startsWithScheme = t_2.R0(str, prefix, false);
        boolean z = this.openInApp;
        ChatFragment chatFragment = this.fragment;
        // When startsWithScheme is true, the URL goes to redirectDirectly. Otherwise openInApp
        // chooses between a custom tab and an external browser.
        if (startsWithScheme) {
            ChatFragment._access$redirectDirectly(chatFragment, str);
        } else {
            Context context = this.context;
            if (z) {
                je.d_2.g("context", context);
                AppUtils.openInCustomTab(context, str);
            } else {
                je.d_2.g("context", context);
                BrowserLauncher.openExternal(context, str);
            }
        }
        ChatTracker chatTracker = chatFragment.chatTracker;
        // The URL is already open at this point. A missing chatTracker ends the coroutine with an
        // exception, and the event is not sent.
        if (chatTracker == null) {
            je.d_2.V("chatTracker");
            throw null;
        }
        ChatMessage chatMessage = this.chatMessage;
        je.d_2.h("chatMessage", chatMessage);
        ql.h_2 showAndChat = (ql.h_2) chatTracker.showAndChat.d();
        ChatSender show$close_channel_release = (ChatSender) showAndChat.a;
        Chat chat$close_channel_release = (Chat) showAndChat.b;
        Tracker tracker = chatTracker.tracker;
        // No event is sent unless tracker, show and chat are all present.
        if (tracker != null && show$close_channel_release != null && chat$close_channel_release != null) {
            TrackingEvent event = TrackingEvent.URL_OPEN;
            EventParams params = new EventParams(14);
            SimpleDateFormat simpleDateFormat = TrackingFormats.DATE_FORMAT;
            o0_2.c(params, show$close_channel_release);
            o0_2.b(params, chat$close_channel_release);
            params.putString("type", "message_type", chatMessage.type.toString());
            params.putString("origin", "message_origin", chatMessage.origin.toString());
            Date created = chatMessage.created;
            o0_2.d(params, "message", created, show$close_channel_release.date);
            // Whole seconds since the message was created, truncated by integer division: 90500 ms
            // gives 90.
            params.putLong((new Date().getTime() - created.getTime()) / 1000, "secondsElapsed", "seconds_elapsed");
            ((ArrayList) params.labels).add("openUrlInApp-" + z);
            ((Bundle) params.bundle).putBoolean("open_url_in_app", z);
            tracker.trackEvent(event, params);
        }
        return p_2.a;
    }
}
