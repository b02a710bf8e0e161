/*
 * Implements dm.k_2 as one index-switched function shared by several screens: the constructor
 * index picks a branch, and invoke casts its argument to that branch's type. Some branches are
 * view-binding teardowns that detach adapters and scroll listeners. Others map races, rankings or
 * filter options into selectable or valued items, or act as predicates returning a Boolean. Some
 * pick string resource ids for the avatar setup text, and one formats a date. The last branch
 * toggles a Feature, keeping PreferenceHolder's saved list and FeatureStore.enabledFeatures in
 * step. Several branches only check a non-null argument before returning ql.p_2.a.
 */
package app.participants.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;

import events.tracx.courseduduc.R;

import java.time.LocalDate;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.dispatch2.PurchaseOption;
import app.dispatch2.SelectableRace;
import app.dispatch2.SelectableRanking;

import preferences.FeatureSaver;
import preferences.PreferenceHolder;

import features.FeatureStore;

import status.Loading;
import status.Status;

import filters.FilterItem;

import nu.veldezo.event_core.data.model.FilterOption;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.RankingFilter;
import nu.veldezo.event_core.data.model.ReplayPassing;
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;
import nu.veldezo.event_core.feature.plus.compare.CompareFragment;
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment;
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment;
import nu.veldezo.event_core.feature.push.PushMessageService;
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment;
import nu.veldezo.event_core.global.Feature;

import app.ui.layout.GlobalProfileBinding;
import app.ui.layout.ProgramBottomSheetBinding;
import app.ui.layout.RaceListBottomSheetBinding;
import app.ui.layout.RaceReplayBinding;
import app.ui.layout.RankingListBinding;
import app.ui.layout.SearchRankingBinding;
import app.ui.layout.SearchParticipantsBinding;
import app.ui.layout.FindParticipantsBinding;

public final class ParticipantsMappingFunction implements dm.k_2 {
    public final int index;

