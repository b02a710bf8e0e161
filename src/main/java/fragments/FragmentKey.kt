package fragments

/** A page fragment's key among a host's pages: its class name. */
data class FragmentKey(val name: String)
