@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * ComposeUiNode's companion under its minified name: the node's constructor and the setters a layout emits it with
 * (typed on Any, as the node type is the library's own).
 */
object k_2 {
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val d = ComposeUiNode.SetModifier as Any.(Modifier) -> Unit
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit
    @JvmField val f = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
}
