package app.chat.ui

import entities.ChatLiteMessage
import images.ImageKey
import model.ImageInfo

/**
 * ChatViewModel's two callbacks, by kind: 0 takes the chat's queued messages (chat id, list) and 1 a
 * queued photo that was loaded (its key and image); each then rebuilds the queued rows.
 */
class ImageLoadCallback(private val viewModel: ChatViewModel, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                viewModel.chatId = first as Long
                @Suppress("UNCHECKED_CAST")
                viewModel.queuedMessages = second as List<ChatLiteMessage>
            }
            else -> viewModel.imageCache[first as ImageKey] = second as ImageInfo?
        }
        ChatViewModel.`access$refreshItems`(viewModel)
    }
}
