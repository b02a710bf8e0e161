package app.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import app.chat.dao.QueueItemDao;
import entities.ChatLiteMessage;
import entities.ChatMessage;
import enums.ContentType;
import enums.MessageOrigin;
import enums.SendStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * isSyncing is volatile, so a write on one thread is seen by reads on others. It offers no atomic
 * check-and-set.
 */
public final class ChatMessageQueue {
    public final QueueItemDao queueItemDao;
    public final ChatMessageService chatMessageService;
    public final SurveyService surveyService;
    public final ImageService imageService;
    public volatile boolean isSyncing;

    public ChatMessageQueue(QueueItemDao queueItemDao, ChatMessageService chatMessageService, SurveyService surveyService, ImageService imageService) {
        Intrinsics.checkNotNullParameter(queueItemDao, "queueItemDao");
        Intrinsics.checkNotNullParameter(chatMessageService, "chatMessageService");
        Intrinsics.checkNotNullParameter(surveyService, "surveyService");
        Intrinsics.checkNotNullParameter(imageService, "imageService");
        this.queueItemDao = queueItemDao;
        this.chatMessageService = chatMessageService;
        this.surveyService = surveyService;
        this.imageService = imageService;
    }

    public static final long RETRY_DELAY_MS = 5_000L;
    public static final long FLAG_PENDING = 1L;
    public static final long FLAG_FAILED = 2L;

    /** The uploads this queue stored and that are not yet sent, oldest first (what the chat rows show). */
    private final ArrayList<ChatLiteMessage> waiting = new ArrayList<>();

    /**
     * Stores an upload in queue_item (a chat message: its text or JPEG path; survey answers: the
     * survey id as uuid) and tries to send what is due. Blocking: call off the main thread.
     */
    public void enqueue(ContentType type, long chatId, String uuid, String message) {
        save(newItem(type, chatId, uuid, message));
    }

    /** An upload due now. */
    public static ChatLiteMessage newItem(ContentType type, long chatId, String uuid, String message) {
        ChatLiteMessage item = new ChatLiteMessage(uuid, type);
        item.createdAt = new Date();
        item.executeAt = item.createdAt;
        item.status = SendStatus.PENDING;
        item.chatId = chatId;
        item.message = message;
        item.chatMessageUuid = uuid;
        return item;
    }

    /** Stores the upload in queue_item and tries to send what is due. Blocking: call off the main thread. */
    public void save(ChatLiteMessage item) {
        synchronized (this) {
            queueItemDao.saveQueueItem(item);
            waiting.add(item);
        }
        flush();
    }

    public synchronized List<ChatLiteMessage> waitingItems() {
        return new ArrayList<>(waiting);
    }

    /**
     * Sends the stored uploads that are due, oldest first; returns how many went out. A failed one is
     * retried RETRY_DELAY_MS later, and the ones behind it in the same chat wait for it.
     */
    public synchronized int flush() {
        long now = System.currentTimeMillis();
        int sent = 0;
        HashSet<Long> blockedChats = new HashSet<>();
        ArrayList<?> picked = queueItemDao.pickUpItems();
        HashSet<String> pickedUuids = new HashSet<>();
        for (Object row : picked) pickedUuids.add(((ChatLiteMessage) row).uuid);
        for (Object row : picked) {
            ChatLiteMessage item = (ChatLiteMessage) row;
            ChatLiteMessage shown = find(item.uuid);
            if (shown == null) waiting.add(shown = item);
            // A queued photo is kept under its queue item's key, where the chat's view model loads it from.
            if (shown.id == 0 && item.type == ContentType.ADD_CHAT_MESSAGE_WITH_PHOTO) imageService.saveQueuePhoto(item.id, item.message);
            shown.id = item.id;
            if (blockedChats.contains(item.chatId) || waitsBehind(shown, pickedUuids)) {
                item.pickUpToken = null;
            } else {
                try {
                    if (item.type == ContentType.SURVEY_ANSWERS) surveyService.upload(item.chatId, Long.parseLong(item.uuid), item.message);
                    else chatMessageService.upload(item.chatId, item.uuid, item.type, item.message);
                    item.status = SendStatus.DONE;
                    waiting.remove(shown);
                    sent++;
                } catch (Exception e) {
                    item.status = shown.status = SendStatus.FAILED;
                    item.executeAt = shown.executeAt = new Date(now + RETRY_DELAY_MS);
                    item.pickUpToken = null;
                    blockedChats.add(item.chatId);
                }
            }
            queueItemDao.saveQueueItem(item);
        }
        return sent;
    }

    /** Whether an older upload of the same chat is not due yet. */
    private boolean waitsBehind(ChatLiteMessage item, HashSet<String> pickedUuids) {
        for (ChatLiteMessage older : waiting) {
            if (older == item) return false;
            if (older.chatId.equals(item.chatId) && !pickedUuids.contains(older.uuid)) return true;
        }
        return false;
    }

    private ChatLiteMessage find(String uuid) {
        for (ChatLiteMessage item : waiting) if (item.uuid.equals(uuid)) return item;
        return null;
    }

    /** The chat's queued text and photo messages, shown as the app user's messages until sent. */
    public synchronized List<ChatMessage> pendingMessages(long chatId) {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        for (ChatLiteMessage item : waiting) {
            if (item.chatId != chatId || item.type == ContentType.SURVEY_ANSWERS) continue;
            ChatMessage message = new ChatMessage();
            boolean text = item.type == ContentType.ADD_CHAT_MESSAGE;
            message.uuid = item.uuid;
            message.chatId = chatId;
            message.messageTime = item.createdAt;
            message.type = text ? "TEXT" : "PHOTO";
            message.body = text ? item.message : null;
            message.url = text ? null : item.message;
            message.origin = MessageOrigin.APP_USER;
            message.sortOrder = Long.MAX_VALUE;
            message.localStateFlags = item.status == SendStatus.FAILED ? FLAG_FAILED : FLAG_PENDING;
            messages.add(message);
        }
        return messages;
    }

    /** A pending message (from pendingMessages) as the queued item the rows and the image pager show. */
    public static ChatLiteMessage queued(ChatMessage message) {
        boolean photo = "PHOTO".equals(message.type);
        ChatLiteMessage item = new ChatLiteMessage(message.uuid, photo ? ContentType.ADD_CHAT_MESSAGE_WITH_PHOTO : ContentType.ADD_CHAT_MESSAGE);
        item.message = photo ? message.url : message.body;
        item.status = message.localStateFlags == FLAG_FAILED ? SendStatus.FAILED : SendStatus.PENDING;
        return item;
    }
}
