/*
 * Builds one inflated page per TicketPage for a ViewPager. Each page shows the ticket's name, code
 * and holder in the given text colour, over an optional placeholder image. Pages are rebuilt on
 * every data change, and a tap on a page calls clickListener.
 */
package ticketpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import callbacks.ViewHolderAction
import events.tracx.courseduduc.R
import tickets.TicketPage

/** A tickets card's pages: each ticket's name, code and holder, over a placeholder picture; a tap runs clickListener. */
class TicketPagerAdapter(private val textColor: Int, private val placeholderDrawableId: Int?, private val showProof: Boolean) : PagerAdapter() {
    @JvmField
    var items: List<TicketPage> = emptyList()

    @JvmField
    var clickListener: ViewHolderAction? = null

    override fun getCount() = items.size

    /**
     * The key object returned by instantiateItem is the page view itself, so identity comparison
     * is enough.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    /**
     * Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages after
     * items changes.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = items[position]
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_ticket_page, container, false)
        placeholderDrawableId?.let { view.findViewById<ImageView>(R.id.ticketImage).setImageResource(it) }
        val purchasable = page.ticket.purchasable
        // A missing purchasable leaves the name and code empty, not absent; all three texts get
        // textColor.
        listOf(R.id.ticketName to purchasable?.name, R.id.ticketCode to purchasable?.humanReadableCode, R.id.ticketHolder to page.holderName.text)
            .forEach { (id, text) -> view.findViewById<TextView>(id).apply { this.text = text; setTextColor(textColor) } }
        // The listener is read at tap time, so clickListener may be set or changed after pages
        // exist.
        view.setOnClickListener { clickListener?.invoke() }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
