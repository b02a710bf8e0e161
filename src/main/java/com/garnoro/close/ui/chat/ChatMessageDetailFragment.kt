package com.garnoro.close.ui.chat

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.thecloseapp.close.channel.sdk.CloseChannelController
import events.tracx.courseduduc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** A chat photo full screen, to share or save to the gallery. */
class ChatMessageDetailFragment : Fragment(R.layout.fragment_chat_message_detail) {
    val photo: File get() = File(requireArguments().getString(ARG_PATH)!!)

    /** The gallery entry once saved. */
    var savedUri: Uri? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BitmapFactory.decodeFile(photo.path)?.let { view.findViewById<ImageView>(R.id.detail_photo).setImageBitmap(it) }
        view.findViewById<View>(R.id.detail_close).setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<View>(R.id.detail_share).setOnClickListener { share() }
        view.findViewById<View>(R.id.detail_save).setOnClickListener { save() }
    }

    /** Offers the photo to other apps through the share sheet. */
    fun share() {
        val controller = CloseChannelController.getInstance(requireActivity().application)
        viewLifecycleOwner.lifecycleScope.launch {
            val uri = savedUri ?: withContext(Dispatchers.IO) { controller.imageService.saveToGallery(photo) }.also { savedUri = it }
            val send = Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, getString(R.string.share_image)))
        }
    }

    /** Copies the photo into the gallery; the save button then says Saved. */
    fun save() {
        val controller = CloseChannelController.getInstance(requireActivity().application)
        viewLifecycleOwner.lifecycleScope.launch {
            savedUri = withContext(Dispatchers.IO) { controller.imageService.saveToGallery(photo) }
            view?.findViewById<TextView>(R.id.detail_save)?.setText(R.string.saved)
        }
    }

    companion object {
        const val ARG_PATH = "path"

        @JvmStatic
        fun newInstance(path: String) = ChatMessageDetailFragment().apply { arguments = bundleOf(ARG_PATH to path) }
    }
}
