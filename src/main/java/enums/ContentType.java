package enums;

/** What a queued upload (ChatLiteMessage, table queue_item) sends. */
public enum ContentType {
    ADD_CHAT_MESSAGE,
    ADD_CHAT_MESSAGE_WITH_PHOTO,
    SURVEY_ANSWERS
}
