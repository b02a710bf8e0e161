package entities;

import java.util.Date;

import enums.MessageOrigin;

/**
 * One chat message (table chat_message). type says what it shows: TEXT, PHOTO, SURVEY, SHOP_PRODUCT,
 * PURCHASED_ITEMS, TICKETS, WEB_PAGE, WEB_WIDGET or TIMETABLE; url names the photo, survey, product,
 * collection, page or timetable. Sticky messages are the info view's cards.
 */
public class ChatMessage {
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
    public long width;
    public long height;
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
}
