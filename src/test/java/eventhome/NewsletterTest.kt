/*
 * Checks the newsletter sheet against the ProfileRepository taken from the Hilt application
 * component. openSheet stores a name and an email in the profile's event settings before
 * navigating, so the sheet opens prefilled. newsletterOnServer reads back the newsletter flag
 * after a profile refresh. The tests sign up, refuse bad addresses and dismiss, then check both
 * the server flag and where navigation ends.
 */
package eventhome

import android.widget.Button
import android.widget.TextView
import app.di2.AppComponent
import app.preferences.PreferenceHolder
import app.repository.ProfileRepository
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.internal.GeneratedComponentManager
import events.tracx.courseduduc.R
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** The newsletter sheet, in the graph under its id, on the stand-in's profile. */
@RunWith(RobolectricTestRunner::class)
class NewsletterTest {
    private val home = EventHomeRun()

    @After
    fun tearDown() = home.close()

    /**
     * Casts the application to Hilt's GeneratedComponentManager to reach AppComponent, whose
     * provider yields the repository on each access.
     */
    private val profiles
        get() = ((ScreenRun.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).profileRepository.get() as ProfileRepository

    private fun openSheet(): android.view.View {
        home.start()
        // The trailing space on the first name checks that the sheet joins the two names with a
        // single space.
        runBlocking { profiles.updateEventSettings(mapOf("first_name" to "Ann ", "last_name" to "Smit", "email" to "ann@example.org")) }
        home.navigate(R.id.newsletterBottomSheetFragment)
        return home.shown.requireView()
    }

    /**
     * Refreshes the profile on every call, so it reports what sign-up sent; it gives null when the
     * refresh returns no data.
     */
    private fun newsletterOnServer() = runBlocking { profiles.refreshProfile().data?.eventSettings?.newsletter }

    @Test
    fun sheetIsPrefilledFromTheProfileAndSignsItUp() {
        val sheet = openSheet()

        assertEquals("Ann Smit", sheet.findViewById<TextView>(R.id.person_name).text.toString())
        assertEquals("ann@example.org", sheet.findViewById<TextInputLayout>(R.id.email_text_field).editText!!.text.toString())
        // Shown now, so not again for 24 hours.
        val hidden = PreferenceHolder.DO_NOT_SHOW_NEWSLETTER_MODAL!!
        // The window from 23 to 25 hours allows for the time the test takes to run.
        assertTrue(hidden.isAfter(ZonedDateTime.now().plusHours(23)) && hidden.isBefore(ZonedDateTime.now().plusHours(25)))

        // The address as the user corrected it is the one signed up.
        sheet.findViewById<TextInputLayout>(R.id.email_text_field).editText!!.setText("ann.smit@example.org")
        sheet.findViewById<Button>(R.id.sign_up_button).performClick()
        // Lets the sign-up request finish and the sheet navigate away before the server is read.
        home.passTime()

        assertEquals(true, newsletterOnServer())
        // The corrected address also replaces the profile's own email.
        assertEquals("ann.smit@example.org", runBlocking { profiles.refreshProfile().data?.email })
        assertEquals(R.id.timeline, home.destination)
    }

    @Test
    fun anEmptyOrMalformedEmailIsRefused() {
        val sheet = openSheet()
        val field = sheet.findViewById<TextInputLayout>(R.id.email_text_field)

        for (email in listOf("", "ann@", "ann.example.org")) {
            // Clears the error each round, so a message left from the previous address cannot
            // satisfy the check.
            field.error = null
            field.editText!!.setText(email)
            sheet.findViewById<Button>(R.id.sign_up_button).performClick()
            home.passTime()
            // The refused address is used as the assertion's message, so a failure names the
            // address.
            assertEquals(email, "Please enter a valid email address", field.error)
        }
        // None of the three attempts reached the server, and the sheet stayed open.
        assertEquals(false, newsletterOnServer())
        assertEquals(R.id.newsletterBottomSheetFragment, home.destination)
    }

    @Test
    fun notNowClosesTheSheetWithoutSigningUp() {
        val sheet = openSheet()

        sheet.findViewById<Button>(R.id.button_not_now).performClick()
        home.passTime()

        assertEquals(R.id.timeline, home.destination)
        assertEquals(false, newsletterOnServer())
    }
}
