/*
 * Pushes each value from a source into a MediatorLiveData, and kind decides how the incoming
 * object is cast and converted before setValue. Some kinds forward the value unchanged, some
 * reduce it to a Boolean, and some replace a null or missing part with a default. Kind 8 and the
 * default kind emit the value and then null. Every branch returns Unit.
 */
package app.eventfilter;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.RankingFilter;

import app.dispatch2.AnonymousSettings;
import app.dispatch2.EventFilter;
import app.dispatch2.FavouriteEventsCache;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class FilterLiveDataUpdater implements Function1<Object, Object> {
    // Selects which source value is forwarded to the live data
    public final int kind;

    /**
     * Every branch writes to this live data through setValue, which LiveData only accepts on the
     * main thread, so invoke must be called there.
     */
    public final MediatorLiveData liveData;

    public FilterLiveDataUpdater(MediatorLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map;
        List list;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        MutableLiveData target = this.liveData;
        switch (kind) {
            case 0:
                EventFilter eventFilter = (EventFilter) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                // A null filter is replaced by a freshly built default EventFilter, so observers
                // never receive null from this kind.
                target.setValue(eventFilter == null ? new EventFilter(null, null, null, null, null, null, null, 2047) : eventFilter);
                return unit;
            case 1:
                List emptyCheckList = (List) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                // Publishes whether the list is empty rather than the list itself. A null list
                // throws at isEmpty.
                target.setValue(Boolean.valueOf(emptyCheckList.isEmpty()));
                return unit;
            case 2:
                List valueList = (List) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                target.setValue(valueList);
                return unit;
            case 3:
                RankingFilter rankingFilter = (RankingFilter) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                // A missing RankingFilter or a null parameters map falls back to an empty map instead of
                // null.
                if (rankingFilter == null || (map = rankingFilter.parameters) == null) {
                    map = MapsKt.emptyMap();
                }
                target.setValue(map);
                return unit;
            case 4:
                FavouriteEventsCache favouriteEventsCache = (FavouriteEventsCache) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                // The favourites cache uses the same fallback: an empty list replaces a missing cache or
                // a null list.
                if (favouriteEventsCache == null || (list = favouriteEventsCache.events) == null) {
                    list = CollectionsKt.emptyList();
                }
                target.setValue(list);
                return unit;
            case 5:
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                target.setValue(profile);
                return unit;
            case 6:
                AnonymousSettings anonymousSettings = (AnonymousSettings) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                target.setValue(anonymousSettings);
                return unit;
            case 7:
                Long id = (Long) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                // Only the presence of an id is published: any Long gives true and null gives
                // false.
                target.setValue(Boolean.valueOf(id != null));
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter(target, "$result");
                // Observers that are active now receive obj and then null within this call. The
                // value therefore acts as a one-off signal, and an observer that attaches later
                // sees only null.
                target.setValue(obj);
                target.setValue(null);
                return unit;
            default:
                // Follows the same one-off pattern as kind 8, but the value must be a Boolean or
                // the cast throws.
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target, "$result");
                target.setValue(value);
                target.setValue(null);
                return unit;
        }
    }
}
