/*
 * Shows one replay passing with live timing. On creation, the holder attaches an image loader tied
 * to the replay callback and colours the donut with the primary colour from SettingsManager.
 * bindTiming suspends on measureFunction to get a progress value and a duration. From these and
 * the total, it fills the status text, the donut and the time text. clear releases the image
 * request and drawable when the holder is recycled.
 */
package replay

import androidx.lifecycle.k0_2
import bindings.ReplayPassingBinding
import callbacks.ReplayCallback
import display.attachImageLoader
import display.toTimeSpan
import events.tracx.courseduduc.R
import holders.Recyclable
import imaging.ImageRequests
import kotlin.reflect.jvm.internal.impl.types.c_2
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.TimingLoopType
import recycler.BaseViewHolder
import settings.SettingsManager
import java.time.Duration

class ReplayPassingViewHolder(
    val binding: ReplayPassingBinding,
    val lifecycleOwner: k0_2,
    val measureFunction: suspend (ReplayPassing) -> Pair<Double, Duration>,
    replayCallback: ReplayCallback,
) : BaseViewHolder(binding.root), Recyclable {

    var updateJob: Job? = null

    init {
        this.attachImageLoader(replayCallback)
        binding.donut.finishedStrokeColor = SettingsManager.getPrimaryColor()
    }

    /**
     * Bind timing data to the UI views.
     */
    suspend fun bindTiming(passing: ReplayPassing, total: Double) {
        // finish is read in the same unit as total, and during is the Duration shown in the time
        // field.
        val (finish, during) = measureFunction(passing)
        val context = binding.root.context
        val loopType = passing.timingLoopType

        // Finished cyrato show only the total. Others show the measured value against the total.
        binding.status.text = when (loopType) {
            TimingLoopType.FINISH -> {
                context.getString(
                    R.string.general_participant_status_after_finished,
                    total.toTimeSpan(context, true)
                )
            }
            else -> {
                context.getString(
                    R.string.general_participant_status_during,
                    finish.toTimeSpan(context, asMinutes = false, 2),
                    total.toTimeSpan(context, asMinutes = true)
                )
            }
        }

        // For example, finish 30.0 with total 120.0 gives progress 0.25. A zero total makes the
        // division infinite or NaN.
        binding.donut.progress = (finish / total).toFloat()
        // formats the remaining duration text
        binding.time.text = c_2.j(during, false, loopType == TimingLoopType.FINISH, null, 22)
    }

    /**
     * Drops both the pending request and the shown drawable, so a reused holder does not display
     * the previous passing's image.
     */
    override fun clear() {
        val image = binding.image
        ImageRequests.clear("image", image, image)
        binding.image.setImageDrawable(null)
    }
}
