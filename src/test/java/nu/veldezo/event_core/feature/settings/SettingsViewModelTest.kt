/*
 * Drives SettingsViewModel against the graph's repositories and records every value of
 * settingsItems and loadingState, so tests can read the newest list or the whole loading sequence.
 * viewModel() attaches forever-observers before returning, so emissions are caught without a
 * lifecycle. waitFor then polls while moving the main looper's clock. The before hook loads event
 * 105 into AppFlags. The after hook empties both preference stores and closes the graph, so no
 * token, identifier or profile carries into the next test. Each test sets sign-in, profile and
 * identifier in a set order around creating the view model, because the first list is built from
 * what is stored at that moment.
 */
package nu.veldezo.event_core.feature.settings

import android.os.Looper
import java.time.Duration
import app.analytics.Analytics
import app.dispatch2.Button2
import app.dispatch2.SettingsItem
import app.dispatch2.SwitchNotification
import app.dispatch2.SwitchRemote
import app.flags.AppFlags
import app.preferences.AppPreferences
import app.repository.StandInGraph
import app.repository.UserSettingsRepository
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsAnalytics

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val graph = StandInGraph()
    /**
     * Every list emitted, oldest first; the helpers read only the last one.
     */
    private val items = mutableListOf<List<SettingsItem>>()
    /**
     * Every loading value in order, so a save shows up as true followed by false.
     */
    private val loading = mutableListOf<Boolean>()

    @Before
    fun loadEvent() = runBlocking {
        // Event 105 switches on live tracking and the profile.
        AppFlags.onEventLoaded(graph.eventRepository.fetchEvent(105).data!!)
    }

    @After
    fun tearDown() {
        // commit() writes synchronously, so both stores are empty before the next test creates its
        // view model.
        AppPreferences.defaultPreferences.edit().clear().commit()
        AppPreferences.shouldBackupPreferences.edit().clear().commit()
        graph.close()
    }

    /**
     * Both repositories come out of the component's providers and are cast to their concrete
     * types; the observers are attached here so the first emission is not missed.
     */
    private fun viewModel() = SettingsViewModel(
        graph.profileRepository,
        graph.component.userSettingsRepository.get() as UserSettingsRepository,
        SettingsAnalytics(graph.component.analytics.get() as Analytics),
    ).also { vm ->
        @Suppress("UNCHECKED_CAST")
        vm.settingsItems.observeForever { items += it as List<SettingsItem> }
        vm.loadingState.observeForever { loading += it }
    }

    /**
     * Stores a JSON token under "token"; the tests use its presence as the signed-in state.
     */
    private fun signIn() = AppPreferences.defaultPreferences.edit().putString("token", """{"access_token":"abc"}""").commit()

    /**
     * Polls for up to 10 s. If done() is still false at the deadline, the final assertTrue fails
     * the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The list is debounced 200 ms on the main looper: its clock moves on as the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The real sleep lets work running off the main thread move forward between looper
            // steps.
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Scans the newest list for the first remote or notification switch with this action and gives
     * its currentValue. It gives null when nothing has been emitted or no switch matches, which is
     * how a missing switch is asserted.
     */
    private fun switch(action: SettingsSwitchAction): Boolean? = items.lastOrNull()?.firstNotNullOfOrNull {
        when {
            it is SwitchRemote && it.action == action -> it.currentValue
            it is SwitchNotification && it.action == action -> it.currentValue
            else -> null
        }
    }

    /**
     * Actions of every Button2 in the newest list, in list order; last() throws if nothing has
     * been emitted yet.
     */
    private fun buttons() = items.last().filterIsInstance<Button2>().map { it.action }

    @Test
    fun theListFollowsTheSignInAndTheStoredProfile() {
        val viewModel = viewModel()
        waitFor { items.isNotEmpty() }
        // Signed out: register and log in, and no notification switches.
        assertEquals(listOf(SettingsButtonAction.REGISTER, SettingsButtonAction.LOG_IN), buttons().take(2))
        // null here means the signed-out list holds no general-updates switch at all.
        assertEquals(null, switch(SettingsSwitchAction.GENERAL_UPDATES))

        // Signed in with nothing stored yet: an empty list.
        signIn()
        // The success result triggers a reload; with a token stored but no profile, the next list
        // is empty.
        viewModel.refreshIfSignedOut(app.network.NetworkResult.success(Unit))
        waitFor { items.last().isEmpty() }

        // The profile the server makes: its settings fill the switches.
        runBlocking { graph.profileRepository.refreshProfile() }
        waitFor { items.last().isNotEmpty() }
        assertEquals(listOf(SettingsButtonAction.EDIT_PROFILE, SettingsButtonAction.LOG_OUT), buttons().take(2))
        assertEquals(false, switch(SettingsSwitchAction.NEWSLETTER))
        assertEquals(true, switch(SettingsSwitchAction.GENERAL_UPDATES))
        assertEquals(true, switch(SettingsSwitchAction.LIVE_TRACKING_UPDATES))
        assertEquals(false, switch(SettingsSwitchAction.PRIVATE_ACCOUNT))
    }

    /**
     * Sign-in and profile come before construction, so the very first load is already signed in;
     * waiting for general updates to read true confirms the profile's settings are shown.
     */
    private fun signedInWithProfile(): SettingsViewModel {
        signIn()
        runBlocking { graph.profileRepository.refreshProfile() }
        return viewModel().also { waitFor { switch(SettingsSwitchAction.GENERAL_UPDATES) == true } }
    }

    @Test
    fun generalUpdatesAreSavedOnTheProfile() {
        signedInWithProfile().onSwitchChanged(SettingsSwitchAction.GENERAL_UPDATES, false)
        waitFor { switch(SettingsSwitchAction.GENERAL_UPDATES) == false }
        // A save marks loading true and then false; the last two values show one finished round.
        waitFor { loading.takeLast(2) == listOf(true, false) }
    }

    @Test
    fun aPrivateAccountIsSavedOnTheProfile() {
        signedInWithProfile().onSwitchChanged(SettingsSwitchAction.PRIVATE_ACCOUNT, true)
        waitFor { switch(SettingsSwitchAction.PRIVATE_ACCOUNT) == true }
    }

    @Test
    fun theNewsletterIsSavedOnTheProfile() {
        signedInWithProfile().onSwitchChanged(SettingsSwitchAction.NEWSLETTER, true)
        waitFor { switch(SettingsSwitchAction.NEWSLETTER) == true }
    }

    @Test
    fun withAUniqueIdentifierLiveTrackingIsSavedAsTheDevicesSettingsForTheEvent() {
        signIn()
        // With a unique identifier but no profile, switch changes are saved as device settings.
        AppPreferences.shouldBackupPreferences.edit().putString("unique_identifier", "device-1").commit()
        val viewModel = viewModel()
        viewModel.onSwitchChanged(SettingsSwitchAction.LIVE_TRACKING_UPDATES, false)
        // No profile: the switches show the settings stored for the selected event.
        waitFor { switch(SettingsSwitchAction.LIVE_TRACKING_UPDATES) == false }
        assertEquals(true, switch(SettingsSwitchAction.GENERAL_UPDATES))
    }

    @Test
    fun signedOutWithoutAUniqueIdentifierNothingIsSaved() {
        // A profile is stored, but there is no token and no identifier.
        runBlocking { graph.profileRepository.refreshProfile() }
        viewModel().onSwitchChanged(SettingsSwitchAction.GENERAL_UPDATES, false)
        // Exactly one loading round, and no earlier values, is recorded for the single change.
        waitFor { loading == listOf(true, false) }
        // The stored profile still holds true, so the change was not written anywhere.
        assertEquals(true, runBlocking { graph.profileRepository.loadProfileOnce() }!!.eventSettings!!.generalUpdates)
    }
}
