package cj

/** A callback of the event tour's cards, by [kind] (18, 19); the cards hand it nothing to do. */
class StaticCallback(private val kind: Int) : () -> Unit {

    override fun invoke() = Unit
}
