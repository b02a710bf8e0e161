/*
 * Binds three kinds of chat info rows in one RecyclerView view holder: a link message with text
 * and an optional image, a LinkedIn button prompt, and a timetable of time slots. A secondary
 * constructor inflates the row and chooses how its ViewBinding is built, and the private primary
 * constructor stores that binding and sets the content margin in init. bindContent hands each item
 * to bindMessage, which branches on the view type fixed at construction. Timetable rows share
 * state with a TimetableViewHelper: per-uuid expanded flags, lookup maps of views and messages,
 * default colours and sizes, and the helper's own update calls after each bind.
 */
package app.chat.ui2

import adapter.MessageAdapterType
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop as BitmapTransformation
import colors.ColorParser
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.ui.chat.ChatFragment
import types.CornerType
import databinding.ChatAvatarAndTimeBinding
import databinding.DateRangeFilterItemBinding
import items.LinkedInItemBinding
import events.tracx.courseduduc.R
import com.bumptech.glide.RequestManager as GlideRequests
import imageoptions.ImageTransform
import listeners.ChatMessageClickListener
import collections.ListUtils
import items.ChatItem
import items.ChatMessage
import timetable.TimetableViewHelper
import com.bumptech.glide.load.MultiTransformation
import util.CornerTransformation
import androidx.viewbinding.ViewBinding
import bindings.ViewFinder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The helper is typed Any because it holds a ChatFragment for link and LinkedIn rows and a
 * TimetableViewHelper for timetable rows; only the timetable branch casts it.
 */
