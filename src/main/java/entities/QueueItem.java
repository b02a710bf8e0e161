package entities;

import java.util.Date;

import enums.QueueItemStatus;
import enums.QueueItemType;

/**
 * One waiting upload (table queue_item): a message, a photo message or survey answers. message holds
 * the text, the photo's file path or the answers as JSON.
 */
public class QueueItem {
    public String uuid;
    public QueueItemType type;
    public long id;
    public Date executeAt;
    public Date createdAt;
    public String pickUpToken;
    public QueueItemStatus status;
    public long chatId;
    public String message;
    public Long userId;
    public Long geofenceId;
    public String chatMessageUuid;
}
