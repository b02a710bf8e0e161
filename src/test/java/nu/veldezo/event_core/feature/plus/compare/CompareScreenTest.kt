package nu.veldezo.event_core.feature.plus.compare

import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** Compare (job 84): the raceReplay graph's start screen (nothing in the code opens it), on the stand-in's race 201. */
@RunWith(RobolectricTestRunner::class)
class CompareScreenTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun compareShowsTheParticipantAndTheRaceFromTheStandInBelowTheSystemBars() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        // The tracking tab stores the event's races, Anna's detail sheet stores her (as the screens before a compare do).
        main.binding.bottomNav.selectedItemId = R.id.tracking
        run.settle(1500)
        main.navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to 1001L))
        run.settle(1500)
        main.navController.navigate(R.id.raceReplay, bundleOf("participantId" to 1001L, "raceId" to 201L))
        run.settle(2000)
        assertEquals(R.id.compareFragment, main.navController.currentDestination?.id)
        val screen = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<CompareFragment>().single()
        val viewModel = ViewModelProvider(screen)[CompareViewModel::class.java]
        viewModel.raceState.observeForever {}
        run.settle(500)

        assertEquals(1001L, (viewModel.participantState.value as Participant).id)
        assertEquals(201L, (viewModel.raceState.value as Race).id)

        // Case 12 of FragmentInsetsListener: the toolbar keeps clear of the system bars.
        val bars = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 63, 7, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(screen.binding.root, bars)
        val margins = screen.binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(5, 63, 7, 0), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))
    }
}
