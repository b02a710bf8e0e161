/*
 * Renders a chat message as a web-page card with an image, title, body and button, inflating
 * item_chat_web_page. The constructor resolves seven child views in a fixed order, wraps them in a
 * CountryFilterItemBinding and sets margins. bindContent reads these views back from the binding
 * and casts each to its web-page type. Each bind sets the texts and picks the card background and
 * image corner shape from which texts are present. It then loads the image with Glide and switches
 * between a truncated read-more layout and a full-length one, before the shared layout helpers
 * from BaseChatMessageViewHolder run.
 */
package app.chat.ui2

import adapter.MessageAdapterType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.camera.extensions.internal.sessionprocessor.hide
import androidx.camera.extensions.internal.sessionprocessor.setTextOrHide
import androidx.camera.extensions.internal.sessionprocessor.show
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ViewFinder
import com.bumptech.glide.load.resource.bitmap.CenterCrop as BitmapTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import types.CornerType
import databinding.CountryFilterItemBinding
import events.tracx.courseduduc.R
import com.bumptech.glide.RequestManager as GlideRequests
import imageloader.ImageLoader
import items.ChatItem
import items.ChatMessage
import com.bumptech.glide.signature.ObjectKey as ImageTransform
import com.bumptech.glide.load.MultiTransformation
import util.CornerTransformation

/**
 * withMargins chooses carousel margins over chat margins, and messageAdapterType chooses the
 * chat-only helpers; both stay fixed for the holder's lifetime.
 */
