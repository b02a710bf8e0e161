package app.tracking;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import d6.a2_2;
import d6.q0_2;

import diffing.DiffCallbacks;

import nu.veldezo.event_core.data.model.Participant;

/**
 * Adapter for participant rows. Each row is a ComposeView whose content is replaced on every bind.
 */
public final class ParticipantAdapter extends q0_2 {

    public static final DiffCallbacks DIFF_CALLBACK = new DiffCallbacks(6);

    public final dm.k_2 onItemClick;

    public ParticipantAdapter(TrackingMapCallback2 onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    /**
     * Holders of any other class are left unbound. The composable receives the participant,
     * highlight flag, distance and the holder.
     */
    @Override
    public final void g(a2_2 viewHolder, int position) {
        if (viewHolder instanceof ParticipantViewHolder) {
            ParticipantPassingInfo participantPassingInfo = (ParticipantPassingInfo) p(position);
            ParticipantViewHolder participantViewHolder = (ParticipantViewHolder) viewHolder;
            Participant participant = participantPassingInfo.participant;
            boolean highlighted = participantPassingInfo.highlighted;
            double distance = participantPassingInfo.distance;
            je.d_2.h("participant", participant);
            ParticipantOverlayContent participantOverlayContent = new ParticipantOverlayContent(participant, highlighted, distance, participantViewHolder);
            Object composeState = h2.b_2.a;
            h2.a composableLambda = new h2.a(1559605391, participantOverlayContent, true);
            participantViewHolder.composeView.setContent(composableLambda);
        }
    }

    /**
     * Every view type gets the same holder. The ComposeView fills its parent in both directions,
     * since -1 is MATCH_PARENT.
     */
    @Override
    public final a2_2 h(RecyclerView recyclerView, int viewType) {
        je.d_2.h("parent", recyclerView);
        Context context = recyclerView.getContext();
        je.d_2.g("getContext(...)", context);
        ComposeView composeView = new ComposeView(context, null, 6);
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ParticipantViewHolder(composeView, this.onItemClick);
    }
}