class ChatInfoViewHolder private constructor(
    view: View,
    private val viewType: Int,
    private val helper: Any,
    private val adapterType: MessageAdapterType,
    bindItem: (View) -> ViewBinding
) : BaseChatMessageViewHolder(view) {

    /**
     * Built once per holder, so its concrete binding class depends on which secondary constructor
     * ran, and every later cast in bindMessage relies on that match.
     */
    private val binding: ViewBinding = bindItem(view)

    init {
        // Any binding other than the two link types is cast to DateRangeFilterItemBinding, so an
        // unexpected binding type fails here with a ClassCastException at construction time.
        val content = when (val itemBinding = binding) {
            is ChatAvatarAndTimeBinding -> itemBinding.infoLinkContent
            is LinkedInItemBinding -> itemBinding.infoLinkedInContent
            else -> (itemBinding as DateRangeFilterItemBinding).timetableContent
        } as LinearLayout
        applyChatRightMargin(adapterType, content)
    }

    /**
     * Used for link and LinkedIn rows: inflateItem picks the layout, and the lambda picks
     * bindLinkedInItem only for Type.LINKEDIN and bindLinkItem for every other view type.
     */
    constructor(inflater: LayoutInflater,
                parent: RecyclerView,
                chatFragment: ChatFragment,
                messageAdapterType: MessageAdapterType,
                viewType: Int
    ) : this(
        inflateItem(inflater, parent, viewType),
        viewType,
        chatFragment,
        messageAdapterType,
        if (viewType != Type.LINKEDIN) { itemView: View -> bindLinkItem(itemView) } else { itemView: View -> bindLinkedInItem(itemView) }
    )

    /**
     * Used for timetable rows only; it fixes the view type to Type.TIMETABLE and binds through
     * DateRangeFilterItemBinding.bind, so it never goes through inflateItem.
     */
    constructor(inflater: LayoutInflater,
                viewParent: RecyclerView,
                timetableViewHelper: TimetableViewHelper,
                messageAdapterType: MessageAdapterType
    ) : this(
        inflater.inflate(R.layout.item_chat_timetable, viewParent, false),
        Type.TIMETABLE,
        timetableViewHelper,
        messageAdapterType,
        { itemView: View -> DateRangeFilterItemBinding.bind(itemView) }
    )

    /**
     * Every branch ends with applyInfoBottomMargin on its content layout, passing first so the
     * first message of a sequence can be spaced differently.
     */
    fun bindMessage(message: ChatMessage, first: Boolean) {
        when (viewType) {
            Type.LINK -> {
                val b = (binding as ChatAvatarAndTimeBinding)
                val content = b.infoLinkContent as LinearLayout
                val messageView = b.infoLinkMessage as TextView
                val msg = message.message
                applyColors(content, messageView, msg)
                messageView.text = msg.messageText
                // Linkify runs after the text is set, because it scans the current text of the
                // view for links.
                Linkify.addLinks(messageView, Linkify.ALL)

                val imageInfo = message.imageInfo
                val imageView = b.infoLinkImage as ImageView
                val cornerType = CornerType.LEFT
                val priority = Priority.NORMAL

                // With no context, the image is neither loaded nor cleared, so the view keeps
                // whatever it last showed.
                context?.let { ctx ->
                    if (imageInfo != null) {
                        (Glide.with(ctx) as GlideRequests)
                            .load(imageInfo.resourceUri)
                            .apply(ImageTransform(imageInfo.imageDimension))
                            .priority(priority)
                            .transform(MultiTransformation(
                                BitmapTransformation(),
                                CornerTransformation(infoItemCornerRadius, cornerType)
                            ))
                            .into(imageView)
                    } else {
                        // Clearing cancels any pending Glide load into this recycled view, so an
                        // image from a previously bound message cannot arrive later; the null
                        // drawable then blanks the view.
                        Glide.with(ctx).clear(imageView)
                        imageView.setImageDrawable(null)
                    }
                }

                val link = msg.link
                if (link != null && link.isNotEmpty()) {
                    // The two views get separate ChatInfoClickListener instances that differ only
                    // by the last argument, 0 for the content and 1 for the message text.
                    content.setOnClickListener(ChatInfoClickListener(this, message, 0))
                    messageView.setOnClickListener(ChatInfoClickListener(this, message, 1))
                } else {
                    // Listeners are reset to null because a recycled holder would otherwise keep
                    // the click handling of the last message that had a link.
                    content.setOnClickListener(null)
                    messageView.setOnClickListener(null)
                }
                applyInfoBottomMargin(content, adapterType, first)
            }
            Type.LINKEDIN -> {
                val b = (binding as LinkedInItemBinding)
                val link = message.message.link
                // A null or empty link removes the button listener, for the same recycling reason
                // as in the link branch.
                if (link != null && link.isNotEmpty()) {
                    (b.loginLinkedInButton as AppCompatButton).setOnClickListener(ChatMessageClickListener(this, 19, message))
                } else {
                    (b.loginLinkedInButton as AppCompatButton).setOnClickListener(null)
                }
                val content = b.infoLinkedInContent as LinearLayout
                applyInfoBottomMargin(content, adapterType, first)
            }
            else -> { // Timetable
                val helperTimetable = helper as TimetableViewHelper
                val msg = message.message
                val uuid = msg.uuid
                // The helper's maps are overwritten on each bind, so for a given uuid they hold
                // the view and message from the latest bind.
                itemView.setTag(R.id.VIEW_TAG_UUID, uuid)
                helperTimetable.viewsByUuid[uuid] = itemView
                helperTimetable.messagesByUuid[uuid] = message

                val states = helperTimetable.expandedStates
                // A uuid seen for the first time defaults to true; later binds keep the stored
                // flag, so the state survives scrolling and recycling.
                if (states[uuid] == null) {
                    states[uuid] = true
                }

                val timeTable = message.timeTable?.getTimeTable()
                val timeSlots = message.timeTable?.timeSlots
                val show = helperTimetable.chatViewModel.show
                val timeZone = show?.timeZone

                val timetableBin = DateRangeFilterItemBinding.bind(itemView)
                val scrollView = timetableBin.timetableCollapsedTimeSlotsScrollView as HorizontalScrollView
                val expandedSlotsLayout = timetableBin.timetableExpandedTimeSlots as LinearLayout

                // Each colour falls back to a helper default when the timetable is null or the
                // string does not parse; the title uses defaultTitleColor, while the begin time,
                // name, separator, foldout and subtitle use defaultTextColor.
                val backgroundColor = ColorParser.parseColor(timeTable?.backgroundColourString) ?: helperTimetable.defaultBackgroundColor
                val beginTimeColor = ColorParser.parseColor(timeTable?.beginTimeColourString) ?: helperTimetable.defaultTextColor
                val nameColor = ColorParser.parseColor(timeTable?.nameColourString) ?: helperTimetable.defaultTextColor
                val separatorColor = ColorParser.parseColor(timeTable?.separatorColourString) ?: helperTimetable.defaultTextColor
                val foldoutColor = ColorParser.parseColor(timeTable?.foldoutColourString) ?: helperTimetable.defaultTextColor
                val titleColor = ColorParser.parseColor(timeTable?.titleColourString) ?: helperTimetable.defaultTitleColor
                val subtitleColor = ColorParser.parseColor(timeTable?.subtitleColourString) ?: helperTimetable.defaultTextColor

                (timetableBin.timetableTitle as TextView).setTextColor(titleColor)
                timetableBin.timetableSubtitle.setTextColor(subtitleColor)

                if (timeTable != null) {
                    // Handle foldout visibility
                    val b2 = DateRangeFilterItemBinding.bind(itemView)
                    // This second binding of the same itemView gives the foldout views; it is only
                    // needed when a timetable is present.
                    val foldoutBackground = b2.timeTableFoldoutBackground as ImageView
                    val foldout = b2.timeTableFoldout as ImageView

                    // The foldout is used only with two or more slots; the isNullOrEmpty check
                    // also lets timeSlots be read as non-null here, so a list of 3 enters this
                    // branch and a list of 1 goes to the else branch.
                    if (!timeSlots.isNullOrEmpty() && timeSlots.size > 1) {
                        d_2.v(foldoutBackground)
                        d_2.v(foldout)
                        foldout.setOnClickListener(ChatMessageClickListener(helperTimetable, 17, uuid))
                        foldout.setColorFilter(foldoutColor, PorterDuff.Mode.SRC_IN)

                        // The gradient runs from gradientStartColor on the left into the row's
                        // backgroundColor on the right.
                        val foldoutBackgroundDrawable = GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            intArrayOf(helperTimetable.gradientStartColor, backgroundColor)
                        )
                        foldoutBackground.background = foldoutBackgroundDrawable

                        // A true flag gives rotation 0 and expandedBackgroundHeight; false gives
                        // rotation 180 and collapsedBackgroundHeight.
                        if (states[uuid] == true) {
                            foldout.rotation = 0f
                            foldoutBackground.layoutParams.height = helperTimetable.expandedBackgroundHeight
                        } else {
                            foldout.rotation = 180f
                            foldoutBackground.layoutParams.height = helperTimetable.collapsedBackgroundHeight
                        }
                    } else {
                        // With zero or one slot the flag is forced to false, so a single slot is
                        // then drawn through the expanded-slot branch below. When timeTable is
                        // null this line does not run, and the stored flag is left as it was.
                        states[uuid] = false
                        d_2.m(foldoutBackground)
                        d_2.m(foldout)
                    }
                }

                if (!timeSlots.isNullOrEmpty()) {
                    d_2.v(timetableBin.timetableHeader as RelativeLayout)
                    // Rows are inflated with the helper's context, not with the RecyclerView
                    // parent's.
                    val inflater = LayoutInflater.from(helperTimetable.context)

                    if (states[uuid] == true) {
                        // Collapsed State
                        d_2.m(expandedSlotsLayout)
                        d_2.v(scrollView)

                        val timeSlotsLayout = timetableBin.timetableCollapsedTimeSlots as LinearLayout
                        // Old rows are removed first because a recycled holder still contains the
                        // slot views of its previous message.
                        timeSlotsLayout.removeAllViews()

                        try {
                            // mutate keeps the colour change from reaching other views that share
                            // the same drawable state. A null background or one of another type
                            // throws a RuntimeException subclass, which the catch below absorbs.
                            val background = (scrollView.background as GradientDrawable).mutate() as GradientDrawable
                            background.setColor(backgroundColor)
                        } catch (e: RuntimeException) {
                            // A background that is not a GradientDrawable keeps its color
                        }

                        timeSlots.forEach { timeSlot ->
                            val timeSlotItemWrapper = inflater.inflate(R.layout.item_chat_timetable_collapsed_time_slot, timeSlotsLayout, false)
                            val timeSlotItem = timeSlotItemWrapper as RelativeLayout
                            // A row layout without the expected child fails fast, with the missing
                            // view's resource name in the message, in the same way as the bind
                            // functions below.
                            val beginTime = ViewFinder.findChildViewById(R.id.collapsedTimeSlotBeginTime, timeSlotItemWrapper) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: ${timeSlotItemWrapper.resources.getResourceName(R.id.collapsedTimeSlotBeginTime)}")
                            val name = ViewFinder.findChildViewById(R.id.collapsedTimeSlotName, timeSlotItemWrapper) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: ${timeSlotItemWrapper.resources.getResourceName(R.id.collapsedTimeSlotName)}")

                            // Format time
                            var timeStr = ""
                            try {
                                // "HH:mm" gives a 24-hour time, so a slot starting at 14:05 in the
                                // show's time zone shows "14:05". Without a show time zone the
                                // device default zone is used, and a new formatter is built for
                                // each slot.
                                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                                if (timeZone != null) sdf.timeZone = timeZone
                                timeStr = sdf.format(timeSlot.beginTime)
                            } catch (e: RuntimeException) {
                                // An unformattable time leaves the text empty
                                timeStr = ""
                            }

                            beginTime.text = timeStr
                            name.text = timeSlot.name
                            beginTime.setTextColor(beginTimeColor)
                            name.setTextColor(nameColor)
                            timeSlotsLayout.addView(timeSlotItem)
                        }

                    } else {
                        // Expanded State
                        d_2.m(scrollView)
                        d_2.v(expandedSlotsLayout)
                        // Cleared for the same recycling reason as the collapsed row container.
                        expandedSlotsLayout.removeAllViews()

                        try {
                            val background = (expandedSlotsLayout.background as GradientDrawable).mutate() as GradientDrawable
                            background.setColor(backgroundColor)
                        } catch (e: RuntimeException) {
                            // A background that is not a GradientDrawable keeps its color
                        }

                        timeSlots.forEach { timeSlot ->
                            val timeSlotItemWrapper = inflater.inflate(R.layout.item_chat_timetable_expanded_time_slot, expandedSlotsLayout, false)
                            val timeSlotItem = timeSlotItemWrapper as RelativeLayout
                            val beginTime = ViewFinder.findChildViewById(R.id.expandedTimeSlotBeginTime, timeSlotItemWrapper) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: ${timeSlotItemWrapper.resources.getResourceName(R.id.expandedTimeSlotBeginTime)}")
                            val name = ViewFinder.findChildViewById(R.id.expandedTimeSlotName, timeSlotItemWrapper) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: ${timeSlotItemWrapper.resources.getResourceName(R.id.expandedTimeSlotName)}")
                            val separatorLine = ViewFinder.findChildViewById(R.id.expandedTimeSlotSeparatorLine, timeSlotItemWrapper)
                                ?: throw NullPointerException("Missing required view with ID: ${timeSlotItemWrapper.resources.getResourceName(R.id.expandedTimeSlotSeparatorLine)}")

                            var timeStr = ""
                            try {
                                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                                if (timeZone != null) sdf.timeZone = timeZone
                                timeStr = sdf.format(timeSlot.beginTime)
                            } catch (e: RuntimeException) {
                                // An unformattable time leaves the text empty
                                timeStr = ""
                            }

                            beginTime.text = timeStr
                            name.text = timeSlot.name
                            beginTime.setTextColor(beginTimeColor)
                            name.setTextColor(nameColor)

                            // The slot equal to the list's last element goes through d_2.m; every
                            // other slot's separator is made VISIBLE and tinted with
                            // separatorColor.
                            if (timeSlot == ListUtils.last(timeSlots)) {
                                d_2.m(separatorLine)
                            } else {
                                if (separatorLine.visibility != View.VISIBLE) {
                                    separatorLine.visibility = View.VISIBLE
                                }
                                separatorLine.setBackgroundColor(separatorColor)
                            }
                            expandedSlotsLayout.addView(timeSlotItem)
                        }
                    }
                } else {
                    // Without slots, both slot containers go through d_2.m, and the header is left
                    // as an earlier bind set it.
                    d_2.m(scrollView)
                    d_2.m(expandedSlotsLayout)
                }

                // These helper updates run after this row's views are rebuilt, expanded first and
                // then collapsed.
                helperTimetable.updateExpandedState()
                helperTimetable.updateCollapsedState()

                // The content is read from the stored binding, while the views above came from
                // fresh bindings of the same itemView.
                val content = (binding as DateRangeFilterItemBinding).timetableContent as LinearLayout
                applyInfoBottomMargin(content, adapterType, first)
            }
        }
    }

    /**
     * Position and lastSequenceMessage are ignored, and an item that is not a ChatMessage fails
     * the cast.
     */
    override fun bindContent(position: Int, item: ChatItem, firstSequenceMessage: Boolean, lastSequenceMessage: Boolean) {
        bindMessage(item as ChatMessage, firstSequenceMessage)
    }

    companion object {
        /**
         * These view-type values also select the branch in bindMessage: 0 and 1 have their own
         * branches, and any other value is treated as a timetable.
         */
        private object Type {
            const val LINK = 0
            const val LINKEDIN = 1
            const val TIMETABLE = 2
        }

        /**
         * Only Type.LINKEDIN gets the LinkedIn layout; any other value inflates the link layout.
         */
        private fun inflateItem(inflater: LayoutInflater, parent: RecyclerView, viewType: Int): View {
            return when (viewType) {
                Type.LINKEDIN -> inflater.inflate(R.layout.item_chat_linkedin, parent, false)
                else -> inflater.inflate(R.layout.item_chat_link, parent, false)
            }
        }

        /**
         * missingId is moved forward before each lookup, so the exception names the first absent
         * view. For example, if the button and content exist but the image does not, the message
         * names infoLinkImage. The button is checked for presence but is not passed into the
         * binding.
         */
        private fun bindLinkItem(view: View): ViewBinding {
            var missingId = R.id.infoLinkButton
            if ((ViewFinder.findChildViewById(R.id.infoLinkButton, view) as AppCompatButton?) != null) {
                missingId = R.id.infoLinkContent
                val content = ViewFinder.findChildViewById(R.id.infoLinkContent, view) as LinearLayout?
                if (content != null) {
                    missingId = R.id.infoLinkImage
                    val image = ViewFinder.findChildViewById(R.id.infoLinkImage, view) as ImageView?
                    if (image != null) {
                        missingId = R.id.infoLinkMessage
                        val messageView = ViewFinder.findChildViewById(R.id.infoLinkMessage, view) as TextView?
                        if (messageView != null) {
                            return ChatAvatarAndTimeBinding(view as RelativeLayout, content, image, messageView, 2)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        /**
         * Uses the same pattern as bindLinkItem: the header and the fail message are only checked
         * for presence, and only the content and the button go into the binding.
         */
        private fun bindLinkedInItem(view: View): ViewBinding {
            var missingId = R.id.infoLinkedInContent
            val content = ViewFinder.findChildViewById(R.id.infoLinkedInContent, view) as LinearLayout?
            if (content != null) {
                missingId = R.id.infoLinkedInHeader
                if ((ViewFinder.findChildViewById(R.id.infoLinkedInHeader, view) as TextView?) != null) {
                    missingId = R.id.loginLinkedInButton
                    val button = ViewFinder.findChildViewById(R.id.loginLinkedInButton, view) as AppCompatButton?
                    if (button != null) {
                        missingId = R.id.loginLinkedInFailMessage
                        if ((ViewFinder.findChildViewById(R.id.loginLinkedInFailMessage, view) as TextView?) != null) {
                            return LinkedInItemBinding(view as RelativeLayout, content, button, 1)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
