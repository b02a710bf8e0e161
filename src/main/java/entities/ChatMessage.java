package entities;

import java.util.Date;

import enums.MessageOrigin;
import types.MessageKind;
import types.SenderType;

/**
 * One chat message (table chat_message). type says what it shows: TEXT, PHOTO, SURVEY, SHOP_PRODUCT,
 * PURCHASED_ITEMS, TICKETS, WEB_PAGE, WEB_WIDGET or TIMETABLE; url names the photo, survey, product,
 * collection, page or timetable. Sticky messages are the info view's cards.
 */
public class ChatMessage implements Comparable<ChatMessage> {
    public String uuid;
    public long chatId;
    public boolean sticky;
    public long fromUserId;
    public long toUserId;
    public Date messageTime;
    public String type;
    public String body;
    public String buttonText;
    public String url;
    public boolean openUrlInApp;
    public int width;
    public int height;
    public MessageOrigin origin;
    public String backgroundColor;
    public String textColor;
    public String carousel;
    public Long carouselSortOrder;
    public String title;
    public String description;
    public long sortOrder;
    public Date updatedAt;
    public long localStateFlags;
    /** A web page card's read-more text: with it, tapping the card opens the message in full. */
    public String readMoreText;

    public ChatMessage() {
    }

    public ChatMessage(String uuid, long chatId, boolean sticky, long fromUserId, long toUserId, Date messageTime, String type,
                       String body, String buttonText, String url, boolean openUrlInApp, long width, long height,
                       MessageOrigin origin, String backgroundColor, String textColor, String carousel, Long carouselSortOrder,
                       String title, String description) {
        this.uuid = uuid;
        this.chatId = chatId;
        this.sticky = sticky;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.messageTime = messageTime;
        this.type = type;
        this.body = body;
        this.buttonText = buttonText;
        this.url = url;
        this.openUrlInApp = openUrlInApp;
        this.width = (int) width;
        this.height = (int) height;
        this.origin = origin;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.carousel = carousel;
        this.carouselSortOrder = carouselSortOrder;
        this.title = title;
        this.description = description;
        this.updatedAt = new Date();
    }

    /** What the message shows, from its type. */
    public MessageKind getKind() {
        return MessageKind.of(type);
    }

    public MessageKind contentType() {
        return getKind();
    }

    public Date getSentAt() {
        return messageTime;
    }

    public String getText() {
        return body;
    }

    /** The sender as the rows tell them apart: the chat's own messages are the show's. */
    public SenderType getSenderType() {
        if (origin == MessageOrigin.APP_USER) return SenderType.APP_USER;
        if (origin == MessageOrigin.OTHER_USER) return SenderType.OTHER_USER;
        return SenderType.SHOW;
    }

    public int getImageWidth() {
        return width;
    }

    public int getImageHeight() {
        return height;
    }

    /** The message's key (its uuid), as the survey card names it. */
    public String getId() {
        return uuid;
    }

    /** A link card's text and link. */
    public String getMessageText() {
        return body;
    }

    public String getLink() {
        return url;
    }

    /**
     * Where a message saved on the device by itself (the app user's sent one, stamped with its send time)
     * sorts among the chat's messages: its sortOrder (the send time in ms puts it after the backend's).
     */
    public long getGroupIdLocallySorted() {
        return sortOrder;
    }

    public void setGroupIdLocallySorted(long groupIdLocallySorted) {
        this.sortOrder = groupIdLocallySorted;
    }

    /** A heading row's text. */
    public String getMessage() {
        return body;
    }

    /** Messages rank by their place in the chat (sortOrder), as SortingComparator's kind 0 compares them. */
    @Override
    public int compareTo(ChatMessage other) {
        return Long.compare(sortOrder, other.sortOrder);
    }
}
