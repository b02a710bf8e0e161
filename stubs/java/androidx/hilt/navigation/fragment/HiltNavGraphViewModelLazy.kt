// Stand-in for androidx.hilt:hilt-navigation-fragment (no reachable registry serves it): the one
// function the race replay calls, a ViewModel scoped to a navigation graph and made by Hilt's factory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** The [VM] of the graph [navGraphId] on the back stack, shared by its destinations, made by Hilt's factory with the graph's arguments. */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { entry.viewModelStore },
        { entry.defaultViewModelCreationExtras },
        { DefaultViewModelFactories.getFragmentFactory(this, entry.defaultViewModelProviderFactory) },
    )
}
