/*
 * Wraps a delegate supplier and shapes its result by switchId. Ids 0 to 13 return it cast to
 * ViewModelStoreOwner, and 14 returns it as a list. Any other id calls the delegate if present and
 * returns Unit.
 */
package settings

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException

class SettingsSupplier(
    val delegate: (() -> Any?)?,
    val switchId: Int
) : () -> Any? {

    /**
     * Throws when delegate is null or returns a non-ViewModelStoreOwner.
     */
    fun result(): ViewModelStoreOwner = delegate!!.invoke() as ViewModelStoreOwner

    override fun invoke(): Any? = when (switchId) {
        0 -> result()
        1 -> result()
        2 -> result()
        3 -> result()
        4 -> result()
        5 -> result()
        6 -> result()
        7 -> result()
        8 -> result()
        9 -> result()
        10 -> result()
        11 -> result()
        12 -> result()
        13 -> result()
        14 -> try {
            // A null delegate throws here, since only SSLPeerUnverifiedException is caught.
            delegate!!.invoke() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            // An unverified peer yields an empty list
            emptyList<Any?>()
        }
        else -> {
            // In this branch a null delegate is skipped.
            delegate?.invoke()
            Unit
        }
    }

}
