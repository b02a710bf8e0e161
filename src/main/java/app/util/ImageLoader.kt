package app.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The split stats rows' helpers. */
object ImageLoader {
    /** [distance] in metres as km with one decimal ("21.1 km"); [showKmOnly] keeps it in km below one km too. */
    fun formatDistance(context: Context, distance: Double, showKmOnly: Boolean): String =
        if (showKmOnly || distance >= 1000) "%.1f km".format(distance / 1000) else "%.0f m".format(distance)

    /** Runs [block] each time [owner] reaches [state], cancelled when it drops below; the launched job. */
    fun launchRepeatingOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend () -> Unit): Job =
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(state) { block() } }
}
