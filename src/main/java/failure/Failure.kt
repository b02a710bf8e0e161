package failure

/** A failed call of the chat SDK, handed to the failure callbacks (they log it). */
open class Failure(val cause: Throwable? = null) {
    override fun toString(): String = "${javaClass.simpleName}(${cause?.message})"
}
