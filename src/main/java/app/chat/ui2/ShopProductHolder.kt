/*
 * Renders a chat message that carries a shop product as a RecyclerView row, inflating
 * item_chat_shop_product and resolving its child views once in the constructor. The constructor
 * looks up each required view in a fixed order, wraps them in a CountryFilterItemBinding and sets
 * the content margins. bindContent then reads those views back on every bind. It fills the name,
 * price and image from the message's product, or hides the content block when there is no product.
 * It finishes with the shared layout and bottom-margin helpers from BaseChatMessageViewHolder.
 */
package app.chat.ui2

import adapter.MessageAdapterType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.extensions.internal.sessionprocessor.hide
import androidx.camera.extensions.internal.sessionprocessor.setTextOrHide
import androidx.camera.extensions.internal.sessionprocessor.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ViewFinder
import com.bumptech.glide.load.resource.bitmap.CenterCrop as BitmapTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import types.CornerType
import databinding.CountryFilterItemBinding
import events.tracx.courseduduc.R
import com.bumptech.glide.RequestManager as GlideRequests
import items.ChatItem
import items.ChatMessage
import com.bumptech.glide.signature.ObjectKey as ImageTransform
import com.bumptech.glide.load.MultiTransformation
import util.CornerTransformation
import util.PriceFormatter

/**
 * withMargins and messageAdapterType are fixed for the holder's lifetime. Together they decide the
 * margins set in init and which layout helpers bindContent calls.
 */
