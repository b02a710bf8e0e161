package app.dispatch

import app.dispatch2.SelectableRanking

/**
 * Stand-in for the switch class of DispatchLambda.kt (issue #19), while that file stays outside the
 * build: only its case 0, the tap on a ranking category, which RankingAdapter's rows use. Delete this
 * file when DispatchLambda.kt comes into the build.
 */
class DispatchLambda(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        check(kind == 0) { "only the ranking category tap (case 0) is built" }
        val adapter = target as RankingAdapter
        adapter.onItemClick.invoke((adapter.getItem(p0 as Int) as SelectableRanking).ranking)
        return Unit
    }
}
