package enums;

/** What a queued upload sends. */
public enum QueueItemType {
    CHAT_MESSAGE,
    CHAT_MESSAGE_WITH_PHOTO,
    SURVEY_ANSWER
}
