/*
 * Records an analytics event for a chat-messages fetch, run as a coroutine body that never
 * suspends. It carries the service, chat id, fetched messages, trigger and fallback flag. create()
 * copies these into a fresh instance for a new continuation, and invoke() runs that copy.
 * invokeSuspend() looks up the chat and then its show, and only when both exist does it track
 * GET_CHAT_MESSAGES_CALL through the service's event sender.
 */
package app.chat.internal;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.garnoro.close.model.transfer.AllChatMessages;

import analytics.AnalyticsFormats;
import analytics.Analytics;
import entities.Show;
import entities.Chat;
import metrics.AnalyticsEvent;
import app.chat.model.ChatTrigger;
import properties.EventProperties;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class ChatMessagesFetchCoroutine extends wl.i_2 implements dm.n_2 {
    public final ChatMessageService chatMessageService;
    public final long chatId;
    public final AllChatMessages allChatMessages;
    public final ChatTrigger trigger;
    public final boolean fallback;

    public ChatMessagesFetchCoroutine(ChatMessageService chatMessageService, long j, AllChatMessages allChatMessages, ChatTrigger chatTrigger, boolean z, Continuation continuation) {
        super(2, continuation);
        this.chatMessageService = chatMessageService;
        this.chatId = j;
        this.allChatMessages = allChatMessages;
        this.trigger = chatTrigger;
        this.fallback = z;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatMessagesFetchCoroutine(this.chatMessageService, this.chatId, this.allChatMessages, this.trigger, this.fallback, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ChatMessagesFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RefreshRequest refreshRequest = this.chatMessageService.refreshRequest;
        long j = this.chatId;
        // An unknown chat id ends the run with no event; the chat is needed both for its showId
        // and for its own event properties.
        Chat closeChat = refreshRequest.chatRepository.findChat(j);
        if (closeChat != null) {
            ChatStore chatStore = this.chatMessageService.chatStore;
            long j2 = closeChat.showId;
            Show chatSender = chatStore.senderDao.findShow(j2);
            // A chat whose show cannot be found is likewise skipped without tracking anything.
            if (chatSender != null) {
                // number_of_messages is the total size reported by the fetched messages object,
                // not a count of messages held here.
                int totalSize = this.allChatMessages.getTotalSize();
                Analytics chatEventSender = this.chatMessageService.eventSender;
                chatEventSender.getClass();
                ChatTrigger chatTrigger = this.trigger;
                // A null trigger throws here, before any event property has been set.
                Intrinsics.checkNotNullParameter(chatTrigger, "trigger");
                AnalyticsEvent chatEvent = AnalyticsEvent.GET_CHAT_MESSAGES_CALL;
                EventProperties eventParams = new EventProperties(14);
                SimpleDateFormat simpleDateFormat = AnalyticsFormats.DATE_FORMAT;
                com.google.android.gms.measurement.internal.o0_2.c(eventParams, chatSender);
                com.google.android.gms.measurement.internal.o0_2.b(eventParams, closeChat);
                eventParams.putString("trigger", "trigger", chatTrigger.value);
                ArrayList labels = (ArrayList) eventParams.labels;
                boolean z = this.fallback;
                // The fallback flag is recorded twice: once as a label (true gives
                // "fallback-true") and once as a boolean in the bundle under "fallback".
                labels.add("fallback-" + z);
                ((Bundle) eventParams.bundle).putBoolean("fallback", z);
                eventParams.putInt(totalSize, "numberOfMessages", "number_of_messages");
                chatEventSender.track(chatEvent, eventParams);
            }
        }
        return Unit.INSTANCE;
    }
}
