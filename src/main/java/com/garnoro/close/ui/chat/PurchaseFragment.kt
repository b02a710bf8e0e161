package com.garnoro.close.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.thecloseapp.close.channel.sdk.CloseChannelController
import events.tracx.courseduduc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app user's purchased items (type ITEM) or tickets (type TICKET) of a show, with their properties. */
class PurchaseFragment : Fragment(R.layout.fragment_purchase) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val showId = requireArguments().getLong(ARG_SHOW_ID)
        val type = requireArguments().getString(ARG_TYPE)
        val controller = CloseChannelController.getInstance(requireActivity().application)
        view.findViewById<View>(R.id.purchase_close).setOnClickListener { parentFragmentManager.popBackStack() }
        viewLifecycleOwner.lifecycleScope.launch {
            val collections = try {
                withContext(Dispatchers.IO) { controller.showService.getPurchasedItems(showId) }.filter { it.type == type }
            } catch (e: Exception) {
                return@launch
            }
            val rows = view.findViewById<LinearLayout>(R.id.purchase_items)
            val inflater = LayoutInflater.from(view.context)
            for (collection in collections) {
                for (item in collection.items.orEmpty()) {
                    (inflater.inflate(R.layout.item_heading, rows, false) as TextView).also { rows.addView(it) }.text =
                        listOfNotNull(item.name, item.code).joinToString(" · ")
                    for ((name, value) in item.properties.orEmpty()) {
                        (inflater.inflate(R.layout.item_purchased_item_placeholder, rows, false) as TextView)
                            .also { rows.addView(it) }.text = "$name: $value"
                    }
                }
            }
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
