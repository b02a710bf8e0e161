/*
 * Wraps extractResult as a function object, with one shared instance in the companion.
 */
package result

import collectionutil.extractResult

class ResultExtractor : (ResultHolder) -> Any? {
    override fun invoke(holder: ResultHolder): Any? = extractResult(holder)

    companion object {
        @JvmField
        val instance = ResultExtractor()
    }
}
