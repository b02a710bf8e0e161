/*
 * Fills the during-race participant detail screen as values arrive. Kind 1 takes the participant
 * and wires the map button, live tracking info and rankings button with ParticipantActionBinder
 * and ParticipantDetailMapper and their features. It then sets the start time and a data
 * disclaimer, and starts a StatusTextLoader live data observed by a kind 0 instance. Kind 0 copies
 * a non-null status string into statusText. Both kinds ignore null values.
 */
package app.participant2;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.participant.ParticipantDetailMapper;
import app.participant.StatusTextLoader;

import events.tracx.courseduduc.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel;
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment;
import nu.veldezo.event_core.global.Feature;

public final class ParticipantDetailBinder implements Observer {
    // 0 observes the status text, otherwise the participant
    public final int kind;

    public final ParticipantDetailDuringFragment fragment;

    public ParticipantDetailBinder(ParticipantDetailDuringFragment participantDetailDuringFragment, int kind) {
        this.kind = kind;
        this.fragment = participantDetailDuringFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int disclaimerRes;
        RaceStartType startType;
        int kind = this.kind;
        ParticipantDetailDuringFragment participantDetailDuringFragment = this.fragment;
        switch (kind) {
            case 0:
                String str = (String) obj;
                // A null status leaves whatever text is already shown.
                if (str != null) {
                    j6.h_2 companion = ParticipantDetailDuringFragment.Companion;
                    participantDetailDuringFragment.getBinding().statusText.setText(str);
                    return;
                }
                return;
            default:
                Participant participant = (Participant) obj;
                if (participant != null) {
                    j6.h_2 companion2 = ParticipantDetailDuringFragment.Companion;
                    EventButton eventButton = participantDetailDuringFragment.getBinding().showOnMapButton;
                    // Both arrays hold only LIVE_TRACKING. One goes to the map button and the
                    // other to the live tracking info.
                    Feature[] featureArr = {Feature.LIVE_TRACKING};
                    Feature[] trackingFeatureArr = {Feature.LIVE_TRACKING};
                    s6.b_2.i(eventButton, trackingFeatureArr, true, new ParticipantActionBinder(participant, participantDetailDuringFragment));
                    s6.b_2.i(participantDetailDuringFragment.getBinding().liveTrackingInfo, featureArr, true, new ParticipantDetailMapper(participant, 1));
                    // participant.startTime goes through c_2.m, and the result fills the
                    // statistics start-time string.
                    participantDetailDuringFragment.getBinding().startTime.setText(participantDetailDuringFragment.getString(R.string.participant_detail_statistics_start_time, kotlin.reflect.jvm.internal.impl.types.c_2.m(participant.startTime)));
                    s6.b_2.i(participantDetailDuringFragment.getBinding().rankingsButton, new Feature[]{Feature.RANKINGS}, true, new ParticipantActionBinder(participantDetailDuringFragment, participant));
                    TextView textView = participantDetailDuringFragment.getBinding().dataDisclaimer;
                    Race race = participant.race;
                    // A missing race, or a race without a start type, is treated as GUNTIME, so
                    // the gun-time disclaimer is the default.
                    if (race == null || (startType = race.startType) == null) {
                        startType = RaceStartType.GUNTIME;
                    }
                    switch (startType) {
                        case GUNTIME:
                            disclaimerRes = R.string.participant_detail_data_disclaimer_guntime;
                            break;
                        case CHIPTIME:
                            disclaimerRes = R.string.participant_detail_data_disclaimer_chiptime;
                            break;
                        default:
                            // Any RaceStartType value other than GUNTIME and CHIPTIME throws here,
                            // so each start type needs its own disclaimer string in this switch.
                            throw new NoWhenBranchMatchedException();
                    }
                    textView.setText(disclaimerRes);
                    ParticipantDetailViewModel viewModel = participantDetailDuringFragment.getViewModel();
                    // Each non-null participant value builds and observes a new status-text live
                    // data. Each of these stays registered until the view lifecycle is destroyed.
                    LiveData statusTextData = androidx.lifecycle.CoroutineLiveDataKt.liveData(new StatusTextLoader(viewModel, null));
                    // Observing through the view lifecycle owner ties the status updates to the
                    // lifetime of the fragment's view rather than the fragment itself.
                    LifecycleOwner viewLifecycleOwner = participantDetailDuringFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                    statusTextData.observe(viewLifecycleOwner, new ParticipantDetailBinder(participantDetailDuringFragment, 0));
                    return;
                }
                return;
        }
    }
}
