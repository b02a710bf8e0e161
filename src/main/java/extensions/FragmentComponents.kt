package extensions

import androidx.fragment.app.Fragment
import dagger.hilt.internal.GeneratedComponentManager

/** The fragment's Hilt component, looked up on first use. */
fun Fragment.lazyComponent(): Lazy<Any> = lazy { (this as GeneratedComponentManager<*>).generatedComponent() }
