package screens

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.chat.ui.ChatActionClickListener
import app.chat.ui.ChatImageViewTracker
import binding.ChatBinding
import events.tracx.courseduduc.R
import items.ChatItem
import items.ImageItem
import items.ChatMessage as PagerMessage
import model.ImageInfo

/**
 * The chat's image pager: the channel's photos full screen, one page each, opened on the tapped
 * message's photo. Back, share and save go through ChatActionClickListener; moving to another photo
 * resets the save button.
 */
class ChatFragment : Fragment() {
    @JvmField
    var binding: ChatBinding? = null

    @JvmField
    val items = ArrayList<ChatItem>()

    /** The Uri of the photo last shared, if any. */
    @JvmField
    var shareUri: Uri? = null

    fun isBound(): Boolean = binding != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val chat = parentFragmentManager.findFragmentByTag(com.garnoro.close.ui.chat.ChatFragment.TAG) as com.garnoro.close.ui.chat.ChatFragment?
        val content = chat?.content
        content?.messages.orEmpty().forEach { message ->
            val photo = content!!.photos[message.uuid] ?: return@forEach
            items += if (message.localStateFlags == 0L) PagerMessage(message, ImageInfo(photo.path))
            else ImageItem(app.chat.internal.ChatMessageQueue.queued(message)).apply { image = ImageInfo(photo.path) }
        }
        val binding = binding!!
        binding.viewPager.adapter = PhotoAdapter()
        binding.viewPager.currentItem = items.indexOfFirst { uuidOf(it) == requireArguments().getString(ARGS_CHAT_MESSAGE_UUID) }.coerceAtLeast(0)
        chat?.let { trackShown(it, binding.viewPager.currentItem) }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                chat?.let { trackShown(it, position) }
                binding.saveIcon.setImageResource(R.drawable.close_ic_save)
                binding.saveText.setText(R.string.save)
            }
        })
        binding.backButton.setOnClickListener(ChatActionClickListener(this, 0))
        binding.shareButton.setOnClickListener(ChatActionClickListener(this, 1))
        binding.saveButton.setOnClickListener(ChatActionClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Reports the photo shown full screen to the chat's analytics. */
    private fun trackShown(chat: com.garnoro.close.ui.chat.ChatFragment, position: Int) {
        val item = items.getOrNull(position) ?: return
        chat.track(ChatImageViewTracker(item, chat.chatViewModel, chat.controller.analytics, null))
    }

    private fun uuidOf(item: ChatItem): String? = when (item) {
        is PagerMessage -> item.message.uuid
        is ImageItem -> item.message.uuid
        else -> null
    }

    private inner class PhotoAdapter : PagerAdapter() {
        override fun getCount() = items.size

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
                path?.let { BitmapFactory.decodeFile(it) }?.let { setImageBitmap(it) }
                container.addView(this)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
    }

    companion object {
        /** The request code the share sheet is started with. */
        @JvmField
        val requestCode = 1

        const val ARGS_CHAT_MESSAGE_UUID = "ARGS_CHAT_MESSAGE_UUID"

        @JvmStatic
        fun newInstance(uuid: String) = ChatFragment().apply { arguments = bundleOf(ARGS_CHAT_MESSAGE_UUID to uuid) }
    }
}
