package component

import injector.Injector

/** A class that gets its dependencies from an [Injector]. */
interface InjectorComponent {
    fun getInjector(): Injector
}
