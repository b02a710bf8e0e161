package app.chat.ui2

import android.graphics.drawable.Drawable
import androidx.camera.extensions.internal.sessionprocessor.d_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Shows a photo group's "+n" overlay once its second photo, which the overlay covers, has loaded. */
class GroupImageLoadListener(private val holder: ChatMessageViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        d_2.v(holder.viewHolder.groupOverlay)
        return false
    }
}
