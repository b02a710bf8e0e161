/*
 * Shows a paged list in which each Follower becomes a follower row and any other item becomes a
 * loader row. Binding a loader row calls onLoadMore, so scrolling down to the loader asks for the
 * next page. A follower row shows the name, an email subtitle, the image loaded with Coil, and an
 * initials placeholder that stays visible only when there is no image. Item diffing is handled by
 * MellaRelStatsDiffCallback.
 */
package app.followers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFollowerBinding
import app.insets.MellaRelStatsDiffCallback
import app.loader.inflateLoader
import coil.load
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Follower

class FollowersAdapter(
    val showRemoveButton: Boolean,
    val onRemoveClick: (item: Follower) -> Unit,
    val onLoadMore: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = MellaRelStatsDiffCallback(10)
    }

    /**
     * Returns 0 for a Follower and 1 for anything else, and onCreateViewHolder relies on these
     * same numbers to pick the holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Follower -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> FollowerViewHolder(
                ItemFollowerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), showRemoveButton, onRemoveClick
            )

            else -> parent.inflateLoader()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FollowerViewHolder -> {
                val item = getItem(position) as Follower
                with(holder.binding) {
                    with(holder.itemView.context) {
                        name.text = item.name.ifEmpty { getString(R.string.general_anonymous_user) }
                        subtitle.text = item.email
                        // The email shows only on screens that also show the remove button, and
                        // only when the follower has an email.
                        subtitle.isVisible = holder.showRemoveButton && item.email != null

                        image.load(item.image)

                        // Initials placeholder
                        val initials = item.name
                            .trim()
                            .split(" ")
                            .let {
                                // Takes the first character of the first word and of the last
                                // word. For example, "  ada lovelace " gives 'a' and 'l', which
                                // becomes "AL". A one-word name such as "Ada" uses the same word
                                // twice and gives "AA". An empty name splits to [""], which yields
                                // no characters and falls back to the short anonymous string.
                                listOfNotNull(it.firstOrNull()?.firstOrNull(), it.lastOrNull()?.firstOrNull())
                            }
                            .joinToString("")
                            .uppercase()
                            .ifEmpty { getString(R.string.general_anonymous_user_short) }

                        holder.binding.initials.text = initials
                        // The image is loaded even when it is null, and the initials show only in
                        // that case.
                        holder.binding.initials.isVisible = item.image == null
                    }
                }
            }

            else -> {
                // Runs every time a loader row is bound, including when it is rebound after
                // scrolling.
                onLoadMore()
            }
        }
    }
}
