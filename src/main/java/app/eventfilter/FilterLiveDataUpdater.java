package app.eventfilter;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import java.util.List;
import java.util.Map;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.RankingFilter;

import app.dispatch2.AnonymousSettings;
import app.dispatch2.EventFilter;
import app.dispatch2.FavouriteEventsCache;

import je.d_2;

import ql.p_2;

import rl.x_2;
import rl.y_2;

import dm.k_2;

/**
 * One callback class serves several sources. The kind fixes how obj is cast, so pairing a kind
 * with the wrong source throws ClassCastException.
 */
public final class FilterLiveDataUpdater implements k_2 {
    // Selects which source value is forwarded to the live data
    public final int kind;

    public final x0_2 liveData;

    public FilterLiveDataUpdater(x0_2 liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map;
        List list;
        p_2 unit = p_2.a;
        int kind = this.kind;
        y0_2 target = this.liveData;
        switch (kind) {
            case 0:
                EventFilter eventFilter = (EventFilter) obj;
                d_2.h("$this_apply", target);
                // A null filter is replaced by a newly built EventFilter, so null is never passed
                // on here.
                target.l(eventFilter == null ? new EventFilter(null, null, null, null, null, null, null, 2047) : eventFilter);
                return unit;
            case 1:
                List emptyCheckList = (List) obj;
                d_2.h("$this_apply", target);
                // Passes true when the list is empty and false otherwise.
                target.l(Boolean.valueOf(emptyCheckList.isEmpty()));
                return unit;
            case 2:
                List valueList = (List) obj;
                d_2.h("$this_apply", target);
                target.l(valueList);
                return unit;
            case 3:
                RankingFilter rankingFilter = (RankingFilter) obj;
                d_2.h("$this_apply", target);
                // A missing RankingFilter or a null filters map falls back to y_2.a instead of
                // null.
                if (rankingFilter == null || (map = rankingFilter.filters) == null) {
                    map = y_2.a;
                }
                target.l(map);
                return unit;
            case 4:
                FavouriteEventsCache favouriteEventsCache = (FavouriteEventsCache) obj;
                d_2.h("$this_apply", target);
                // The favourites cache uses the same fallback: x_2.a_2 replaces a missing cache or
                // a null list.
                if (favouriteEventsCache == null || (list = favouriteEventsCache.events) == null) {
                    list = x_2.a_2;
                }
                target.l(list);
                return unit;
            case 5:
                Profile profile = (Profile) obj;
                d_2.h("$this_apply", target);
                target.l(profile);
                return unit;
            case 6:
                AnonymousSettings anonymousSettings = (AnonymousSettings) obj;
                d_2.h("$this_apply", target);
                target.l(anonymousSettings);
                return unit;
            case 7:
                Long id = (Long) obj;
                d_2.h("$this_apply", target);
                // Only presence matters, so any non-null id passes true, including 0.
                target.l(Boolean.valueOf(id != null));
                return unit;
            case 8:
                d_2.h("$result", target);
                // The result is passed first and null right after. Keep this order.
                target.l(obj);
                target.l(null);
                return unit;
            // Every kind above 8 lands here, and obj must be a Boolean.
            default:
                Boolean value = (Boolean) obj;
                d_2.h("$result", target);
                target.l(value);
                target.l(null);
                return unit;
        }
    }
}
