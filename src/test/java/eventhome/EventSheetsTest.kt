package eventhome

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.flags.AppFlags
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import events.tracx.courseduduc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event home's sheets that no file of the first commit opens, each from its graph id with event 101 selected. */
@RunWith(RobolectricTestRunner::class)
class EventSheetsTest {
    private val home = EventHomeRun()

    @After
    fun tearDown() = home.close()

    @Test
    fun startNumberInfoOpensExpandedWithTheEventsLinkColour() {
        home.start()
        home.navigate(R.id.startNumberInfoBottomSheetFragment)

        val sheet = home.shown as DialogFragment
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet.requireDialog() as BottomSheetDialog).behavior.state)
        assertTrue(home.texts().toString(), "Your start number" in home.texts())
        assertEquals(AppFlags.primaryColor(), sheet.requireView().findViewById<TextView>(R.id.info_text).linkTextColors.defaultColor)
    }
}
