package base

import androidx.fragment.app.Fragment

/** The chat SDK's own screens' base fragment (the image pager, the product purchase screen). */
open class BaseFragment : Fragment()
