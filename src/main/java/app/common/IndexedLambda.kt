package app.common

/** Merged capture-free lambdas, the one run chosen by [kind]: 14, the GPS stop's error handler, ignores the error. */
class IndexedLambda(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
