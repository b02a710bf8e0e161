package sponsors

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment

/**
 * The sponsor sheet's callbacks, by [id]: 0 opens a tapped sponsor's website, 1 shows the stored
 * sponsor categories (and ends the progress).
 */
class SponsorListCallbacks(private val fragment: SponsorListBottomSheetFragment, private val id: Int) : (Sponsor) -> Unit, Observer<Any?> {

    override fun invoke(sponsor: Sponsor) {
        val url = sponsor.url ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onChanged(value: Any?) {
        val categories = (value as List<*>?).orEmpty().filterIsInstance<SponsorCategory>()
        fragment.binding.progressBar.isVisible = false
        fragment.adapter.update(categories)
    }
}
