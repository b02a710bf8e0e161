package app.push

import android.app.Application
import app.repository.StandInGraph
import dagger.hilt.internal.GeneratedComponentManager

/** The application for the push tests: it gives Hilt's service component manager the stand-in graph. */
class PushTestApp : Application(), GeneratedComponentManager<Any> {
    lateinit var graph: StandInGraph

    override fun generatedComponent(): Any = graph.component
}
