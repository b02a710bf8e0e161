package screens

import app.chat.ui.PurchaseViewModel
import base.BaseFragment
import items.ProductItem
import paging.PagingSelector

/**
 * The shop's product purchase screen, as PageSelectedListener (kind 1) reads it: its product pages,
 * the page shown, their indicator and the view model with the product tracked. No file opens it yet.
 */
class PurchaseFragment : BaseFragment() {
    @JvmField
    var selectedPage: Int? = null

    lateinit var pagingSelector: PagingSelector

    @JvmField
    var viewModel: PurchaseViewModel? = null

    @JvmField
    val items = ArrayList<ProductItem>()
}
