package items

import model.ImageInfo
import types.SenderType
import viewtype.MessageViewType

/**
 * A sent chat message as a row (and as an image pager page, with its photo): how it shows its sender,
 * time and avatar depends on the messages around it.
 */
open class ChatMessage @JvmOverloads constructor(
    @JvmField val message: entities.ChatMessage,
    @JvmField val image: ImageInfo?,
    @JvmField val sender: MessageSender? = null,
    @JvmField val showSenderName: Boolean = false,
    @JvmField val showTime: Boolean = false,
    @JvmField val showAvatar: Boolean = false,
) : ChatItem {
    val chatMessage: entities.ChatMessage get() = message

    /** The card's picture (the message's image). */
    val imageInfo: ImageInfo? get() = image

    /** A shop product card's product, when the row is one. */
    @JvmField
    var shopProduct: entities.ShopProduct? = null

    /** The message (the survey card's name for it). */
    val info: entities.ChatMessage get() = message

    /** A survey card's survey and the app user's stored answers to it. */
    @JvmField
    var surveyFull: chatcontent.Survey? = null

    @JvmField
    var answers: List<entity.SurveyAnswer>? = null

    /** A timetable card's timetable with its slots. */
    @JvmField
    var timeTable: model.TimetableFull? = null

    /** A purchased items or tickets card's collection, and the app user (whose tickets say "you"). */
    @JvmField
    var ticketCollection: entities.PurchasedItemCollection? = null

    @JvmField
    var user: entities.AppUser? = null

    fun isFromOtherUser(): Boolean = message.senderType == SenderType.OTHER_USER

    /** The row's layout: the app user's, another user's (also the show's) or the chat's own. */
    fun viewType(): MessageViewType = when (message.senderType) {
        SenderType.APP_USER -> MessageViewType.APP_USER
        SenderType.OTHER_USER -> MessageViewType.OTHER_USER
        SenderType.SHOW -> if (message.fromUserId == 0L) MessageViewType.CHAT else MessageViewType.SHOW
    }
}
