package globals

import injector.Injector
import org.koin.core.context.GlobalContext

/** The process-wide [Injector]: the Koin graph the Application starts (see RegisterModule). */
object GlobalInjector {
    private val koin = object : Injector {
        override fun <T : Any> get(type: Class<T>): T = GlobalContext.get().get(type.kotlin)
    }

    @JvmStatic
    fun get(): Injector = koin
}
