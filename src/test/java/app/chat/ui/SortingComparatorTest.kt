/*
 * Checks the ordering rules of SortingComparator, whose constructor takes a kind number that picks
 * the rule it applies. The sorted helper casts one comparator to the element type and sorts the
 * given items with it. The single test covers kind 6 on prefetch tasks, kinds 4, 8 and 13 on
 * views, kind 23 on key-value pairs and kind 24 on constructors.
 */
package app.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import lang.KeyValuePair
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pager.PagerLayoutParams
import recycler.PrefetchTask

/** SortingComparator's own ordering rules. */
@RunWith(RobolectricTestRunner::class)
class SortingComparatorTest {
    private val context = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun <T> sorted(kind: Int, vararg items: T): List<T> = items.sortedWith(SortingComparator(kind) as Comparator<T>)

    @Suppress("unused")
    private class Shapes(val a: Int, val b: Int) {
        constructor() : this(0, 0)
        constructor(a: Int) : this(a, 0)
    }

    @Test
    fun ordersByTheRulesOfItsKinds() {
        // Prefetch tasks: unused ones (no list) last, urgent first, then heavier, then nearer.
        val list = RecyclerView(context)
        val unused = PrefetchTask(null, true, 9, 0)
        val light = PrefetchTask(list, false, 3, 1)
        val heavyFar = PrefetchTask(list, false, 5, 8)
        val heavyNear = PrefetchTask(list, false, 5, 2)
        val urgent = PrefetchTask(list, true, 1, 9)
        // Traced: urgent comes first despite its weight of 1. heavyNear and heavyFar tie at 5 and
        // are split by their fourth argument, 2 before 8. light, at 3, follows. unused has no list
        // and goes last, even though it is urgent with 9.
        assertEquals(listOf(urgent, heavyNear, heavyFar, light, unused), sorted(6, unused, light, heavyFar, heavyNear, urgent))

        // Views: by depth, highest first (4); unpinned by order, then pinned (8); by top edge (13).
        fun view(z: Float = 0f, top: Int = 0, params: PagerLayoutParams? = null) = View(context).apply {
            elevation = z
            this.top = top
            params?.let { layoutParams = it }
        }
        val low = view(z = 1f)
        val high = view(z = 4f)
        assertEquals(listOf(high, low), sorted(4, low, high))

        val pinned = view(params = PagerLayoutParams(true, 0))
        val second = view(params = PagerLayoutParams(false, 2))
        val first = view(params = PagerLayoutParams(false, 1))
        // The first PagerLayoutParams argument marks a view pinned and the second gives its order,
        // so the unpinned views 1 and 2 precede the pinned one.
        assertEquals(listOf(first, second, pinned), sorted(8, pinned, second, first))

        val lower = view(top = 40)
        val upper = view(top = 10)
        // Views are ordered by their top edge: top 10 comes before top 40.
        assertEquals(listOf(upper, lower), sorted(13, lower, upper))

        // Pairs by their second value, descending.
        val small = KeyValuePair("a", 0.5f)
        val big = KeyValuePair("b", 2f)
        assertEquals(listOf(big, small), sorted(23, small, big))

        // Constructors with more parameters first.
        val constructors = Shapes::class.java.declaredConstructors.filter { !it.isSynthetic }
        assertEquals(listOf(2, 1, 0), sorted(24, *constructors.toTypedArray()).map { it.parameterTypes.size })
    }
}
