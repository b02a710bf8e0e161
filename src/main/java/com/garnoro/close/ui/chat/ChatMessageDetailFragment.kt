package com.garnoro.close.ui.chat

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.thecloseapp.close.channel.sdk.CloseChannelController
import events.tracx.courseduduc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The image pager: the channel's photos full screen, opened on the tapped message's photo. The photo
 * shown can be shared or saved to the gallery; moving to another photo resets the save button.
 */
class ChatMessageDetailFragment : DialogFragment(R.layout.fragment_chat_message_detail) {
    /** The channel's photos, oldest first. */
    var photos: List<File> = emptyList()
        private set

    /** The gallery entry of the photo shown, once saved or shared. */
    var savedUri: Uri? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val content = (parentFragment as ChatFragment).content
        val uuid = requireArguments().getString(ARGS_CHAT_MESSAGE_UUID)
        val messages = content?.messages.orEmpty().filter { content!!.photos.containsKey(it.uuid) }
        photos = messages.map { content!!.photos.getValue(it.uuid) }
        val pager = view.findViewById<ViewPager2>(R.id.detail_pager)
        pager.adapter = PhotoAdapter()
        pager.setCurrentItem(messages.indexOfFirst { it.uuid == uuid }.coerceAtLeast(0), false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                savedUri = null
                view.findViewById<TextView>(R.id.detail_save).setText(R.string.save)
            }
        })
        view.findViewById<View>(R.id.detail_close).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.detail_share).setOnClickListener { share() }
        view.findViewById<View>(R.id.detail_save).setOnClickListener { save() }
    }

    private fun currentPhoto(): File = photos[requireView().findViewById<ViewPager2>(R.id.detail_pager).currentItem]

    private suspend fun savedPhoto(): Uri {
        val controller = CloseChannelController.getInstance(requireActivity().application)
        val photo = currentPhoto()
        return savedUri ?: withContext(Dispatchers.IO) { controller.imageService.saveToGallery(photo) }.also { savedUri = it }
    }

    /** Offers the photo shown to other apps through the share sheet. */
    fun share() {
        lifecycleScope.launch {
            val send = Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, savedPhoto())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, getString(R.string.share_image)))
        }
    }

    /** Copies the photo shown into the gallery; the save button then says Saved. */
    fun save() {
        lifecycleScope.launch {
            savedPhoto()
            view?.findViewById<TextView>(R.id.detail_save)?.setText(R.string.saved)
        }
    }

    private inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                contentDescription = parent.context.getString(R.string.chat_photo)
            },
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            BitmapFactory.decodeFile(photos[position].path)?.let { (holder.itemView as ImageView).setImageBitmap(it) }
        }
    }

    companion object {
        const val TAG = "ChatMessageDetailFragment"
        const val ARGS_CHAT_MESSAGE_UUID = "ARGS_CHAT_MESSAGE_UUID"

        @JvmStatic
        fun newInstance(uuid: String) = ChatMessageDetailFragment().apply { arguments = bundleOf(ARGS_CHAT_MESSAGE_UUID to uuid) }
    }
}
