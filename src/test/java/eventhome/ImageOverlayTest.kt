/*
 * Opens the image overlay twice by its graph id with event 101 selected, once for each
 * ImageOverlayType, and checks that each shows its type's texts. Closing the top overlay leaves
 * the first one showing, whose type is read from its navigation args.
 */
package eventhome

import androidx.core.os.bundleOf
import events.tracx.courseduduc.R
import imageoverlay.ImageOverlayType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageOverlayTest {
    private val home = EventHomeRun()

    /**
     * Closes the ScreenRun directly, which is what EventHomeRun.close does.
     */
    @After
    fun tearDown() = home.run.close()

    @Test
    fun theOverlayShowsTheSelectedEventsTimelineOrTrackingPromo() {
        home.start()
        // Nothing in the first commit opens the overlay: it sits in the graph under its id.
        home.navigate(R.id.imageOverlayFragment, bundleOf("type" to ImageOverlayType.TIMELINE))
        assertEquals(listOf("Run the city", "42 km through Amsterdam"), home.texts())

        home.navigate(R.id.imageOverlayFragment, bundleOf("type" to ImageOverlayType.TRACKING))
        assertEquals(listOf("Live tracking", "Follow the runners", "Live positions on the course"), home.texts())

        home.shown.requireView().findViewById<android.view.View>(R.id.close_button).performClick()
        home.run.settle(500)
        // The close button pops the tracking overlay, so the fragment now shown is the timeline
        // overlay beneath it.
        assertEquals(ImageOverlayType.TIMELINE, (home.shown as nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment).args.value.type)
    }
}
