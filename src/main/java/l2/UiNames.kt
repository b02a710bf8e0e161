package l2

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Compose UI's Modifier under its minified name. */
typealias o_2 = Modifier

/** Modifier's companion: a is the empty Modifier. */
object l_2 {
    @JvmField val a: Modifier = Modifier
}

/** Alignment's constants as the hand-expanded layouts read them: j Top. */
object a {
    @JvmField val j = Alignment.Top
}
