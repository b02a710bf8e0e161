package ui

import android.view.View

/** Keeps the laid-out height of the events overview's header, which the collapsing app bar scrolls away. */
class TabLayoutHelper(val header: View) {
    val headerHeight: Int = header.height
}
