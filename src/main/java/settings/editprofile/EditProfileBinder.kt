/*
 * Builds the edit-profile binding from a root view. It looks up five required children in a fixed
 * order and fails on the first one that is absent.
 */
package settings.editprofile

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentSettingsEditProfileBinding
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventActionButton
import bindings.ViewFinder

object EditProfileBinder : (View) -> FragmentSettingsEditProfileBinding {
    override fun invoke(p0: View): FragmentSettingsEditProfileBinding {
        // id is updated before each lookup. When a lookup returns null, the nested checks fall
        // through with id still naming the missing view. For example, if back is found but content
        // is not, the message names content.
        var id = R.id.back
        val back = ViewFinder.findChildViewById(R.id.back, p0) as EventActionButton?
        if (back != null) {
            id = R.id.content
            val content = ViewFinder.findChildViewById(R.id.content, p0) as LinearLayout?
            if (content != null) {
                id = R.id.loadingIndicator
                val loadingIndicator = ViewFinder.findChildViewById(R.id.loadingIndicator, p0) as ProgressBar?
                if (loadingIndicator != null) {
                    id = R.id.loadingOverlay
                    val loadingOverlay = ViewFinder.findChildViewById(R.id.loadingOverlay, p0) as FrameLayout?
                    if (loadingOverlay != null) {
                        id = R.id.recycler
                        val recycler = ViewFinder.findChildViewById(R.id.recycler, p0) as RecyclerView?
                        if (recycler != null) {
                            // The root itself must be a FrameLayout. Any other type throws
                            // ClassCastException instead of the missing-view message below.
                            return FragmentSettingsEditProfileBinding(
                                p0 as FrameLayout,
                                back,
                                content,
                                loadingIndicator,
                                loadingOverlay,
                                recycler,
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
