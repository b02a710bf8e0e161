package entities;

import java.util.Date;

import enums.ContentType;
import enums.SendStatus;

/**
 * One queued upload (table queue_item), as QueueItemDao reads and writes it: a message, a photo message
 * or survey answers. message holds the text, the photo's file path or the answers.
 */
public class ChatLiteMessage {
    public String uuid;
    public ContentType type;
    public long id;
    public Date executeAt;
    public Date createdAt;
    public String pickUpToken;
    public SendStatus status;
    public Long chatId;
    public String message;
    public Long userId;
    public Long geofenceId;
    public String chatMessageUuid;

    public ChatLiteMessage(String uuid, ContentType type) {
        this.uuid = uuid;
        this.type = type;
    }

    /** The text a queued text message shows; a photo or survey upload has none. */
    public String getText() {
        return type == ContentType.ADD_CHAT_MESSAGE ? message : null;
    }
}
