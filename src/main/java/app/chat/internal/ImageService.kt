package app.chat.internal

import android.app.Application
import com.garnoro.close.api.facade.ImageApiFacade

/** The chat's image service as the shop products' repository takes it; the photos are ImageRepository's. */
class ImageService(private val application: Application, private val imageApiFacade: ImageApiFacade)
