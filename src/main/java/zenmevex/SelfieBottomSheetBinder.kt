/*
 * Wraps an already inflated bottom sheet view in its generated binding.
 */
package zenmevex

import android.view.View
import databinding.FragmentSelfieActionBottomSheetBinding as FragmentZenmeVexBottomSheetBinding

fun bindViewTree(view: View): FragmentZenmeVexBottomSheetBinding = FragmentZenmeVexBottomSheetBinding.bind(view)
