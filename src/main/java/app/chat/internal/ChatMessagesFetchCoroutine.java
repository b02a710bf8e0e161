package app.chat.internal;

import android.os.Bundle;

import com.garnoro.close.model.transfer.AllChatMessages;

import app.analytics.ChatDateFormats;
import app.analytics.ChatEventSender;
import app.chat.entity.ChatSender;
import app.chat.entity.CloseChat;
import app.chat.model.ChatEvent;
import app.chat.model.ChatTrigger;
import app.events.EventParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that sends one GET_CHAT_MESSAGES_CALL analytics event for a chat after its
 * messages are fetched.
 */
public final class ChatMessagesFetchCoroutine extends wl.i_2 implements dm.n_2 {
    public final ChatMessageService chatMessageService;
    public final long chatId;
    public final AllChatMessages allChatMessages;
    public final ChatTrigger trigger;
    public final boolean fallback;

    public ChatMessagesFetchCoroutine(ChatMessageService chatMessageService, long j, AllChatMessages allChatMessages, ChatTrigger chatTrigger, boolean z, ul.f_2 continuation) {
        this.chatMessageService = chatMessageService;
        this.chatId = j;
        this.allChatMessages = allChatMessages;
        this.trigger = chatTrigger;
        this.fallback = z;
        super(2, continuation);
    }

    /**
     * Passes every field to a new instance. A field added to the constructor must also be passed
     * here, or every run loses it.
     */
    public final ul.f_2 create(Object obj, ul.f_2 continuation) {
        return new ChatMessagesFetchCoroutine(this.chatMessageService, this.chatId, this.allChatMessages, this.trigger, this.fallback, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ChatMessagesFetchCoroutine) create((lo.d0_2) obj, (ul.f_2) obj2)).invokeSuspend(ql.p_2.a);
    }

    /**
     * The body has no suspension point: it runs straight through, and the COROUTINE_SUSPENDED
     * marker is read but never returned.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.measurement.internal.o0_2.Q0(obj);
        RefreshRequest refreshRequest = this.chatMessageService.refreshRequest;
        long j = this.chatId;
        CloseChat closeChat = refreshRequest.chatRepository.findById(j);
        // No event is sent when the chat or its sender is missing from local storage, so the fetch
        // leaves no analytics trace.
        if (closeChat != null) {
            ChatStore chatStore = this.chatMessageService.chatStore;
            long j2 = closeChat.senderId;
            ChatSender chatSender = chatStore.senderDao.findById(j2);
            if (chatSender != null) {
                int totalSize = this.allChatMessages.getTotalSize();
                ChatEventSender chatEventSender = this.chatMessageService.eventSender;
                chatEventSender.getClass();
                ChatTrigger chatTrigger = this.trigger;
                je.d_2.h("trigger", chatTrigger);
                ChatEvent chatEvent = ChatEvent.GET_CHAT_MESSAGES_CALL;
                EventParams eventParams = new EventParams(14);
                SimpleDateFormat simpleDateFormat = ChatDateFormats.timestampFormat;
                com.google.android.gms.measurement.internal.o0_2.c(eventParams, chatSender);
                com.google.android.gms.measurement.internal.o0_2.b(eventParams, closeChat);
                eventParams.putString("trigger", "trigger", chatTrigger.value);
                ArrayList labels = (ArrayList) eventParams.labels;
                boolean z = this.fallback;
                // The fallback flag is recorded twice: as a label such as "fallback-true" and as a
                // boolean under "fallback" in the bundle.
                labels.add("fallback-" + z);
                ((Bundle) eventParams.bundle).putBoolean("fallback", z);
                eventParams.putInt(totalSize, "numberOfMessages", "number_of_messages");
                chatEventSender.send(chatEvent, eventParams);
            }
        }
        return ql.p_2.a;
    }
}
