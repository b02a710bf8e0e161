package extensions

import androidx.fragment.app.Fragment
import components.GeneratedComponentManager

/** The fragment's Hilt component (its Hilt base's), fetched when first used. */
fun Fragment.lazyComponent(): Lazy<Any> = lazy { (this as GeneratedComponentManager).generatedComponent() }
