package app.providers

/** The graph's provider of the survey store (ChatMessageServiceFactory casts what it yields to SurveyService). */
class SurveyStoreProvider(private val provide: () -> Any) : dagger.internal.b_2 { override fun get(): Any = provide() }
