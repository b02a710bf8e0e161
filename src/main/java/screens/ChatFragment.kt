/*
 * Builds the pager's pages from the chat fragment that the parent fragment manager holds under its
 * tag. Each message of that fragment's content that has a stored photo becomes one item, and the
 * other messages are skipped. onViewCreated sets up the adapter, the opening page, the page
 * indicator and the first tracking call. It then hands this fragment, with a kind number, to the
 * page listener and the three button listeners. The binding lives from onCreateView to
 * onDestroyView.
 */
package screens

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.viewpager.widget.PagerAdapter
import app.chat.ui.ChatActionClickListener
import app.chat.ui.ChatImageViewTracker
import app.chat.ui.PageSelectedListener
import base.BaseFragment
import binding.ChatBinding
import events.tracx.courseduduc.R
import items.ChatItem
import items.ImageItem
import items.ChatMessage as PagerMessage
import model.ImageInfo
import paging.PagingSelector

/**
 * The chat's image pager: the channel's photos full screen, one page each, opened on the tapped
 * message's photo. Back, share and save go through ChatActionClickListener; moving to another photo
 * (PageSelectedListener, kind 0) resets the save button, selects the page indicator's dot and shows the photo.
 */
class ChatFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; isBound reports which.
     */
    @JvmField
    var binding: ChatBinding? = null

    /**
     * Pager items in message order; cleared and refilled on each onViewCreated, so a recreated
     * view does not duplicate pages.
     */
    @JvmField
    val items = ArrayList<ChatItem>()

    /** The page shown last; selecting it again keeps the save button as it is. */
    @JvmField
    var selectedPage: Int? = null

    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var pagingSelector: PagingSelector

    /**
     * Null when no chat fragment is found by tag, which turns tracking off in showItem.
     */
    private var chat: com.garnoro.close.ui.chat.ChatFragment? = null

    /** The Uri of the photo last shared, if any. */
    @JvmField
    var shareUri: Uri? = null

    fun isBound(): Boolean = binding != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val chat = parentFragmentManager.findFragmentByTag(com.garnoro.close.ui.chat.ChatFragment.TAG) as com.garnoro.close.ui.chat.ChatFragment?
        this.chat = chat
        val content = chat?.content
        items.clear()
        // A null content gives an empty list here, so the content!! below is only reached when
        // content is non-null.
        content?.messages.orEmpty().forEach { message ->
            val photo = content!!.photos[message.uuid] ?: return@forEach
            // Flags of 0 make a plain message item; any other flags wrap the message as a queued
            // image item, both pointing at the photo's path.
            items += if (message.localStateFlags == 0L) PagerMessage(message, ImageInfo(photo.path))
            else ImageItem(app.chat.internal.ChatMessageQueue.queued(message)).apply { image = ImageInfo(photo.path) }
        }
        // onCreateView has set the binding by now, so the !! holds.
        val binding = binding!!
        binding.viewPager.adapter = PhotoAdapter()
        // indexOfFirst gives -1 when no item has the argument's uuid; coerceAtLeast turns that
        // into 0, so the first photo opens.
        binding.viewPager.currentItem = items.indexOfFirst { uuidOf(it) == requireArguments().getString(ARGS_CHAT_MESSAGE_UUID) }.coerceAtLeast(0)
        // One dot per item, matching the adapter's count.
        pagingSelector = PagingSelector(view.findViewById<LinearLayout>(R.id.pagerIndicator), items.size)
        // Recorded as the opening page, so selecting it again does not reset the save button.
        selectedPage = binding.viewPager.currentItem
        pagingSelector.select(binding.viewPager.currentItem)
        // getOrNull keeps a chat without photos from throwing.
        items.getOrNull(binding.viewPager.currentItem)?.let { showItem(it) }
        // Attached only after the opening page is set, so that page's dot and tracking come from
        // the two calls above.
        binding.viewPager.addOnPageChangeListener(PageSelectedListener(this, 0))
        binding.backButton.setOnClickListener(ChatActionClickListener(this, 0))
        binding.shareButton.setOnClickListener(ChatActionClickListener(this, 1))
        binding.saveButton.setOnClickListener(ChatActionClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; later callbacks see isBound false.
        binding = null
    }

    /** The photo shown full screen: reported to the chat's analytics. */
    fun showItem(item: ChatItem) {
        // Without a host chat fragment nothing is tracked.
        val chat = chat ?: return
        chat.track(ChatImageViewTracker(item, chat.chatViewModel, chat.controller.analytics, null))
    }

    /**
     * Other item kinds give null, so they never match the opening argument.
     */
    private fun uuidOf(item: ChatItem): String? = when (item) {
        is PagerMessage -> item.message.uuid
        is ImageItem -> item.message.uuid
        else -> null
    }

    private inner class PhotoAdapter : PagerAdapter() {
        override fun getCount() = items.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so an identity check
         * matches it.
         */
        override fun isViewFromObject(view: View, page: Any) = view === page

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            val path = when (item) {
                is PagerMessage -> item.image?.path
                is ImageItem -> item.image?.path
                else -> null
            }
            return ImageView(container.context).apply {
                contentDescription = container.context.getString(R.string.chat_photo)
                scaleType = ImageView.ScaleType.FIT_CENTER
                // A missing path or an undecodable file leaves the page without a bitmap.
                path?.let { BitmapFactory.decodeFile(it) }?.let { setImageBitmap(it) }
                container.addView(this)
            }
        }

        /**
         * Removes the view that instantiateItem added for this page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
    }

    companion object {
        /** The request code the share sheet is started with. */
        @JvmField
        val requestCode = 1

        const val ARGS_CHAT_MESSAGE_UUID = "ARGS_CHAT_MESSAGE_UUID"

        /**
         * Stores the uuid under the key that onViewCreated reads to choose the opening page.
         */
        @JvmStatic
        fun newInstance(uuid: String) = ChatFragment().apply { arguments = bundleOf(ARGS_CHAT_MESSAGE_UUID to uuid) }
    }
}
