// Stand-in for androidx.hilt:hilt-navigation-fragment (Google's Maven repository only, not reachable here):
// its one function the screens call. A ViewModel scoped to a navigation graph's back stack entry, made by
// Hilt's ViewModel factory (the fragment's, as its Hilt base gives it), with the entry's saved state.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry: NavBackStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { entry.viewModelStore },
        { entry.defaultViewModelCreationExtras },
        { DefaultViewModelFactories.getFragmentFactory(this, entry.defaultViewModelProviderFactory) },
    )
}
