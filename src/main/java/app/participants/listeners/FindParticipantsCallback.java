/*
 * Implements dm.k_2 for the find-participants screen, with the constructor index choosing among
 * six handlers on the same FindParticipantsFragment. They store a chosen race's id, set the
 * swipe-refresh spinner, build the race selector list, submit a page of participants, refresh the
 * view model when a profile value arrives, and open a tapped participant. Each handler casts its
 * argument to the type it expects, so a callback built with a given index must only receive that
 * type; any other type throws ClassCastException. Every branch returns ql.p_2.a.
 */
package app.participants.listeners;

import kotlin.jvm.internal.Intrinsics;
import java.time.ZonedDateTime;
import java.util.Collection;
import java.util.List;

import callbacks.ParticipantsSubmitCallback;

import racedata.ParticipantList;

import app.dispatch2.SelectableRace;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.RaceStats;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class FindParticipantsCallback implements dm.k_2 {
    public final int index;
    public final FindParticipantsFragment fragment;

    public FindParticipantsCallback(FindParticipantsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ZonedDateTime now;
        ql.p_2 unit = ql.p_2.a;
        int index = this.index;
        boolean flag = false;
        FindParticipantsFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                Race race = (Race) obj;
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(race, "race");
                // Only the race's id is passed on, through raceId's l method; the rest of the Race
                // object is not kept.
                fragment.getViewModel().raceId.l(race.id);
                return unit;
            }
            case 1: {
                Boolean refreshing = (Boolean) obj;
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // setRefreshing takes a primitive boolean, so the Boolean is unboxed here and a
                // null value would throw NullPointerException.
                fragment.getBinding().swipeRefresh.setRefreshing(refreshing);
                return unit;
            }
            case 2: {
                List list = (List) obj;
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(list);
                ParticipantsSubmitCallback submitCallback = new ParticipantsSubmitCallback(list, 21, fragment);
                d6.q0_2 participantsAdapter = fragment.participantsAdapter;
                participantsAdapter.getClass();
                sl.b_2 races = androidx.camera.core.impl.utils.executor.f_2.s();
                Iterable selectableRaces = list;
                // Looks for any race flagged selected and stops at the first one. An empty
                // collection skips the loop entirely, which leaves flag false.
                if (!(selectableRaces instanceof Collection) || !((Collection) selectableRaces).isEmpty()) {
                    for (Object element : selectableRaces) {
                        SelectableRace selectableRace = (SelectableRace) element;
                        if (selectableRace.selected) {
                            flag = true;
                            break;
                        }
                    }
                }
                // The "all races" entry is selected when no race is
                boolean all = !flag;
                Intrinsics.checkNotNullExpressionValue(now = ZonedDateTime.now(), "now(...)");
                RaceState raceState = RaceState.BEFORE;
                Sport sport = Sport.UNKNOWN;
                RaceStartType raceStartType = RaceStartType.GUNTIME;
                RaceStats raceStats = new RaceStats(null, null, null, null, null, null, 63, null);
                rl.x_2 empty = rl.x_2.a_2;
                // Builds the placeholder race with id -1, an empty name, the current time, BEFORE
                // state, UNKNOWN sport, GUNTIME start and an empty participant list. It is marked
                // selected only when no real race is. Example: with races A (selected) and B, all
                // is false; with A and B both unselected, all is true. The id -1 is also the id
                // that ParticipantsMappingFunction index 1 falls back to when it finds no race id.
                SelectableRace allEvent = new SelectableRace(new Race(-1L, "", now, 0.0, raceState, sport, raceStartType, raceStats, new ParticipantList(empty), false, null, null, null, 0.0, 15872, null), all);
                // The placeholder is added to races before the incoming list, ahead of the real
                // races.
                races.add(allEvent);
                races.addAll((Collection) list);
                List items = androidx.camera.core.impl.utils.executor.f_2.g(races);
                participantsAdapter.r(items, submitCallback);
                return unit;
            }
            case 3: {
                List list = (List) obj;
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(list);
                Pagination pagination = fragment.getViewModel().pagination;
                Links links = pagination != null ? pagination.links : null;
                // flag becomes true only when the view model's pagination has a non-null next
                // link, and it is passed along with the list so the page is submitted knowing
                // whether more can be loaded.
                if ((links != null ? links.next : null) != null) {
                    flag = true;
                }
                ListAdapterUtils.submitList$default(fragment.pagingAdapter, list, flag, null, 4);
                return unit;
            }
            case 4: {
                Profile profile = (Profile) obj;
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The Profile value is not read; each delivery triggers the view model's refresh.
                fragment.getViewModel().refresh();
                return unit;
            }
            default: {
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(obj, "item");
                // Only Participant items lead anywhere: the participant's id goes with the
                // viewBinder value to e0_2.i. Items of any other type are ignored.
                if (obj instanceof Participant) {
                    kotlin.reflect.jvm.internal.impl.protobuf.e0_2.i((t5.u_2) fragment.viewBinder.getValue(), ((Participant) obj).getId());
                }
                return unit;
            }
        }
    }
}
