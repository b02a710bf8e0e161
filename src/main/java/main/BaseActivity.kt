package main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import components.GeneratedComponentManager
import nu.veldezo.event_core.feature.main.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * The Hilt base of MainActivity: it holds the activity's component, built by Hilt's
 * ActivityComponentManager from the application's component, which the fragments' component
 * managers build on, and gives out Hilt's ViewModel factory. The saved-state holder gives the
 * activity's Hilt ViewModels their SavedStateHandle.
 */
abstract class BaseActivity : common.BaseActivity(), GeneratedComponentManager {

    private val componentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityComponentManager(this) }

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // As Hilt's generated activity base does, the fields are injected before super.onCreate.
        if (this is MainActivity && application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            injectFrom(generatedComponent())
        }
        super.onCreate(savedInstanceState)
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
