package fragments

import androidx.fragment.app.Fragment

/** A screen of the chat SDK shown in its host activity. */
open class HostFragment(layout: Int) : Fragment(layout)
