/*
 * Keeps the subscribe screen's state: the product list and the selected plan, both in one
 * SubscribeState flow. Products load from InAppProductsRepository on creation and again whenever
 * load is called; selectPlan writes only the selected product. Each update copies the current
 * state, so changing one field keeps the others.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import androidx.lifecycle.ViewModel
import app.dispatch2.PurchaseOption
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.InAppProductsRepository
import subscribe.SubscribeState

@HiltViewModel
class TracxPlusSubscribeFragmentViewModel @Inject constructor(
    private val inAppProductsRepository: InAppProductsRepository
) : ViewModel() {

    /**
     * Starts with no products and both optional fields null until the first load finishes.
     */
    val productsState = MutableStateFlow(SubscribeState(emptyList(), null, null))
    val products = productsState.asStateFlow()

    init {
        // Runs in viewModelScope, so the load is cancelled if the ViewModel is cleared before it
        // returns; missing data becomes an empty list.
        viewModelScope.launch {
            productsState.value = productsState.value.copy(
                products = inAppProductsRepository.getInAppProducts().data.orEmpty()
            )
        }
    }

    /** Picks [plan] (subscribe/ui's SelectPlanReference): get access buys it. */
    fun selectPlan(plan: PurchaseOption) {
        productsState.value = productsState.value.copy(selectedProduct = plan.product)
    }

    /** Asks billing for the products again (subscribe/ui's LaunchScopeReference). */
    suspend fun load() {
        // Replaces only the product list; a null result clears it to empty and keeps the current
        // selection.
        productsState.value = productsState.value.copy(products = inAppProductsRepository.getInAppProducts().data.orEmpty())
    }
}
