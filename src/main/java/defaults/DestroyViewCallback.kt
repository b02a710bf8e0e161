package defaults

/**
 * The default destroy-view callback of a view-binding delegate: does nothing with the binding.
 */
class DestroyViewCallback(private val id: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) = Unit
}
