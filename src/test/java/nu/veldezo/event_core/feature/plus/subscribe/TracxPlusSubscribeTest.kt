/*
 * Drives TracxPlusSubscribeFragment with a PlayBillingStandIn swapped in through
 * BillingLifecycle.clientFactory. openSubscribe installs the factory, launches on event 101 and
 * opens the screen. It waits for billing's products, then rebuilds the view so Compose draws them.
 * The Compose content is read through its semantics tree: nodes collects the merged nodes, texts
 * reads their Text, and click invokes their OnClick action directly. tearDown puts the factory
 * that was there before back, so later tests get the usual client.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.preferences.PreferenceHolder
import billing.BillingLifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayBillingStandIn
import events.tracx.courseduduc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** The plus subscribe screen (opened by its graph id: nothing in the code opens it) on the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class TracxPlusSubscribeTest {
    private val run = ScreenRun()
    /**
     * The factory in place when the test is built is saved here; clientFactory is shared, and
     * leaving the replacement set would carry it into other tests.
     */
    private val playsOwn = BillingLifecycle.clientFactory
    private lateinit var standIn: PlayBillingStandIn

    @After
    fun tearDown() {
        BillingLifecycle.clientFactory = playsOwn
        run.close()
    }

    private fun openSubscribe(): TracxPlusSubscribeFragment {
        // The lambda keeps the client it builds in standIn, so a test can later add purchases to
        // the account with ownPurchase.
        BillingLifecycle.clientFactory = { _, listener -> PlayBillingStandIn(listener).also { standIn = it } }
        PreferenceHolder.eventId = 101
        val main = run.launch()
        main.navController.navigate(R.id.tracxPlusSubscribeFragment)
        run.settle(1500)
        val screen = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as TracxPlusSubscribeFragment
        // The products come from billing off the main thread. Compose's frames here may still be bound to an
        // earlier test's main thread, so the screen's view is made again (as on coming back to it) once they are in.
        val state = ViewModelProvider(screen)[TracxPlusSubscribeFragmentViewModel::class.java].products
        // Settles 100 ms at a time until products is non-empty, for at most 40 steps (4 s); once
        // products arrive, the remaining iterations do nothing.
        repeat(40) { if (state.value.products.isEmpty()) run.settle(100) }
        screen.remake()
        return screen
    }

    private fun TracxPlusSubscribeFragment.remake() {
        // Detaching and reattaching with commitNow tears down and rebuilds the view synchronously,
        // while the fragment and its view model stay.
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
        run.settle(500)
    }

    /**
     * The ComposeView's first child is its root; mergingEnabled folds descendants' texts into the
     * merged node, so a clickable row carries its label's text.
     */
    private fun TracxPlusSubscribeFragment.nodes(): List<SemanticsNode> =
        ((requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Nodes without a Text property give an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    private fun TracxPlusSubscribeFragment.click(text: String) {
        // The first node that shows the text and has OnClick is clicked; if none exists, first
        // throws NoSuchElementException.
        nodes().first { text in it.texts() && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        run.settle(500)
    }

    @Test
    fun theScreenListsBillingsProductsGetAccessEndsUnpaidAndRestoreFindsOnlyWhatTheAccountOwns() {
        val screen = openSubscribe()
        // viewModelFactory is read as the billing object whose billingClient and purchases the
        // assertions check.
        val billing = screen.viewModelFactory

        assertEquals(BillingClient.ConnectionState.CONNECTED, billing.billingClient.connectionState)
        val shown = screen.nodes().flatMap { it.texts() }
        assertTrue(shown.toString(), listOf("One event", "€4.99", "Unlimited events", "€29.99", "Restore purchases").all { it in shown })

        screen.click("Get access")
        // Tapping Get access leaves purchases empty.
        assertEquals(emptyList<Any>(), billing.purchases.value)

        screen.click("Restore purchases")
        assertEquals(emptyList<Any>(), billing.purchases.value)

        // Only once the account owns an unlimited_events subscription with this token does Restore
        // purchases list it.
        standIn.ownPurchase("unlimited_events", BillingClient.ProductType.SUBS, "token-1")
        screen.click("Restore purchases")
        assertEquals(listOf("unlimited_events"), billing.purchases.value.flatMap { it.products })
    }

    @Test
    fun thePlansAreListedWithTheirBillingAndATapPicksOne() {
        val screen = openSubscribe()
        // Collects the texts of the nodes marked Selected.
        fun picked() = screen.nodes().filter { it.config.getOrElse(SemanticsProperties.Selected) { false } }.flatMap { it.texts() }
        val shown = screen.nodes().flatMap { it.texts() }
        assertTrue(shown.toString(), listOf("One-time purchase", "Billed annually").all { it in shown })
        assertTrue(picked().toString(), "One event" in picked())

        screen.click("Unlimited events")
        // The view is rebuilt after the tap so that the selection is drawn before it is read.
        screen.remake()
        assertTrue(picked().toString(), "Unlimited events" in picked() && "One event" !in picked())
        val state = ViewModelProvider(screen)[TracxPlusSubscribeFragmentViewModel::class.java].products.value
        assertEquals("unlimited_events", state.selectedProduct?.productDetails?.productId)
    }
}
