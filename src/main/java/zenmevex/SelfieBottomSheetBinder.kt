package zenmevex

import android.view.View
import nu.veldezo.event_core.databinding.FragmentZenmeVexBottomSheetBinding

/**
 * Wraps an already inflated view; throws if an expected child view is missing.
 */
fun bindViewTree(view: View): FragmentZenmeVexBottomSheetBinding = FragmentZenmeVexBottomSheetBinding.bind(view)
