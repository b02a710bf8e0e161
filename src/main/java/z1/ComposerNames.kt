@file:OptIn(InternalComposeApi::class)

package z1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

// The runtime's Composer under its minified names: the hand-expanded composables cast it to ComposerImpl (r_2) and
// call its members by their minified names, pointed here at Composer's.

typealias n_2 = Composer
typealias r_2 = Composer

/** A composition local (LocalDensity, ...). */
typealias n3_2 = CompositionLocal<*>

/** The composer's applier type. */
typealias f_2 = Applier<*>

/** startRestartGroup. */
fun Composer.W(key: Int) = startRestartGroup(key)

/** endRestartGroup: the scope to restart the group with, if it reads state. */
fun Composer.t() = endRestartGroup()

/** The block a restart runs (ScopeUpdateScope.updateScope); write only. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("d is set only")
    set(block) = updateScope(block)

/** changed, by the argument's type. */
fun Composer.g(value: Any?) = changed(value)
fun Composer.e(value: Int) = changed(value)
fun Composer.f(value: Long) = changed(value)

/** skipping. */
fun Composer.A() = skipping

/** skipToGroupEnd. */
fun Composer.P() = skipToGroupEnd()

/** startReplaceGroup. */
fun Composer.U(key: Int) = startReplaceGroup(key)

/** The end of a node ([isNode]) or of a replace group. */
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** consume: the current value of [local]. */
@Suppress("UNCHECKED_CAST")
fun Composer.l(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)

/** startNode, createNode, useNode. */
fun Composer.Y() = startNode()
fun <T> Composer.m(factory: () -> T) = createNode(factory)
fun Composer.h0() = useNode()

/** inserting. */
val Composer.O get() = inserting

/** rememberedValue. */
fun Composer.K() = rememberedValue()

/** compoundKeyHash. */
val Composer.P get() = compoundKeyHash

/** currentCompositionLocalMap. */
fun Composer.n() = currentCompositionLocalMap

/** applier. */
val Composer.a_2 get() = applier
