package main

import androidx.lifecycle.ViewModelProvider
import components.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * The Hilt base of MainActivity: it holds the activity's component, built by Hilt's
 * ActivityComponentManager from the application's component, which the fragments' component
 * managers build on, and gives out Hilt's ViewModel factory.
 */
abstract class BaseActivity : common.BaseActivity(), GeneratedComponentManager {

    private val componentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
