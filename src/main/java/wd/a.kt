package wd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** The runtime's Updater: r sets a node's [value] through [block] when it is new or changed. */
object a {
    @JvmStatic
    fun <T, V> r(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}
