/*
 * Supplies the mapping functions of the participant detail view model, with kind choosing which
 * one each instance runs. Kinds 0 to 4 take the current Participant, which may be null, and return
 * the next source to observe: the participant flow, MellaRel stats, a flow that depends on race
 * state, live cyrato, and the race. Kinds 0 and 1 also restart a background job held in the view
 * model. Kind 5 combines cyrato, participant, stats and race into a ParticipantPassingInfo about
 * the next timing loop, and the last kind derives a boolean from a profile and participant pair.
 */
package app.participant;

import androidx.camera.core.impl.utils.executor.CollectionUtils;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.FlowBuilder;

import sqlite.RoomStatement;

import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

import app.database.TimingDao;

import base.KeyValuePair;

import builders.CoroutineUtils;

import collections.EmptyList;

import coroutine.FunctionAdapter;
import coroutine.Job;

import flow.FlowKt;

import intrinsics.Intrinsics;

import room.RoomStatementFactory;

import tuples.StateTuple;

import app.dispatch2.ParticipantStats;

import app.tracking.ParticipantPassingInfo;

import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel;

public final class ParticipantDetailAction implements functions.OneArgFunction {
    public final int kind;
    public final ParticipantDetailViewModel viewModel;

    public ParticipantDetailAction(ParticipantDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // noId is the race id used when no participant is present; index starts at -1, so in kind
        // 5 a passing loop that is not found falls back to the first loop.
        long noId = -1L;
        int index = -1;
        ParticipantDetailViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                Participant participant = (Participant) o;
                Intrinsics.checkNotNullParameter("this$0", viewModel);
                ParticipantDetailArgs args = viewModel.args;
                if (participant != null) {
                    ParticipantState state = participant.state;
                    if (state != null) {
                        RaceState raceState = state.getRaceState();
                        // The status fetch starts only once the race state is known and past
                        // BEFORE; a participant still before the race gets no job.
                        if (raceState != null && raceState != RaceState.BEFORE) {
                            long participantId = args.participantId;
                            Job loadJob = viewModel.loadJob;
                            // Cancelling the previous loadJob before launching means only the
                            // newest fetch from this path stays running for this view model.
                            if (loadJob != null) {
                                loadJob.cancel(null);
                            }
                            viewModel.loadJob = CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DelayedParticipantStatusFetch(viewModel, participantId, null), 3);
                        }
                    }
                }
                long participantId = args.participantId;
                // The returned flow is built on every call, whether or not a job was started.
                return FlowKt.mapLatest(viewModel.participantsRepository.getParticipant(participantId), new FunctionAdapter(27));
            }
            case 1: {
                Participant participant = (Participant) o;
                Intrinsics.checkNotNullParameter("this$0", viewModel);
                ParticipantDetailArgs args = viewModel.args;
                if (participant != null) {
                    Race race = participant.race;
                    if (race != null) {
                        Sport sport = race.sport;
                        // The follow job runs only for races whose sport reports isMellaRel; other
                        // sports go straight to the stats query.
                        if (sport != null && sport.isMellaRel()) {
                            long participantId = args.participantId;
                            Job followJob = viewModel.followJob;
                            if (followJob != null) {
                                followJob.cancel(null);
                            }
                            viewModel.followJob = CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DelayedParticipantFetch(viewModel, participantId, null), 3);
                        }
                    }
                }
                long participantId = args.participantId;
                TimingDao timingDao = (TimingDao) viewModel.participantsRepository.timingDao;
                timingDao.getClass();
                TreeMap queryCache = RoomStatement.queryCache;
                RoomStatement statement = RoomStatementFactory.acquire(1, "SELECT * FROM participant_mellarel_stats WHERE participantId=? LIMIT 1");
                // SQLite numbers its parameters from 1, so index 1 fills the single placeholder
                // with the participant id.
                statement.bindLong(1, participantId);
                // The query runs again whenever participant_mellarel_stats is invalidated.
                // mapLatest drops unfinished work for an older row when a newer one arrives.
                // Mapper kind 0 pairs the stats list with the race state.
                return FlowKt.mapLatest(timingDao.database.invalidationTracker.createFlow(new String[]{"participant_mellarel_stats"}, false, new androidx.camera.core.impl.utils.executor.QueryCallable(timingDao, statement, 29)), new ParticipantDetailMapper(participant, 0));
            }
            case 2: {
                Participant participant = (Participant) o;
                Intrinsics.checkNotNullParameter("this$0", viewModel);
                ParticipantState state;
                RaceState raceState;
                if (participant != null && (state = participant.state) != null) {
                    raceState = state.getRaceState();
                } else {
                    raceState = null;
                }
                // Without a participant or a race state there is nothing to observe, so a LiveData
                // holding null is returned.
                if (raceState == null) {
                    return new MutableLiveData(null);
                }
                // During the race the DuringRaceFlow builder is used; every other state, including
                // BEFORE, gets CollectFlowJob.
                switch (raceState) {
                    case DURING: return FlowBuilder.build(new DuringRaceFlow(viewModel, null));
                    default: return FlowBuilder.build(new CollectFlowJob(viewModel, null));
                }
            }
            case 3: {
                Participant participant = (Participant) o;
                Intrinsics.checkNotNullParameter("this$0", viewModel);
                // A null participant queries live cyrato with race id -1.
                long id = participant != null ? participant.raceId : noId;
                return viewModel.livePassingRepository.getLiveCyrato(id);
            }
            case 4: {
                Participant participant = (Participant) o;
                Intrinsics.checkNotNullParameter("this$0", viewModel);
                // As with the cyrato lookup, a null participant asks the race repository for race
                // id -1.
                long id = participant != null ? participant.raceId : noId;
                return viewModel.raceRepository.getRace(id);
            }
            case 5: {
                StateTuple tuple = (StateTuple) o;
                Intrinsics.checkNotNullParameter("this$0", viewModel);
                Intrinsics.checkNotNullParameter("<destruct>", tuple);
                List cyrato = (List) tuple.cyrato;
                Participant participant = (Participant) tuple.participant;
                ParticipantStats stats = (ParticipantStats) tuple.stats;
                Race race = (Race) tuple.race;
                LivePassing passing;
                // This test passes only when cyrato is non-null and non-empty.
                if ((cyrato == null || !cyrato.isEmpty()) && cyrato != null) {
                    // The iterator starts at the end and walks backwards, so the match it finds is
                    // the last passing for this participant in list order.
                    ListIterator iterator = cyrato.listIterator(cyrato.size());
                    while (true) {
                        Object candidate;
                        if (iterator.hasPrevious()) {
                            candidate = iterator.previous();
                            LivePassing candidatePassing = (LivePassing) candidate;
                            // Cyrato are matched by participant id. With a null participant
                            // nothing matches, so passing ends up null.
                            if (participant == null || candidatePassing.participant.id != participant.id) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        passing = (LivePassing) candidate;
                        break;
                    }
                } else {
                    passing = null;
                }
                TimingLoop loop;
                if (passing != null) {
                    List loops;
                    // A race without timing loops, or no race at all, is treated as an empty loop
                    // list, which gives a null next loop.
                    if (race == null || (loops = race.timingLoops) == null) {
                        loops = EmptyList.INSTANCE;
                    }
                    if (!loops.isEmpty()) {
                        int position = 0;
                        for (TimingLoop timingLoop : (List<TimingLoop>) loops) {
                            if (timingLoop.id == passing.loop.id) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                        // The next loop is the one after the passing's loop, capped at the last
                        // loop. With loops A, B, C, a passing at B (index 1) gives C, and a
                        // passing at C gives C again because min(3, 2) is 2. A loop not in the
                        // list leaves index at -1 and gives A.
                        loop = (TimingLoop) loops.get(Math.min(index + 1, CollectionUtils.lastIndex(loops)));
                    } else {
                        loop = null;
                    }
                } else {
                    loop = null;
                }
                ParticipantPassingInfo info;
                // Without a next loop, the info reports not finished and distance 0.0; a null
                // participant yields null instead of an info object.
                return participant == null ? null : (info = new ParticipantPassingInfo(participant, stats, loop != null ? loop.isFinish : false, loop != null ? loop.distanceFromStart : 0.0));
            }
            default: {
                KeyValuePair pair = (KeyValuePair) o;
                Intrinsics.checkNotNullParameter("this$0", viewModel);
                Intrinsics.checkNotNullParameter("<destruct>", pair);
                Profile profile = (Profile) pair.first;
                Participant participant = (Participant) pair.second;
                Participant profileParticipant;
                boolean result;
                // The result is false when the profile's participant is this view model's
                // participant, or when the other participant is explicitly not public; otherwise
                // it is true.
                if (profile == null || (profileParticipant = profile.participant) == null || viewModel.participantId != profileParticipant.id) {
                    if (participant != null) {
                        Boolean falseValue = Boolean.FALSE;
                        // Comparing with areEqual against Boolean.FALSE means a null isPublic
                        // counts as public here, so only an explicit false gives false.
                        if (Intrinsics.areEqual(participant.isPublic, falseValue)) {
                            result = false;
                        } else {
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        }
    }
}
