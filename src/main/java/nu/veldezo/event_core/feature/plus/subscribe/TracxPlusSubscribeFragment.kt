/*
 * Hosts the Compose subscribe screen and ties BillingLifecycle to this fragment's lifecycle. The
 * screen reads products from the ViewModel; the get access and restore actions call billing
 * directly, and plan selection goes through SelectPlanReference to the ViewModel.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import billing.BillingLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.lazyNavController
import subscribe.ui.SelectPlanReference

@AndroidEntryPoint
class TracxPlusSubscribeFragment : Hilt_TracxPlusSubscribeFragment() {

    @Inject
    lateinit var viewModelFactory: BillingLifecycle

    private val viewModel by viewModels<TracxPlusSubscribeFragmentViewModel>()

    private val navController by lazyNavController()

    /** Billing connects with this screen (nothing else starts it) and queries the products. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate so billing follows this fragment's lifecycle from creation onward and
        // stops when it is destroyed.
        lifecycle.addObserver(viewModelFactory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle, not when the view is detached,
            // so it outlives short detaches inside the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState makes the screen recompose whenever the product state changes.
                SubscribeScreen(
                    products = viewModel.products.collectAsState().value,
                    onGetAccess = {
                        viewModelFactory.attemptSubscription(it.productDetails, requireActivity(), it.offerToken)
                    },
                    onRestore = {
                        viewModelFactory.restorePurchase()
                    },
                    onSelect = SelectPlanReference(viewModel),
                )
            }
        }
    }
}
