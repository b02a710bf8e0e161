package gt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.flags.AppFlags
import events.tracx.courseduduc.R

/**
 * The event profile's cards: a selfie card ([onSelfie]) and a card sharing the result ([onShare]);
 * [header] and [footer] are optional views above and below; [onShown] and [onClosed] are the cards' callbacks.
 */
class EventTourAdapter(
    private val onSelfie: (Any?) -> Unit,
    private val onShare: (Any?) -> Unit,
    private val header: View?,
    private val footer: View?,
    private val onShown: () -> Unit,
    private val onClosed: () -> Unit,
) : RecyclerView.Adapter<EventTourAdapter.Card>() {

    private val cards = listOf(R.string.profile_item_selfie, R.string.profile_item_share_result)

    class Card(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Card(LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false))

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: Card, position: Int) {
        holder.title.setText(cards[position])
        holder.itemView.setOnClickListener { if (position == 0) onSelfie(null) else onShare(null) }
    }

    companion object {
        /** The share screen's arguments: the selected event. */
        fun shareArguments(): Bundle = bundleOf("eventId" to AppFlags.currentEventId())
    }
}
