/*
 * Loads a show's purchased item collections on the IO dispatcher, keeps those whose type equals
 * the type argument, and shows every item in them as one page of a ViewPager. newInstance writes
 * the show id and type that onViewCreated reads back, and the close button pops the parent
 * manager's back stack.
 */
package com.garnoro.close.ui.chat

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.chat.ui.PurchasedItemsAdapter
import com.thecloseapp.close.channel.sdk.CloseChannelController
import events.tracx.courseduduc.R
import fragments.HostFragment
import items.PurchasedItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app user's purchased items (type ITEM) or tickets (type TICKET) of a show, one page each. */
class PurchaseFragment : HostFragment(R.layout.fragment_purchase) {
    /**
     * Set only in onViewCreated, so reading it any earlier throws.
     */
    lateinit var adapter: PurchasedItemsAdapter
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val showId = requireArguments().getLong(ARG_SHOW_ID)
        val type = requireArguments().getString(ARG_TYPE)
        val controller = CloseChannelController.getInstance(requireActivity().application)
        adapter = PurchasedItemsAdapter(this, requireContext())
        view.findViewById<ViewPager>(R.id.purchase_pager).adapter = adapter
        view.findViewById<View>(R.id.purchase_close).setOnClickListener { parentFragmentManager.popBackStack() }
        // The load is tied to the view's lifecycle, so it is cancelled when the view is destroyed
        // and never writes into a dead pager.
        viewLifecycleOwner.lifecycleScope.launch {
            val collections = try {
                // A null type argument keeps only the collections whose own type is null.
                withContext(Dispatchers.IO) { controller.showService.getPurchasedItems(showId) }.filter { it.type == type }
            } catch (e: Exception) {
                // On any failure the pager keeps the adapter's initial items.
                return@launch
            }
            // For example, collections holding 2 and 3 items give 5 pages, and a null item list
            // adds none.
            adapter.items = collections.flatMap { it.items.orEmpty() }.map { PurchasedItemData(it) }
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val ARG_SHOW_ID = "showId"
        const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(showId: Long, type: String?) = PurchaseFragment().apply {
            arguments = bundleOf(ARG_SHOW_ID to showId, ARG_TYPE to type)
        }
    }
}
