package imageoptions

import android.util.Size
import com.bumptech.glide.request.RequestOptions

/** Loads a card's picture at its own size in pixels, when known (the row keeps its shape while it loads). */
class ImageTransform(dimension: Size?) : RequestOptions() {
    init {
        if (dimension != null && dimension.width > 0 && dimension.height > 0) override(dimension.width, dimension.height)
    }
}