class WebPageHolder(
    inflater: LayoutInflater,
    viewParent: RecyclerView,
    @JvmField val chatFragment: ChatFragment,
    private val withMargins: Boolean,
    private val messageAdapterType: MessageAdapterType,
    @JvmField val fragmentManager: FragmentManager
): BaseChatMessageViewHolder(
    view = inflater.inflate(R.layout.item_chat_web_page, viewParent, false)
) {
    /**
     * Assigned exactly once in init. A missing view makes the constructor throw, so bindContent
     * never sees a partial binding.
     */
    private val binding: CountryFilterItemBinding

    init {
        // Id of the view looked up last, reported when a required view is missing
        var missingId = R.id.chatSenderAndTime
        // Remains null unless all nested lookups succeed, so the single throw below reports
        // whichever lookup failed first.
        var bound: CountryFilterItemBinding? = null
        // The sender/time and sender text views are only required to exist with the cast type;
        // they are not put into the binding.
        if ((ViewFinder.findChildViewById(R.id.chatSenderAndTime, itemView) as ChatAvatarAndTimeView?) != null) {
            missingId = R.id.itemChatMessageSender
            val senderView = ViewFinder.findChildViewById(R.id.itemChatMessageSender, itemView)
            if (senderView != null) {
                senderView as TextView
                missingId = R.id.webPageBody
                val webPageBody = ViewFinder.findChildViewById(R.id.webPageBody, itemView) as TextView?
                if (webPageBody != null) {
                    missingId = R.id.webPageButton
                    val webPageButton = ViewFinder.findChildViewById(R.id.webPageButton, itemView) as AppCompatButton?
                    if (webPageButton != null) {
                        missingId = R.id.webPageContent
                        val webPageContent = ViewFinder.findChildViewById(R.id.webPageContent, itemView) as LinearLayout?
                        if (webPageContent != null) {
                            missingId = R.id.webPageImage
                            val webPageImage = ViewFinder.findChildViewById(R.id.webPageImage, itemView) as ImageView?
                            if (webPageImage != null) {
                                missingId = R.id.webPageImageSpacer
                                val webPageImageSpacer =
                                    ViewFinder.findChildViewById(R.id.webPageImageSpacer, itemView) as Space?
                                if (webPageImageSpacer != null) {
                                    // The root is cast only once the spacer is found, so a root of
                                    // another type fails with ClassCastException at this point.
                                    val root = itemView as RelativeLayout
                                    missingId = R.id.webPageTitle
                                    val webPageTitle =
                                        ViewFinder.findChildViewById(R.id.webPageTitle, itemView) as TextView?
                                    if (webPageTitle != null) {
                                        // bindContent casts each field back to a concrete view
                                        // type. A layout change to any of these views therefore
                                        // surfaces as a ClassCastException at bind time, not here.
                                        bound = CountryFilterItemBinding(
                                            root,
                                            webPageBody,
                                            webPageButton,
                                            webPageContent,
                                            webPageImage,
                                            webPageImageSpacer,
                                            webPageTitle,
                                            1
                                        )
                                        // Carousel rows get equal side margins and no bottom
                                        // margin. For example, a 16px carousel margin gives 16px
                                        // left, 16px right and 0 below.
                                        if (withMargins) {
                                            val lp = webPageContent.layoutParams as ViewGroup.MarginLayoutParams
                                            lp.leftMargin = itemCarouselContentHorizontalMargin
                                            lp.rightMargin = lp.leftMargin
                                            lp.bottomMargin = 0
                                            webPageContent.layoutParams = lp
                                        } else {
                                            applyChatRightMargin(messageAdapterType, webPageContent)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The reported id is the one set just before the failed lookup. For example, it reports
        // webPageTitle when all other views were present.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    /**
     * The item is cast to ChatMessage, so any other ChatItem subtype throws ClassCastException.
     * Colours are applied to the content and body before any text is set.
     */
    override fun bindContent(position: Int, messageContent: ChatItem, showBottomMargin: Boolean, detailEnabled: Boolean) {
        val message = messageContent as ChatMessage

        val content = binding.shopProductImage as LinearLayout
        val webPageBody = binding.content as TextView
        content.applyColors(webPageBody, message.message)

        val webPageImageSpacer = binding.shopProductName as Space
        val webPageTitle = binding.shopProductPrice as TextView
        val webPageButton = binding.shopProductDisabledTint as AppCompatButton

        webPageBody.setTextOrHide(message.message.body)
        // This button text is overwritten further down when the message has read-more text, so it
        // only shows on cards without read-more.
        webPageButton.setTextOrHide(message.message.buttonText)

        // The spacer is hidden only when all four texts lack text. A card with just a title keeps
        // the spacer, and so does a card with only read-more text.
        if (!ImageLoader.hasText(message.message.title) &&
            !ImageLoader.hasText(message.message.body) &&
            !ImageLoader.hasText(message.message.buttonText) &&
            !ImageLoader.hasText(message.message.readMoreText)
        ) {
            webPageImageSpacer.hide()
        } else {
            webPageImageSpacer.show()
        }

        webPageTitle.setTextOrHide(message.message.title)

        // Only a card with no body, no button text and no title gets the fully rounded background
        // and CornerType.ALL. Any one of the three being non-empty gives the top-rounded drawable
        // and CornerType.TOP. For example, body null, buttonText null and title "News" give the
        // top-rounded drawable. readMoreText plays no part in this choice.
        val cornerType: CornerType
        @DrawableRes
        val drawable: Int
        if (message.message.body.isNullOrEmpty()) {
            if (message.message.buttonText.isNullOrEmpty()) {
                if (message.message.title.isNullOrEmpty()) {
                    drawable = R.drawable.close_item_widget
                    cornerType = CornerType.ALL
                } else {
                    drawable = R.drawable.close_item_widget_top_rounded
                    cornerType = CornerType.TOP
                }
            } else {
                drawable = R.drawable.close_item_widget_top_rounded
                cornerType = CornerType.TOP
            }
        } else {
            drawable = R.drawable.close_item_widget_top_rounded
            cornerType = CornerType.TOP
        }
        val contentBg = binding.chevron as ImageView
        // The background goes on the image view itself, so its rounded corners match the corners
        // the image is cropped to below.
        contentBg.setBackgroundResource(drawable)

        // The default bottom margin is requested only for the CHAT adapter type.
        updateImageHeight(
            contentBg,
            content,
            message.message,
            messageAdapterType == MessageAdapterType.CHAT,
            withMargins
        )

        // The image is rounded with the cornerType chosen above, so the picture and its background
        // share the same corners. It is keyed by imageInfo.signature, and it is cleared when there
        // is no imageInfo so a recycled row drops the old image.
        itemView.context?.let { context ->
            message.imageInfo?.let { imageInfo ->
                (Glide.with(context) as GlideRequests)
                    .load(imageInfo.url)
                    .signature(ImageTransform(imageInfo.signature))
                    .priority(Priority.NORMAL)
                    .transform(MultiTransformation(BitmapTransformation(), CornerTransformation(infoItemCornerRadius, cornerType)))
                    .into(contentBg)
            } ?: Glide.with(context).clear(contentBg)
        }

        // With read-more text, the body is cut to 3 lines and the title to 2, with an ellipsis at
        // the end, and the button shows the read-more string.
        if (ImageLoader.hasText(message.message.readMoreText)) {
            val resources = itemView.resources
            webPageButton.setTextOrHide(resources.getString(R.string.web_button_read_more))
            // The two branches pass the message and the holder in opposite orders, which selects
            // different MessageClickListener constructors.
            itemView.setOnClickListener(MessageClickListener(message.message, this))
            webPageBody.maxLines = 3
            webPageBody.ellipsize = TextUtils.TruncateAt.END
            webPageTitle.maxLines = 2
            webPageTitle.ellipsize = TextUtils.TruncateAt.END
        } else {
            // The ellipsize setting from an earlier read-more bind is not reset, but with an
            // unlimited line count nothing is truncated.
            itemView.setOnClickListener(MessageClickListener(this, message.message))
            webPageBody.maxLines = Integer.MAX_VALUE
            webPageTitle.maxLines = Integer.MAX_VALUE
        }

        // Only the plain chat list binds the shared message layout; carousel rows keep the margins
        // set in init.
        if (messageAdapterType == MessageAdapterType.CHAT && !withMargins) {
            (itemView).bindMessageLayout(content, message)
        }

        // Runs on every bind, after bindMessageLayout when that applies, whatever the adapter
        // type.
        content.applyInfoBottomMargin(messageAdapterType, showBottomMargin)
    }
}