    public ParticipantsMappingFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList mutableList;
        Object empty = rl.x_2.a_2;
        ql.p_2 unit = ql.p_2.a;
        int index = this.index;
        boolean result = true;
        Long firstId = null;
        switch (index) {
            case 0: {
                FindParticipantsBinding binding = (FindParticipantsBinding) obj;
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(binding, "$this$viewBinding");
                // Detaches the scroll listener and the adapters of both lists, so the binding no
                // longer holds them after this runs.
                RecyclerView participantsList = binding.participantsList;
                participantsList.setOnScrollChangeListener(null);
                participantsList.setAdapter(null);
                binding.raceList.setAdapter(null);
                return unit;
            }
            case 1: {
                ql.h_2 pair = (ql.h_2) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                List list = (List) pair.a;
                Long selectedRaceId = (Long) pair.b;
                // Picks the race id to mark: the passed selected id if present, otherwise the id
                // of the race rl.v_2.A0 returns for the list, otherwise -1. Example: selected id 9
                // marks only race 9. With no selected id and no race returned, defaultId is -1.
                long defaultId = 0;
                if (selectedRaceId != null) {
                    defaultId = selectedRaceId.longValue();
                } else {
                    if (list != null) {
                        Race race = (Race) rl.v_2.A0(list);
                        firstId = race != null ? race.id : null;
                    }
                    if (firstId != null) {
                        defaultId = firstId.longValue();
                    } else {
                        defaultId = -1;
                    }
                }
                List races = list;
                // A null race list falls back to rl.x_2.a_2, so the loop below still runs over a
                // List instead of failing on null.
                if (races == null) {
                    races = (List) empty;
                }
                Iterable raceItems = races;
                ArrayList selectableRaces = new ArrayList(rl.r_2.f0(raceItems));
                Iterator iterator = raceItems.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Race race = (Race) item;
                    // Each race is wrapped with selected set by comparing its id against
                    // defaultId. When ids are unique, at most one race is marked; races that share
                    // the matching id are all marked.
                    selectableRaces.add(new SelectableRace(race, race.id == defaultId));
                }
                return selectableRaces;
            }
            case 2:
                Intrinsics.checkNotNullParameter(obj, "it");
                return unit;
            case 3: {
                SearchParticipantsBinding binding = (SearchParticipantsBinding) obj;
                km.u_2[] properties = SearchParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(binding, "$this$viewBinding");
                // Detaches the search results list's scroll listener and adapter.
                RecyclerView recyclerView = binding.recyclerView;
                recyclerView.setOnScrollChangeListener(null);
                recyclerView.setAdapter(null);
                return unit;
            }
            case 4: {
                Participant participant = (Participant) obj;
                km.u_2[] properties = CompareFragment.delegatedProperties;
                return unit;
            }
            case 5: {
                RaceReplayBinding binding = (RaceReplayBinding) obj;
                km.u_2[] properties = RaceReplayFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(binding, "$this$viewBinding");
                RecyclerView recyclerView = binding.recyclerView;
                recyclerView.setAdapter(null);
                return unit;
            }
            case 6:
                Intrinsics.checkNotNullParameter((Marker) obj, "it");
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((ReplayPassing) obj, "it");
                return unit;
            case 8: {
                Marker marker = (Marker) obj;
                km.u_2[] properties = RaceReplayFullScreenFragment.properties;
                Intrinsics.checkNotNullParameter(marker, "it");
                return unit;
            }
            case 9:
                Intrinsics.checkNotNullParameter((PurchaseOption) obj, "it");
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter((PurchaseOption) obj, "it");
                return unit;
            case 11: {
                ((Boolean) obj).booleanValue();
                km.u_2[] properties = EventProfileFragment.delegatedProperties;
                return unit;
            }
            case 12: {
                GlobalProfileBinding binding = (GlobalProfileBinding) obj;
                km.u_2[] properties = GlobalProfileFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(binding, "$this$viewBinding");
                binding.recyclerView.setAdapter(null);
                return unit;
            }
            case 13:
                // A null string picks the title for no avatar chosen. Any non-null string, even an
                // empty one, picks the selected title; indices 14 and 15 split on the same null
                // test.
                return Integer.valueOf(((String) obj) == null ? R.string.profile_setup_avatar_title : R.string.profile_setup_avatar_title_selected);
            case 14:
                // A description is only shown while no avatar is selected
                return ((String) obj) == null ? Integer.valueOf(R.string.profile_setup_avatar_description) : null;
            case 15:
                return Integer.valueOf(((String) obj) == null ? R.string.profile_setup_avatar_skip : R.string.profile_setup_avatar_change);
            case 16: {
                ProfileRole role = (ProfileRole) obj;
                // Returns true for any non-null role, whatever its value.
                if (role == null) {
                    result = false;
                }
                return result;
            }
            case 17: {
                ql.h_2 pair = (ql.h_2) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                String text = (String) pair.a;
                Status status = (Status) pair.b;
                // Returns false only when the text is null or empty and the status is not Loading.
                // Example: empty text while Loading gives true, and text "a" gives true under any
                // status.
                if ((text == null || text.length() == 0) && !(status instanceof Loading)) {
                    result = false;
                }
                return result;
            }
            case 18: {
                ProgramBottomSheetBinding binding = (ProgramBottomSheetBinding) obj;
                km.u_2[] properties = ProgramBottomSheetFragment.properties;
                Intrinsics.checkNotNullParameter(binding, "$this$viewBinding");
                RecyclerView recyclerView = binding.recyclerView;
                recyclerView.setAdapter(null);
                return unit;
            }
            case 19: {
                boolean isPushEnabled = (Boolean) obj;
                int marker = PushMessageService.classMarker;
                // The flag is only concatenated into a message and passed to ay.c_2.a.i; nothing
                // else is done with it here.
                ay.c_2.a.i("register push - isPushEnabled:" + isPushEnabled);
                return unit;
            }
            case 20: {
                RaceListBottomSheetBinding binding = (RaceListBottomSheetBinding) obj;
                km.u_2[] properties = RaceListBottomSheetFragment.properties;
                Intrinsics.checkNotNullParameter(binding, "$this$viewBinding");
                binding.recyclerView.setAdapter(null);
                return unit;
            }
            case 21: {
                RankingListBinding binding = (RankingListBinding) obj;
                km.u_2[] properties = RankingListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(binding, "$this$viewBinding");
                // Detaches the filter list's adapter, then the ranking list's scroll listener and
                // adapter.
                binding.filterList.setAdapter(null);
                RecyclerView rankingList = binding.rankingList;
                rankingList.setOnScrollChangeListener(null);
                rankingList.setAdapter(null);
                return unit;
            }
            case 22: {
                ql.h_2 pair = (ql.h_2) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                List list = (List) pair.a;
                Long selectedId = (Long) pair.b;
                List rankings = list;
                if (rankings == null) {
                    rankings = (List) empty;
                }
                Iterable rankingItems = rankings;
                ArrayList selectableRankings = new ArrayList(rl.r_2.f0(rankingItems));
                Iterator iterator = rankingItems.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Ranking ranking = (Ranking) item;
                    long rankingId = ranking.id;
                    boolean selected;
                    // A null selected id leaves every ranking unselected. When several rankings
                    // share the selected id, all of them are marked.
                    if (selectedId != null && rankingId == selectedId.longValue()) {
                        selected = true;
                    } else {
                        selected = false;
                    }
                    selectableRankings.add(new SelectableRanking(ranking, selected));
                }
                return selectableRankings;
            }
            case 23: {
                RankingFilter filter = (RankingFilter) obj;
                // Returns true only for a non-null filter with at least one option.
                if (filter == null || !(!filter.options.isEmpty())) {
                    result = false;
                }
                return result;
            }
            case 24: {
                ql.h_2 pair = (ql.h_2) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                Long first = (Long) pair.a;
                Long second = (Long) pair.b;
                // Returns true only when both ids in the pair are non-null, whatever their values.
                if (first == null || second == null) {
                    result = false;
                }
                return result;
            }
            case 25: {
                Participant participant = (Participant) obj;
                // Requires both a non-null participant and Feature.PROFILE being enabled; missing
                // either gives false.
                if (participant == null || !Feature.PROFILE.isEnabled()) {
                    result = false;
                }
                return result;
            }
            case 26: {
                SearchRankingBinding binding = (SearchRankingBinding) obj;
                km.u_2[] properties = SearchRankingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(binding, "$this$viewBinding");
                RecyclerView recyclerView = binding.recyclerView;
                recyclerView.setAdapter(null);
                return unit;
            }
            case 27: {
                ql.h_2 pair = (ql.h_2) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                List options = (List) pair.a;
                Map values = (Map) pair.b;
                // A null options list returns rl.x_2.a_2 unchanged. Otherwise each option is
                // paired with the value stored under its id, or null when the map is null or lacks
                // that id. Example: options [size, color] with map {size=L} give items (size, L)
                // and (color, null).
                if (options != null) {
                    ArrayList filterItems = new ArrayList(rl.r_2.f0(options));
                    for (FilterOption filterOption : (Iterable<FilterOption>) options) {
                        String value;
                        if (values != null) {
                            value = (String) values.get(filterOption.id);
                        } else {
                            value = null;
                        }
                        filterItems.add(new FilterItem(filterOption, value));
                    }
                    empty = filterItems;
                }
                return empty;
            }
            case 28: {
                LocalDate date = (LocalDate) obj;
                // A null date maps to null. Otherwise the date and FormatStyle.SHORT are passed to
                // c_2.k, and its result is returned.
                return date == null ? null : kotlin.reflect.jvm.internal.impl.types.c_2.k(date, FormatStyle.SHORT);
            }
            default: {
                Feature feature = (Feature) obj;
                km.u_2[] properties = SettingsFeaturesFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(feature, "feature");
                // Toggles the feature: an enabled one is removed and a disabled one is added, in
                // both the saved list and FeatureStore.enabledFeatures. The saved list is
                // rewritten through FeatureSaver only when the feature's membership actually has
                // to change.
                if (feature.isEnabled()) {
                    if (PreferenceHolder.getEnabledFeatures().contains(feature)) {
                        mutableList = rl.v_2.a1((Collection) PreferenceHolder.getEnabledFeatures());
                        mutableList.remove(feature);
                        SharedPreferences preferences = PreferenceHolder.defaultPreferences;
                        // defaultPreferences must be set before this runs. If it is not, an
                        // UninitializedPropertyAccessException is thrown and the FeatureStore
                        // update below is never reached.
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                            throw null;
                        }
                        androidx.camera.extensions.internal.sessionprocessor.d_2.C(preferences, false, new FeatureSaver(mutableList, 3));
                    }
                    // The in-memory set is updated whether or not the saved list needed rewriting.
                    FeatureStore.INSTANCE.getClass();
                    FeatureStore.enabledFeatures.remove(feature);
                } else {
                    if (!PreferenceHolder.getEnabledFeatures().contains(feature)) {
                        mutableList = rl.v_2.a1((Collection) PreferenceHolder.getEnabledFeatures());
                        mutableList.add(feature);
                        SharedPreferences preferences = PreferenceHolder.defaultPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                            throw null;
                        }
                        androidx.camera.extensions.internal.sessionprocessor.d_2.C(preferences, false, new FeatureSaver(mutableList, 3));
                    }
                    FeatureStore.INSTANCE.getClass();
                    FeatureStore.enabledFeatures.add(feature);
                }
                return unit;
            }
        }
    }
}
