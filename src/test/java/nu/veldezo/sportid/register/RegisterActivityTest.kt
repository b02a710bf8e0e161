/*
 * Drives RegisterActivity under Robolectric in both of its forms and checks each outcome against
 * the server that StandInGraph runs. launch picks the form by whether a theme overlay is applied
 * before setup. register fills and submits the Material form. signedInProfile asks that server for
 * the profile of the session the app stored, so a test proves the account really exists there.
 * JUnit builds a new instance for each test, so each test has its own graph, which tearDown
 * closes.
 */
package nu.veldezo.sportid.register

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.preferences.AppPreferences
import app.preferences.PreferenceHolder
import app.repository.StandInGraph
import events.tracx.courseduduc.R
import java.net.HttpURLConnection
import java.net.URL
import nu.veldezo.shared.components.VeldezoInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    /**
     * With the SportIdMaterial overlay the activity hosts MaterialRegisterFragment directly;
     * without it, the nav-graph form. theThemesFlavourPicksTheForm checks both cases.
     */
    private fun launch(material: Boolean): RegisterActivity {
        val controller = Robolectric.buildActivity(RegisterActivity::class.java)
        // controller.get() gives the activity before any lifecycle call, so the style is already
        // applied when setup runs onCreate and the layout is inflated.
        if (material) controller.get().theme.applyStyle(R.style.ThemeOverlay_Courseduduc_SportIdMaterial, true)
        return controller.setup().get()
    }

    /** Fills the Material form as a user would, and taps register. */
    private fun register(email: String, password: String): RegisterActivity {
        val activity = launch(material = true)
        // In the Material flavour the form sits directly in R.id.content, not inside a
        // NavHostFragment.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as MaterialRegisterFragment
        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.firstNameInput).setText("Ada")
        view.findViewById<EditText>(R.id.lastNameInput).setText("Lovelace")
        view.findViewById<EditText>(R.id.emailInput).setText(email)
        view.findViewById<EditText>(R.id.passwordInput).setText(password)
        // The month is zero-based, as in DatePickerDialog's listener. So 1990, 2, 3 is 3 March
        // 1990, which the profile later shows as 1990-03-03.
        fragment.onDateSet(null, 1990, 2, 3)
        view.findViewById<CheckBox>(R.id.termsCheckbox).isChecked = true
        view.findViewById<CheckBox>(R.id.agreementCheckbox).isChecked = true
        // Checking that the button is enabled before the click makes an incomplete fill fail here,
        // instead of as a click that does nothing.
        assertTrue(view.findViewById<Button>(R.id.registerButton).isEnabled)
        view.findViewById<Button>(R.id.registerButton).performClick()
        return activity
    }

    /** The stand-in's profile of the account signed in. */
    private fun signedInProfile(): String {
        // The bearer token is the session that registration put in PreferenceHolder, so the
        // profile returned belongs to the account the app signed in with.
        val connection = URL(graph.server.apiUrl() + "profile").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + PreferenceHolder.sessionToken)
        return connection.inputStream.bufferedReader().readText()
    }

    /** The default form, as register_nav_graph hosts it. */
    private fun veldezoForm(activity: RegisterActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun theThemesFlavourPicksTheForm() {
        // Without the overlay, R.id.content holds a NavHostFragment, and the form is the primary
        // navigation fragment of its child manager.
        assertTrue(veldezoForm(launch(material = false)) is VeldezoRegisterFragment)
        val material = launch(material = true).supportFragmentManager.findFragmentById(R.id.content)
        assertTrue(material is MaterialRegisterFragment)
        // The terms text is compared literally, so any change to that string breaks this test.
        val terms = material!!.requireView().findViewById<android.widget.TextView>(R.id.termsText).text.toString()
        assertEquals("I accept the privacy policy and the terms and conditions", terms)
    }

    @Test
    fun registeringCreatesTheAccountSignsInAndFinishesOk() {
        val activity = register("ada@example.org", "engine1843")
        // Registration completes asynchronously, so the test waits for the activity to finish
        // itself before reading its result code.
        graph.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The stored "token" preference holds the session token inside a larger value, so the test
        // checks only that the token is contained.
        assertTrue(AppPreferences.defaultPreferences.getString("token", null)!!.contains(PreferenceHolder.sessionToken!!))

        // The stand-in holds the account, signed in with that session.
        val profile = signedInProfile()
        // The whole profile JSON is the assertion message, so a failure prints what the server
        // returned.
        assertTrue(profile, profile.contains("\"email\":\"ada@example.org\""))
        assertTrue(profile, profile.contains("\"date_of_birth\":\"1990-03-03\""))
    }

    @Test
    fun registeringThroughTheVeldezoFormCreatesTheAccountAndShowsSuccess() {
        val activity = launch(material = false)
        // This form's inputs are VeldezoInput views, and the text goes into the EditText each one
        // wraps.
        val form = veldezoForm(activity) as VeldezoRegisterFragment
        val view = form.requireView()
        fun type(id: Int, text: String) = view.findViewById<VeldezoInput>(id).editText.setText(text)
        type(R.id.firstName, "Alan")
        type(R.id.lastName, "Turing")
        type(R.id.email, "alan@example.org")
        type(R.id.password, "enigma1912")
        // With the month zero-based, this is 23 June 1912.
        form.onDateSet(null, 1912, 5, 23)
        view.findViewById<Button>(R.id.registerButton).performClick()
        val navController = form.findNavController()
        // This form does not finish the activity on success. It navigates to registerSuccess
        // inside register_nav_graph, so the test waits for that destination instead.
        graph.waitFor { navController.currentDestination?.id == R.id.registerSuccess }
        assertEquals(R.id.registerSuccess, navController.currentDestination?.id)

        val profile = signedInProfile()
        assertTrue(profile, profile.contains("\"first_name\":\"Alan\""))
        assertTrue(profile, profile.contains("\"email\":\"alan@example.org\""))
    }

    @Test
    fun aWeakPasswordOrBadEmailIsRefusedBeforeAnyCall() {
        // Both fields are bad at once: the email has no @, and the password has no digit, unlike
        // the accepted engine1843.
        val activity = register("ada.example.org", "engineering")
        val view = activity.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        val rules = RuntimeEnvironment.getApplication().getString(R.string.register_password_rules)
        assertEquals(rules, view.findViewById<EditText>(R.id.passwordInput).error)
        assertEquals("Not a valid email address", view.findViewById<EditText>(R.id.emailInput).error)
        // Only the password is corrected before the second click. Its error clears while the email
        // error stays, so each field is checked again on every click.
        view.findViewById<EditText>(R.id.passwordInput).setText("engine1843")
        view.findViewById<Button>(R.id.registerButton).performClick()
        assertNull(view.findViewById<EditText>(R.id.passwordInput).error)
        assertEquals("Not a valid email address", view.findViewById<EditText>(R.id.emailInput).error)
        assertFalse(activity.isFinishing)
        // A missing token shows that nothing signed in.
        assertNull(AppPreferences.defaultPreferences.getString("token", null))
    }

    @Test
    fun anEmailTakenOnTheServerShowsTheErrorAndStays() {
        // The first registration must finish before the second starts, or the email would not yet
        // be taken on the server.
        val first = register("grace@example.org", "cobol1959")
        graph.waitFor { first.isFinishing }
        val second = register("grace@example.org", "cobol1959")
        // The refusal appears only as a toast, so the test waits for one to be shown.
        graph.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Registration failed, please try again", ShadowToast.getTextOfLatestToast())
        assertFalse(second.isFinishing)
        val view = second.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        // After the failure the button is enabled again, so the user can retry.
        assertTrue(view.findViewById<Button>(R.id.registerButton).isEnabled)
    }
}
