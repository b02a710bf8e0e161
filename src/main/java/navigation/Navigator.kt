package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.flags.AppFlags
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity

/** Opens the screens the events screens lead to, on the fragment's NavController; [main] sets the bottom navigation. */
class Navigator(private val navController: NavController, private val main: MainActivity?) {

    /** Selects [event] and opens its timeline, with the event's tabs. */
    fun goToEvent(event: Event) {
        AppFlags.onEventLoaded(event)
        main?.updateBottomNavigation(event)
        navController.navigate(R.id.timeline, bundleOf("event_id" to event.id))
    }

    fun goToSearchEvents() {
        navController.navigate(R.id.searchEventsFragment)
    }
}

/** The fragment's navigator, made when first used; null while the fragment has no NavController. */
fun Fragment.navigatorLazy(): Lazy<Navigator?> = lazy(LazyThreadSafetyMode.NONE) {
    runCatching { Navigator(findNavController(), activity as? MainActivity) }.getOrNull()
}

/** The fragment's NavController, looked up when first used (the sheets' `by navController()`). */
fun Fragment.navController(): Lazy<NavController> = lazyNavController(this)
