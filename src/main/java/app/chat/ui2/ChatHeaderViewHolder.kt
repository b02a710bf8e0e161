/*
 * Renders one of two chat list rows, chosen by which constructor runs: a plain text heading, or a
 * show header with a background image, name and subtext. Each constructor inflates its own layout,
 * sets viewType and builds the matching binding. bindContent then switches on viewType and casts
 * both binding and item to the matching types, so each item must be of the kind that fits the
 * constructor used. The show header path sizes its media container from the screen height, shifts
 * margins by a width-based offset, and loads the background image with Glide.
 */
package app.chat.ui2

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ViewFinder
import androidx.viewbinding.ViewBinding as ItemBinding
import items.ChatItem
import items.ChatMessage
import items.ShowHeaderMessageContent
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.ui.chat.ChatFragment
import databinding.ItemHeadingBinding
import databinding.ItemShowHeaderBinding
import events.tracx.courseduduc.R
import com.bumptech.glide.RequestManager as GlideRequests
import kotlin.math.roundToInt
import androidx.core.content.res.ResourcesCompat as DimenUtils
import transforms.ImageTransform

class ChatHeaderViewHolder : BaseChatMessageViewHolder {
    // 0 for a plain heading, 1 for a show header
    @JvmField
    val viewType: Int

    /**
     * Holds an ItemHeadingBinding when viewType is 0 and an ItemShowHeaderBinding otherwise;
     * bindContent relies on this pairing when it casts.
     */
    @JvmField
    val binding: ItemBinding

    constructor(inflater: LayoutInflater, parentView: RecyclerView) : super(
        inflater.inflate(R.layout.item_heading, parentView, false)
    ) {
        viewType = 0
        // The heading layout's root view is itself the TextView, so the same view is passed as
        // both root and text field.
        val textHeading = itemView as TextView
        binding = ItemHeadingBinding(textHeading, textHeading, 0)
    }

    constructor(
        inflater: LayoutInflater,
        parentView: RecyclerView,
        chatFragment: ChatFragment,
    ) : super(
        inflater.inflate(R.layout.item_show_header, parentView, false)
    ) {
        viewType = 1
        // missingId is updated before each lookup, so if a lookup returns null, the exception
        // below names the first required child that is absent.
        var missingId = R.id.showBackground
        val showBackground = ViewFinder.findChildViewById(R.id.showBackground, itemView) as ImageView?
        if (showBackground != null) {
            val layout = itemView as ConstraintLayout
            missingId = R.id.showName
            val showName = ViewFinder.findChildViewById(R.id.showName, itemView) as TextView?
            if (showName != null) {
                missingId = R.id.showSubtext
                val showSubtext = ViewFinder.findChildViewById(R.id.showSubtext, itemView) as TextView?
                if (showSubtext != null) {
                    binding = ItemShowHeaderBinding(layout, showBackground, layout, showName, showSubtext, 0)
                    // Returning here skips the throw, which is reached only when a child lookup
                    // fails.
                    return
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindContent(
        position: Int,
        item: ChatItem,
        isSameUserAsPrev: Boolean,
        isSameUserAsNext: Boolean
    ) {
        when (viewType) {
            // The item must be a ChatMessage, or the cast throws ClassCastException.
            0 -> {
                val headingBinding = (binding as ItemHeadingBinding)
                val message = (item as ChatMessage)
                d_2.n(headingBinding.textHeading, message.chatMessage.message)
            }

            else -> {
                val showHeaderBinding = binding as ItemShowHeaderBinding
                val showHeaderMessageContent = item as ShowHeaderMessageContent
                // Set the show header layout height to the desired ratio.
                showHeaderBinding.mediaContainer.layoutParams.height =
                    (context.resources.displayMetrics.heightPixels * DimenUtils.getFloat(context.resources, R.dimen.chat_show_header_height_factor)).toInt()
                // Move background and name text bottom the show header height
                val showHeaderGuideLineHeight = (context.resources.displayMetrics.widthPixels - (itemContentMarginStart + itemContentInfoMarginEnd)) * 0.45714286f * 0.5f
                // With a screen width of 1080, margins totalling 80 and chatMessageMarginTop of
                // 16, the guideline height is 1000 × 0.45714286 × 0.5 ≈ 228.57 and the offset is
                // -244.57, which rounds to -245. The negative bottom margin draws the following
                // content up over the header.
                val showHeaderOverlapOffset = (-showHeaderGuideLineHeight - chatMessageMarginTop).roundToInt()
                (showHeaderBinding.mediaContainer.layoutParams as RecyclerView.LayoutParams).bottomMargin =
                    showHeaderOverlapOffset
                // Move 'show_info' to show header bottom
                val showInfoOffset =
                    resources.getDimensionPixelSize(R.dimen.chat_show_header_sub_text_and_info_space_gap) + showHeaderGuideLineHeight.roundToInt()
                (showHeaderBinding.showInfo.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                    showInfoOffset
                // The sender may be null, and the value is passed through unchanged.
                d_2.n(showHeaderBinding.callToAction, showHeaderMessageContent.sender?.name)
                // Load image
                val itemContext = itemView.context
                val show = showHeaderMessageContent.show
                // No Glide request is made without both a context and a show, so the background
                // view is left as it already is.
                if (itemContext != null && show != null) {
                    (Glide.with(itemContext) as GlideRequests)
                        .load(show.url)
                        .transform(
                            ImageTransform(
                                show.ratio
                            )
                        )
                        .priority(Priority.NORMAL)
                        .into(showHeaderBinding.showBackground)
                }
            }
        }
    }
}
