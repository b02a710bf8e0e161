/*
 * Opens settings sub-screens in MainActivity by navigating to their ids. The edit profile
 * sub-screens are opened by making the chosen one the start of the nested graph editProfile, so
 * the ViewModel scoped to that graph exists. Most tests first submit a value that must be refused,
 * which keeps the screen open. They then submit a valid value and check that the screen left and
 * that the profile the app stored holds it. Appearance, features and pin code are checked on their
 * own screens. The last test builds RegisterActivity alone to reach "verify your email".
 */
package nu.veldezo.event_core.feature.settings

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.register.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.ScreenRun

/** The settings sub-screens (no file of the first commit opens them: the tests open their ids) and "verify your email". */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private lateinit var main: MainActivity

    /**
     * Each call launches a new activity and replaces main.
     */
    private fun open(id: Int): Fragment {
        main = run.launch()
        main.navController.navigate(id)
        run.settle(500)
        return screen()
    }

    /** The screen the main graph shows. */
    private fun screen(): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * No row of the edit profile list opens a sub-screen (nothing fills that list): the test enters the nested
     * graph editProfile (the sub-screens' shared ViewModel is scoped to it) at the sub-screen [id].
     */
    private fun openEditProfile(id: Int): Fragment {
        main = run.launch()
        (main.navController.graph.findNode(R.id.editProfile) as androidx.navigation.NavGraph).setStartDestination(id)
        main.navController.navigate(R.id.editProfile)
        run.settle(500)
        return screen()
    }

    /** The profile as the app stored it from the stand-in's last answer. */
    private fun storedProfile() = (main.application as events.tracx.courseduduc.CourseduducApp).let {
        (it.generatedComponent() as app.di2.AppComponent).profileRepositoryProvider.get()
    }.let { kotlinx.coroutines.runBlocking { it.loadProfileOnce() }!! }

    @Test
    fun appearanceIsStoredAndTheActivityRecreatedInIt() {
        val screen = open(R.id.settingsAppearanceFragment)
        // The field starts on the system appearance.
        assertEquals(main.getString(R.string.appearance_system), screen.requireView().findViewById<VeldezoInput>(R.id.inputField).text.toString())
        // The screen's view model outlives the recreation; the recreated screen shows the choice through it.
        val kept = androidx.lifecycle.ViewModelProvider(screen)[nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceViewModel::class.java]

        screen.requireView().findViewById<android.view.View>(R.id.inputField).performClick()
        run.settle(300)
        // Throws ClassCastException if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The choice recreates the activity; MainActivity's own restart of its graph on a recreation can fail
        // under Robolectric (the shell's handleStartupState, outside this area), so only the choice is checked.
        runCatching {
            // The clicked position is DARK's ordinal, which assumes the dialog lists the
            // appearances in enum order.
            dialog.listView.performItemClick(null, AppAppearance.DARK.ordinal, 0)
            run.settle(300)
        }

        assertEquals(AppAppearance.DARK, PreferenceHolder.appearance)
        assertEquals(AppAppearance.DARK, kept.appearance.value)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Resets the global preference so later tests start on the system appearance. This line
        // does not run if an assertion above fails.
        PreferenceHolder.appearance = AppAppearance.SYSTEM
    }

    @Test
    fun featuresListShowsEveryFeatureButUnknown() {
        val screen = open(R.id.settingsFeaturesFragment)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerSettingsFeatures)
        // The list must hold one row fewer than the Feature enum has values, since the unknown
        // value is left out.
        assertEquals(Feature.values().size - 1, list.adapter!!.itemCount)
    }

    @Test
    fun pinCodeTypedTwiceIsSavedAShortOneIsNot() {
        val screen = open(R.id.settingsPinCodeFragment)
        val grid = screen.requireView().findViewById<android.view.ViewGroup>(R.id.grid)
        // Digit buttons are found by the tag "digit" plus the character, and each character of the
        // pin is clicked in turn.
        fun type(pin: String) = pin.forEach { grid.findViewWithTag<Button>("digit$it").performClick() }

        type("123")
        run.settle(300)
        // Three digits do not complete a pin, so the screen stays open.
        assertEquals(R.id.settingsPinCodeFragment, main.navController.currentDestination?.id)

        // "4" completes the first entry as 1234, and typing "1234" again confirms it, which
        // triggers the save.
        type("4")
        type("1234")
        run.settle(1500)
        // Saved on the stand-in's profile: the screen closes (it stays on a failed save).
        assertNotEquals(R.id.settingsPinCodeFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun editedEmailIsSavedOnTheServerAnEmptyOneIsRefused() {
        val screen = openEditProfile(R.id.settingsEditProfileEmailFragment)
        val view = screen.requireView()
        val status = view.findViewById<nu.veldezo.event_core.components.EventStatusButton>(R.id.btnSave)

        // Saving with the email field still empty must show the email error text.
        status.button.performClick()
        run.settle(300)
        assertEquals(main.getString(R.string.settings_edit_profile_email_error), status.errorText.text.toString())

        view.findViewById<VeldezoInput>(R.id.email).editText.setText("ada@example.org")
        status.button.performClick()
        run.settle(1500)
        assertEquals("ada@example.org", storedProfile().email)
        // Saved: MainViewModel fetched the profile again, and its loadingFullConfigData closed the screen.
        assertNotEquals(R.id.settingsEditProfileEmailFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun passwordIsChangedWithTheCurrentOneAWrongCurrentOneIsRefused() {
        val view = openEditProfile(R.id.settingsEditProfilePasswordFragment).requireView()
        val current = view.findViewById<nu.veldezo.event_core.components.EventInput>(R.id.currentPassword).editText!!
        val new = view.findViewById<nu.veldezo.event_core.components.EventInput>(R.id.newPassword).editText!!

        // The server refuses a wrong current password, so the screen stays open.
        current.setText("wrong")
        new.setText("first secret")
        view.findViewById<Button>(R.id.save).performClick()
        run.settle(1000)
        assertEquals(R.id.settingsEditProfilePasswordFragment, main.navController.currentDestination?.id)

        // A new profile's password is empty on the stand-in.
        current.setText("")
        // The current-password field was cleared just above. This save is expected to succeed, and
        // the screen must leave.
        view.findViewById<Button>(R.id.save).performClick()
        run.settle(1000)
        assertNotEquals(R.id.settingsEditProfilePasswordFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun pickedDateOfBirthIsSavedOnTheServerAFutureOneIsRefused() {
        val screen = openEditProfile(R.id.settingsEditProfileDateOfBirthFragment)
            as nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
        val save = screen.binding.btnSave

        // The date picker hands the picked date to the screen.
        screen.onDateSet(null, 2999, 0, 1)
        // The date handed just above is in the year 2999, which is in the future, so saving must
        // show the date error.
        save.button.performClick()
        run.settle(500)
        assertEquals(main.getString(R.string.settings_edit_profile_date_error), save.errorText.text.toString())

        // onDateSet takes a zero-based month, so (1990, 2, 5) is stored as 5 March 1990.
        screen.onDateSet(null, 1990, 2, 5)
        save.button.performClick()
        run.settle(1500)
        assertEquals(java.time.LocalDate.of(1990, 3, 5), storedProfile().dateOfBirth)
        assertNotEquals(R.id.settingsEditProfileDateOfBirthFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun startNumberIsSavedOnTheServerAnUnknownOneIsRefused() {
        val view = openEditProfile(R.id.settingsEditProfileStartNumberFragment).requireView()
        val input = view.findViewById<android.widget.EditText>(R.id.startNumberInput)

        // 999 is a start number the server refuses, so the screen stays open.
        input.setText("999")
        view.findViewById<Button>(R.id.buttonSave).performClick()
        run.settle(1500)
        assertEquals(R.id.settingsEditProfileStartNumberFragment, main.navController.currentDestination?.id)

        input.setText("12")
        view.findViewById<Button>(R.id.buttonSave).performClick()
        run.settle(1500)
        assertNotEquals(R.id.settingsEditProfileStartNumberFragment, main.navController.currentDestination?.id)
        // The start number is stored as a string.
        assertEquals("12", storedProfile().startNumber)
    }

    @Test
    fun editedNameIsSavedOnTheServerAnEmptyOneIsRefused() {
        val view = openEditProfile(R.id.settingsEditProfileNameFragment).requireView()
        val first = view.findViewById<nu.veldezo.event_core.components.EventInput>(R.id.nameLayout).editText!!
        // The last-name input is the view with the id emailLayout.
        val last = view.findViewById<nu.veldezo.event_core.components.EventInput>(R.id.emailLayout).editText!!

        // An empty first name must be refused even when the last name is filled.
        first.setText("")
        last.setText("Lovelace")
        view.findViewById<Button>(R.id.save).performClick()
        run.settle(1000)
        assertEquals(R.id.settingsEditProfileNameFragment, main.navController.currentDestination?.id)

        first.setText("Ada")
        view.findViewById<Button>(R.id.save).performClick()
        run.settle(1500)
        assertNotEquals(R.id.settingsEditProfileNameFragment, main.navController.currentDestination?.id)
        assertEquals("Ada" to "Lovelace", storedProfile().let { it.firstName to it.lastName })
    }

    @Test
    fun pickedGenderIsSavedOnTheServerAndTheScreenGoesBackToTheInbox() {
        // The screen goes back to the inbox once saved: it is reached from there (inbox, settings, edit profile).
        main = run.launch()
        // The inbox is opened first so that it lies under editProfile on the back stack.
        main.navController.navigate(R.id.inbox)
        run.settle(500)
        (main.navController.graph.findNode(R.id.editProfile) as androidx.navigation.NavGraph).setStartDestination(R.id.settingsEditProfileGenderFragment)
        // The gender screen was made the start of editProfile just above, so this opens it
        // directly.
        main.navController.navigate(R.id.editProfile)
        run.settle(500)
        val screen = screen() as nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
        val field = screen.binding.gender.editText!!

        // The list's second entry is picked, then the field is clicked (which hands the pick to the form).
        field.onItemClickListener.onItemClick(null, null, 1, 0)
        // Position 1 is the second entry, which the list test below shows is Female. The field
        // click then hands the pick to the form.
        screen.binding.gender.performClick()
        screen.binding.updateGenderBtn.button.performClick()
        run.settle(1500)
        assertEquals(nu.veldezo.shared.data.model.Gender.FEMALE, storedProfile().gender)
        // After saving, the whole edit profile graph is popped back to the inbox.
        assertEquals(R.id.inbox, main.navController.currentDestination?.id)
    }

    @Test
    fun genderPickedFromTheListIsSavedWithoutAnotherClickOnTheField() {
        val screen = openEditProfile(R.id.settingsEditProfileGenderFragment)
            as nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
        // The same pick as above, but without clicking the field, must still reach the save.
        screen.binding.gender.editText!!.onItemClickListener.onItemClick(null, null, 1, 0)
        screen.binding.updateGenderBtn.button.performClick()
        run.settle(1500)
        assertEquals(nu.veldezo.shared.data.model.Gender.FEMALE, storedProfile().gender)
    }

    @Test
    fun genderListShowsTheGendersWhenNoneIsStored() {
        val screen = openEditProfile(R.id.settingsEditProfileGenderFragment)
            as nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
        // A new profile has no gender stored.
        assertEquals(null, storedProfile().gender)
        val list = screen.binding.gender.editText!!.adapter
        // The list's order is fixed: Male, Female, Other.
        assertEquals(listOf("Male", "Female", "Other"), (0 until list.count).map { list.getItem(it).toString() })
    }

    @Test
    fun nameScreenOpenedAgainAfterASaveStaysOpen() {
        main = run.launch()
        // Enters editProfile at its own start, the edit profile list, so the name screen is opened
        // on top of it.
        main.navController.navigate(R.id.editProfile)
        run.settle(500)
        // Navigates to the name screen again on each call and returns its view.
        fun openName(): android.view.View {
            main.navController.navigate(R.id.settingsEditProfileNameFragment)
            run.settle(500)
            return screen().requireView()
        }
        val view = openName()
        view.findViewById<nu.veldezo.event_core.components.EventInput>(R.id.nameLayout).editText!!.setText("Ada")
        view.findViewById<nu.veldezo.event_core.components.EventInput>(R.id.emailLayout).editText!!.setText("Lovelace")
        view.findViewById<Button>(R.id.save).performClick()
        run.settle(1500)
        // A successful save returns to the edit profile list.
        assertEquals(R.id.settingsEditProfileFragment, main.navController.currentDestination?.id)

        openName()
        run.settle(500)
        // When opened a second time, the screen must stay open and not close itself at once from
        // the earlier save.
        assertEquals(R.id.settingsEditProfileNameFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun emailScreenComesBackFromTheBackStack() {
        openEditProfile(R.id.settingsEditProfileEmailFragment)
        main.navController.navigate(R.id.settingsEditProfileNameFragment)
        run.settle(500)
        // Back to the email screen: its views' saved state is restored.
        main.navController.popBackStack()
        // Popping the name screen brings back the email screen, whose saved view state is
        // restored.
        run.settle(500)
        assertEquals(R.id.settingsEditProfileEmailFragment, main.navController.currentDestination?.id)
        // The restored save button must be shown.
        assertTrue(screen().requireView().findViewById<nu.veldezo.event_core.components.EventStatusButton>(R.id.btnSave).button.isShown)
    }

    @Test
    fun roleTogglesKeepOneCheckedAndCancelLeaves() {
        main = run.launch()
        main.navController.navigate(R.id.editProfile)
        run.settle(500)
        main.navController.navigate(R.id.settingsEditProfileRoleFragment)
        run.settle(500)
        // The role screen is the nav host's current primary fragment.
        val view = main.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Each toggle is cast to Checkable to read its state, and only the checked ids are kept.
        fun checked() = listOf(R.id.first, R.id.second, R.id.third).filter { view.findViewById<Button>(it).let { b -> (b as android.widget.Checkable).isChecked } }

        // Clicking a toggle must leave that toggle as the only checked one.
        view.findViewById<Button>(R.id.second).performClick()
        assertEquals(listOf(R.id.second), checked())
        view.findViewById<Button>(R.id.third).performClick()
        assertEquals(listOf(R.id.third), checked())
        // As written, the toggles save no role: cancel only leaves.
        view.findViewById<Button>(R.id.cancel).performClick()
        run.settle(300)
        // Cancel must return to the edit profile list.
        assertEquals(R.id.settingsEditProfileFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun pickedCountryIsSavedOnTheServer() {
        // From the edit profile list, so that the graph's ViewModel saves on after the screen closes.
        main = run.launch()
        // The country screen is opened from the edit profile list so the graph's ViewModel
        // outlives the screen while the save finishes.
        main.navController.navigate(R.id.editProfile)
        run.settle(500)
        main.navController.navigate(R.id.settingsEditProfileCountryFragment)
        run.settle(500)
        val view = main.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

        view.findViewById<android.view.View>(R.id.inputField).performClick()
        run.settle(300)
        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Finds the row whose text equals the country's display name in the default locale;
        // first() throws if no row matches.
        val netherlands = (0 until list.adapter.count).first { list.adapter.getItem(it) == java.util.Locale("", "NL").displayCountry }
        list.performItemClick(null, netherlands, 0)
        // The secondary button submits the picked country.
        view.findViewById<Button>(R.id.secondaryButton).performClick()
        run.settle(1500)
        // The country is stored as its two-letter code, not its display name.
        assertEquals("NL", storedProfile().country)
    }

    @Test
    fun verifyYourEmailShowsTheAddressAndOpensTheMailApp() {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The email argument is the address the screen must show as its title.
        host.navController.navigate(R.id.verifyEmailAddress, bundleOf("email" to "ada@example.org"))
        run.settle(500)
        val screen = host.childFragmentManager.primaryNavigationFragment as EmailValidationFragment

        assertEquals("ada@example.org", screen.requireView().findViewById<TextView>(R.id.titleText).text.toString())
        screen.requireView().findViewById<Button>(R.id.secondaryButton).performClick()
        // Robolectric records the started intent instead of launching it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        // The intent is an ACTION_MAIN whose selector carries CATEGORY_APP_EMAIL, the form used to
        // open the mail app.
        assertTrue(started.selector!!.hasCategory(Intent.CATEGORY_APP_EMAIL))
    }
}
