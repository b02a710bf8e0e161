/*
 * Holds the criteria for an event search as one immutable value: text query, sport, date range,
 * earliest date, country, distance, state, radius and sort order, plus a filterId. The mask
 * constructor and copy$default build new instances from a few arguments and a bit mask, and both
 * end in the eleven-argument constructor. hasAnyFilter reports whether any of seven criteria is
 * set. Equality, hashing and text form cover all eleven fields.
 */
package app.dispatch2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import country.Country;
import nu.veldezo.event_core.data.model.EventFilterRadius;
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange;

public final class EventFilter {
    public final Country country;
    public final DateRange date;
    public final ZonedDateTime dateAfter;
    public final List distance;
    /**
     * Only -1 or 0 come from the mask constructor; copy$default keeps the old value only when bit
     * 0x1 is set and otherwise resets it to 0.
     */
    public final int filterId;
    public final String query;
    public final EventFilterRadius radius;
    public final List sortBy;
    public final Boolean sortDesc;
    public final List sport;
    public final List state;

    // Each set bit of mask replaces the matching argument with its default
    /** The empty filter (every field its default). */
    public EventFilter() {
        // 2047 is 0x7FF, so all eleven bits are set: filterId becomes -1 and every other field
        // null.
        this(null, null, null, null, null, null, null, 2047);
    }

    public EventFilter(List sport, DateRange date, ZonedDateTime dateAfter, Country country, List state, List sortBy, Boolean sortDesc, int mask) {
        // Bits 0x2, 0x40 and 0x100 have no argument here, so query, distance and radius are always
        // null. Example: mask 0x1 with a sport list gives filterId -1 and keeps that list, while
        // mask 0 gives filterId 0.
        this((mask & 1) != 0 ? -1 : 0, null, (mask & 4) != 0 ? null : sport, (mask & 8) != 0 ? null : date, (mask & 0x10) != 0 ? null : dateAfter, (mask & 0x20) != 0 ? null : country, null, (mask & 0x80) != 0 ? null : state, null, (mask & 0x200) != 0 ? null : sortBy, (mask & 0x400) != 0 ? null : sortDesc);
    }

    // Each set bit of mask keeps the current value of the matching field
    public static EventFilter copy$default(EventFilter eventFilter, String query, ArrayList sport, DateRange date, Country country, List distance, List state, int mask) {
        // filterId, dateAfter, radius, sortBy and sortDesc have no parameter, so a clear bit
        // resets them to 0 or null. Example: mask 0x7FB keeps every field except sport, which
        // takes the sport argument.
        int filterId = (mask & 1) != 0 ? eventFilter.filterId : 0;
        String query2 = (mask & 2) != 0 ? eventFilter.query : query;
        List sport2 = (mask & 4) != 0 ? eventFilter.sport : sport;
        DateRange date2 = (mask & 8) != 0 ? eventFilter.date : date;
        ZonedDateTime dateAfter = (mask & 0x10) != 0 ? eventFilter.dateAfter : null;
        Country country2 = (mask & 0x20) != 0 ? eventFilter.country : country;
        List distance2 = (mask & 0x40) != 0 ? eventFilter.distance : distance;
        List state2 = (mask & 0x80) != 0 ? eventFilter.state : state;
        EventFilterRadius radius = (mask & 0x100) != 0 ? eventFilter.radius : null;
        List sortBy = (mask & 0x200) != 0 ? eventFilter.sortBy : null;
        Boolean sortDesc = (mask & 0x400) != 0 ? eventFilter.sortDesc : null;
        // Throws NullPointerException for a null eventFilter even when no mask bit reads from it.
        eventFilter.getClass();
        return new EventFilter(filterId, query2, sport2, date2, dateAfter, country2, distance2, state2, radius, sortBy, sortDesc);
    }

    public final boolean hasAnyFilter() {
        // query, filterId, sortBy and sortDesc are left out, so a filter that sets only a query or
        // a sort order reports false, as does the default instance.
        Iterable iterable = (Iterable) CollectionsKt.listOf(this.sport, this.date, this.dateAfter, this.country, this.distance, this.state, this.radius);
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Only null counts as unset, so an empty sport or state list still makes this return
            // true.
            if (iterator.next() != null) {
                return true;
            }
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventFilter)) {
            return false;
        }
        EventFilter eventFilter = (EventFilter) obj;
        if (this.filterId != eventFilter.filterId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, eventFilter.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sport, eventFilter.sport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, eventFilter.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateAfter, eventFilter.dateAfter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, eventFilter.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distance, eventFilter.distance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, eventFilter.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.radius, eventFilter.radius)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortBy, eventFilter.sortBy)) {
            return false;
        }
        return Intrinsics.areEqual(this.sortDesc, eventFilter.sortDesc);
    }

    public int hashCode() {
        // Folds the same eleven fields that equals compares, with multiplier 31 and 0 for each
        // null, so equal filters hash equal.
        return (((((((((((((((((((Integer.hashCode(this.filterId) * 31) + (this.query == null ? 0 : this.query.hashCode())) * 31) + (this.sport == null ? 0 : this.sport.hashCode())) * 31) + (this.date == null ? 0 : this.date.hashCode())) * 31) + (this.dateAfter == null ? 0 : this.dateAfter.hashCode())) * 31) + (this.country == null ? 0 : this.country.hashCode())) * 31) + (this.distance == null ? 0 : this.distance.hashCode())) * 31) + (this.state == null ? 0 : this.state.hashCode())) * 31) + (this.radius == null ? 0 : this.radius.hashCode())) * 31) + (this.sortBy == null ? 0 : this.sortBy.hashCode())) * 31) + (this.sortDesc != null ? this.sortDesc.hashCode() : 0);
    }

    public String toString() {
        // The labels use snake_case such as date_after and sort_by, and "id" for filterId, so they
        // differ from the field names.
        return "EventFilter(id=" + this.filterId + ", query=" + this.query + ", sport=" + this.sport + ", date=" + this.date + ", date_after=" + this.dateAfter + ", country=" + this.country + ", distance=" + this.distance + ", state=" + this.state + ", radius=" + this.radius + ", sort_by=" + this.sortBy + ", sort_desc=" + this.sortDesc + ")";
    }

    /**
     * Every other constructor and copy$default end here; each argument, lists included, is stored
     * as given without checks.
     */
    public EventFilter(int filterId, String query, List sport, DateRange date, ZonedDateTime dateAfter, Country country, List distance, List state, EventFilterRadius radius, List sortBy, Boolean sortDesc) {
        this.filterId = filterId;
        this.query = query;
        this.sport = sport;
        this.date = date;
        this.dateAfter = dateAfter;
        this.country = country;
        this.distance = distance;
        this.state = state;
        this.radius = radius;
        this.sortBy = sortBy;
        this.sortDesc = sortDesc;
    }
}
