package nu.veldezo.sportid.register

import analytics.AnalyticsTracker
import android.app.Application
import app.analytics.Analytics
import app.di2.AppComponent
import app.repository.AccountRepository
import dagger.hilt.internal.GeneratedComponentManager
import nu.AccentColor
import nu.AccountManager
import nu.LegalUrls
import nu.RegisterViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The register module's Koin graph; what it needs of the app comes from the app's graph. */
object RegisterModule {
    val module = module {
        single { (androidApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent }
        single<AnalyticsTracker> { get<AppComponent>().analytics.get() as Analytics }
        single { AccountManager(get<AppComponent>().accountRepository.get() as AccountRepository) }
        // The app gives the register screens no accent colour and no legal addresses of its own.
        factory { AccentColor(null) }
        factory { LegalUrls(null, null) }
        viewModel { RegisterViewModel(androidApplication(), get()) }
    }

    /** Starts the graph for [application] (a new Application, as each test has, replaces the last one's). */
    @JvmStatic
    fun start(application: Application) {
        stopKoin()
        startKoin {
            androidContext(application)
            modules(module)
        }
    }
}
