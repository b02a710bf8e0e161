/*
 * Shows a pager of purchased items, one page per entry in items, each page a placeholder
 * RelativeLayout into which the default item template is inflated and filled. instantiateItem
 * inflates the placeholder, binds it when its position is in range, caches it in viewsByPosition
 * and adds it to the container. destroyItem only detaches the view and leaves the cache entry in
 * place. notifyDataSetChanged rebinds every cached page against the current items before the
 * superclass runs, so callers should assign items first and then call notifyDataSetChanged.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter

import catalog.PurchasableType

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.signature.ObjectKey

import entities.ImageReference

import events.tracx.courseduduc.R
import events.tracx.courseduduc.databinding.ItemPurchasedItemPlaceholderBinding
import events.tracx.courseduduc.databinding.ItemPurchasedItemTemplateDefaultBinding
import events.tracx.courseduduc.databinding.ItemPurchasedPropertyValueHorizontalBinding

import fragments.HostFragment

import items.PurchasedItemData

import pricing.formatAsPriceString

import types.ProcessedPropertyType

class PurchasedItemsAdapter(
    fragment: HostFragment,
    private val context: Context
): PagerAdapter() {

    var items: List<PurchasedItemData?> = listOf()
    /**
     * Keyed by pager position and never pruned in this class, so pages that were destroyed are
     * still rebound on the next notifyDataSetChanged.
     */
    private val viewsByPosition = hashMapOf<Int, View>()

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = LayoutInflater.from(context).inflate(R.layout.item_purchased_item_placeholder, container, false) as RelativeLayout

        val view = ItemPurchasedItemPlaceholderBinding.bind(item)
        // Out-of-range positions get an empty placeholder instead of an IndexOutOfBoundsException
        // from bindItem.
        if (position < items.size)
            bindItem(view, position)

        viewsByPosition[position] = item
        container.addView(item)
        return item
    }

    private fun bindItem(placeholder : ItemPurchasedItemPlaceholderBinding,
                         position: Int) {

        // A null entry returns before the placeholder is cleared, so rebinding a null entry leaves
        // whatever the page showed before.
        val item = items[position] ?: return
        val type = item.purchase.purchasable().typeId
        // Every purchasable type is currently shown with the default template
        val purchasableType = PurchasableType.values().firstOrNull { it.value == type }

        // Clearing first stops repeated binds of the same page from stacking several templates
        // inside the placeholder.
        placeholder.root.removeAllViews()
        val b = ItemPurchasedItemTemplateDefaultBinding.inflate(LayoutInflater.from(context), placeholder.root, true)

        val p = item.purchase.purchasable()
        val properties = item.processedProperties
        when {
            // If the key is present with a null value, the image view is made visible but nothing
            // is loaded; a value of another type makes the cast throw.
            properties.containsKey(ProcessedPropertyType.PURCHASED_ITEM_PROOF) -> {
                b.proofImageView.isVisible = true
                (properties[ProcessedPropertyType.PURCHASED_ITEM_PROOF] as ImageReference?)
                    ?.let {
                        Glide.with(context)
                            .load(it.url)
                            .signature(ObjectKey(it.signatureKey))
                            .priority(Priority.NORMAL)
                            .into(b.proofImageView)
                    }
            }
            else -> d_2.m(b.proofImageView)
        }
        when {
            properties.containsKey(ProcessedPropertyType.PURCHASED_ITEM_ARTWORK) -> {
                b.artworkImageView.isVisible = true
                (properties[ProcessedPropertyType.PURCHASED_ITEM_ARTWORK] as ImageReference?)
                    ?.let {
                        Glide.with(context)
                            .load(it.url)
                            .signature(ObjectKey(it.signatureKey))
                            .priority(Priority.NORMAL)
                            .into(b.artworkImageView)
                    }
            }
            else -> d_2.m(b.artworkImageView)
        }

        // The code block appears when either code is non-empty, and both fields are passed on even
        // when only one has content.
        if (p.scanCode.isNullOrEmpty().not() || p.humanReadableCode.isNullOrEmpty().not()) {
            b.codeContent.isVisible = true
            d_2.n(b.scanCode, p.scanCode)
            d_2.n(b.humanReadableCode, p.humanReadableCode)
        } else {
            d_2.m(b.codeContent)
        }

        d_2.n(
            b.purchasedItemName,
            {
                // The title joins name and price. Price null or 0 gives only the name; name null
                // with price 5 gives only the formatted price; both give "name price"; both
                // missing pass null.
                val amount = p.price
                val price =
                    if (amount == null || amount <= 0) null else amount.formatAsPriceString(
                        p.currency
                    )
                if (price == null) p.name else if (p.name == null) price else "${p.name} $price"
            }()
        )
        if (p.description.isNullOrEmpty()) {
            d_2.m(b.purchasedItemDescriptionContent)
        } else {
            b.purchasedItemDescriptionContent.isVisible = true
            d_2.n(b.purchasedItemDescription, p.description)
        }

        // sortedBy is stable, so properties keep their original order within a section, and
        // grouping makes each section header appear once. Null sections sort first.
        val propertiesList = item.purchase.properties.sortedBy {
            it.section
        }
        if (propertiesList.isEmpty()) {
            d_2.m(b.purchaseItemProperties)
        }
        else {
            b.purchaseItemProperties.isVisible = true
            b.purchaseItemProperties.removeAllViews()
            // Starting at null means properties with no section get no header. For example,
            // sections B, null, A render as the null row, then header A, then header B.
            var currentSection: String? = null
            propertiesList.forEach {
                if (it.section != currentSection) {
                    b.purchaseItemProperties.addView(
                        (LayoutInflater.from(context)
                            .inflate(R.layout.item_purchased_property_header, b.purchaseItemProperties, false) as TextView)
                            .apply { text = it.section }
                    )
                    currentSection = it.section
                }
                b.purchaseItemProperties.addView(
                    ItemPurchasedPropertyValueHorizontalBinding.inflate(LayoutInflater.from(context), b.purchaseItemProperties, false)
                        .apply {
                            propertyName.text = it.name
                            propertyValue.text = it.value
                        }.root
                )
            }
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Only RelativeLayouts are returned from instantiateItem; any other object would make this
        // cast throw.
        return view == `object` as RelativeLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // Rebinds the pages that are already instantiated before notifying
    override fun notifyDataSetChanged() {
        // Only indices still inside the new items are rebound; cached pages past the new size are
        // left as they are.
        items.forEachIndexed { index, owner ->
            viewsByPosition[index]?.let {
                bindItem(ItemPurchasedItemPlaceholderBinding.bind(it as RelativeLayout), index)
            }
        }
        super.notifyDataSetChanged()
    }
}
