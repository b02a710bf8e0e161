package app.dispatch;

import kotlin.jvm.functions.Function1;

/** What a tap on a ranking category does: it gets the category's Ranking. */
public interface RankingClickHandler extends Function1<Object, Object> {
}