class ShopProductHolder(
    inflater: LayoutInflater,
    parentView: RecyclerView,
    private val messageAdapterType: MessageAdapterType,
    private val withMargins: Boolean,
    @JvmField val fragmentManager: FragmentManager
) : BaseChatMessageViewHolder(
    view = inflater.inflate(R.layout.item_chat_shop_product, parentView, false)
) {
    /**
     * Assigned exactly once in init. If any required view is absent the constructor throws
     * instead, so bindContent can assume every bound view exists.
     */
    private val binding: CountryFilterItemBinding

    init {
        // Id of the view looked up last, reported when a required view is missing
        var missingId = R.id.chatSenderAndTime
        // Stays null unless every nested lookup below succeeds, which lets the single throw after
        // the nesting report the first view that was not found.
        var bound: CountryFilterItemBinding? = null
        // The sender/time view and the sender text view must exist and have the cast type, or the
        // cast throws, but neither is stored in the binding.
        if ((ViewFinder.findChildViewById(R.id.chatSenderAndTime, itemView) as ChatAvatarAndTimeView?) != null) {
            missingId = R.id.itemChatMessageSender
            val senderView = ViewFinder.findChildViewById(R.id.itemChatMessageSender, itemView)
            if (senderView != null) {
                senderView as TextView
                missingId = R.id.shopProductChevron
                val shopProductChevron = ViewFinder.findChildViewById(R.id.shopProductChevron, itemView) as ImageView?
                if (shopProductChevron != null) {
                    missingId = R.id.shopProductContent
                    val shopProductContent =
                        ViewFinder.findChildViewById(R.id.shopProductContent, itemView) as ConstraintLayout?
                    if (shopProductContent != null) {
                        missingId = R.id.shopProductDisabledTint
                        val shopProductDisabledTint = ViewFinder.findChildViewById(R.id.shopProductDisabledTint, itemView)
                        if (shopProductDisabledTint != null) {
                            missingId = R.id.shopProductImage
                            val shopProductImage =
                                ViewFinder.findChildViewById(R.id.shopProductImage, itemView) as ImageView?
                            if (shopProductImage != null) {
                                // The root is cast only after the image view is found, so a root
                                // of another type fails here with ClassCastException rather than
                                // with the missing-view error.
                                val root = itemView as RelativeLayout
                                missingId = R.id.shopProductName
                                val shopProductName =
                                    ViewFinder.findChildViewById(R.id.shopProductName, itemView) as TextView?
                                if (shopProductName != null) {
                                    missingId = R.id.shopProductPrice
                                    val shopProductPrice =
                                        ViewFinder.findChildViewById(R.id.shopProductPrice, itemView) as TextView?
                                    if (shopProductPrice != null) {
                                        // bindContent reads these views back by the binding's
                                        // field names and casts them to the same types used here,
                                        // so the set of views passed in must stay in step with
                                        // those reads.
                                        bound = CountryFilterItemBinding(
                                            root as ViewGroup,
                                            shopProductChevron,
                                            shopProductContent as View,
                                            shopProductDisabledTint,
                                            shopProductImage as View,
                                            shopProductName as View,
                                            shopProductPrice as View,
                                            4
                                        )
                                        // In carousel mode the content gets equal left and right
                                        // margins and no bottom margin. For example, a carousel
                                        // margin of 16px gives 16px on both sides and 0 below.
                                        if (withMargins) {
                                            val lp = shopProductContent.layoutParams as ViewGroup.MarginLayoutParams
                                            lp.leftMargin = itemCarouselContentHorizontalMargin
                                            lp.rightMargin = lp.leftMargin
                                            lp.bottomMargin = 0
                                            shopProductContent.layoutParams = lp
                                        } else {
                                            // Without carousel margins the right-side spacing is
                                            // left to the base-class helper, keyed by the adapter
                                            // type.
                                            applyChatRightMargin(messageAdapterType, shopProductContent)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the id recorded just before the failed lookup. For example, it reports
        // shopProductImage when every view up to the disabled tint was found.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    /**
     * The item is cast to ChatMessage, so any other ChatItem subtype fails with
     * ClassCastException. Colours are applied before the product check, so the content block is
     * styled even when it is about to be hidden.
     */
    override fun bindContent(position: Int, messageContent: ChatItem, showBottomMargin: Boolean, detailEnabled: Boolean) {
        val message: ChatMessage = messageContent as ChatMessage
        val content: View = binding.content
        val shopProductName = binding.shopProductName as TextView
        val contentBg: View = itemView

        (content as ConstraintLayout).applyColors(shopProductName, message.message)

        // A null shopProduct and a product() result of null both take the else branch and hide the
        // whole content block.
        val shopProductData = message.shopProduct?.product()

        if (shopProductData != null) {
            (content as ConstraintLayout).show()
            shopProductName.setTextOrHide(shopProductData.title)
            val shopProductPrice = binding.shopProductPrice as TextView
            shopProductPrice.setTextOrHide(PriceFormatter.formatPrice(shopProductData.price, shopProductData.currency))

            // Only the CHAT adapter type asks updateImageHeight for the default bottom margin;
            // every other type passes false.
            val defaultBottomMargin: Boolean = messageAdapterType == MessageAdapterType.CHAT
            val shopProductImage = binding.shopProductImage as ImageView
            updateImageHeight(shopProductImage, content, message.message, defaultBottomMargin, withMargins)

            // The image is centre-cropped and then rounded on its top corners only. The request is
            // keyed by imageInfo.signature, so a changed signature forces a fresh load for the
            // same URL. Without imageInfo the view is cleared, so a recycled row does not keep the
            // previous product's picture. If there is no context, nothing is loaded or cleared.
            contentBg.context?.let { context ->
                message.imageInfo?.let { imageInfo ->
                    (Glide.with(context) as GlideRequests)
                        .load(imageInfo.url)
                        .signature(ImageTransform(imageInfo.signature))
                        .priority(Priority.NORMAL)
                        .transform(
                            MultiTransformation(BitmapTransformation(), CornerTransformation(infoItemCornerRadius, CornerType.TOP))
                        )
                        .into(shopProductImage)
                } ?: Glide.with(context).clear(shopProductImage)
            }

            // Replaced on every bind that has a product, so the listener always refers to the
            // message currently shown in this row.
            contentBg.setOnClickListener(OpenMessageDetailListener(detailEnabled, message, this))

            val shopProductDisabledTint: View = binding.shopProductDisabledTint
            val shopProductChevron = binding.chevron as ImageView
            // After each bind with a product, exactly one of the two views is visible: the tint
            // when detailEnabled is true, the chevron when it is false.
            if (detailEnabled) {
                shopProductChevron.visibility = View.GONE
                shopProductDisabledTint.visibility = View.VISIBLE
            } else {
                shopProductChevron.visibility = View.VISIBLE
                shopProductDisabledTint.visibility = View.GONE
            }
        } else {
            (content as ConstraintLayout).hide()
        }

        // The shared message layout is bound only for the plain chat list; carousel rows keep the
        // margins set in init. The bottom margin that follows is applied in every case, including
        // when the content was hidden.
        if (messageAdapterType == MessageAdapterType.CHAT && !withMargins) {
            contentBg.bindMessageLayout(content as ConstraintLayout, message)
        }

        (content as ConstraintLayout).applyInfoBottomMargin(messageAdapterType, showBottomMargin)
    }
}
