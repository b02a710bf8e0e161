/*
 * Shows participants in a RecyclerView where every row is a ComposeView whose content is replaced
 * on each bind. onCreateViewHolder makes a ComposeView that fills the parent and wraps it, with
 * the click callback, in a ParticipantViewHolder. onBindViewHolder reads the
 * ParticipantPassingInfo at the position and sets a composable built from its participant, waiting
 * flag and timeline distance. List updates are diffed with the shared DIFF_CALLBACK.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import diffing.DiffCallbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Static, so every adapter instance shares one diff callback.
     */
    public static final DiffCallbacks DIFF_CALLBACK = new DiffCallbacks(6);

    public final Function1 onItemClick;

    public ParticipantAdapter(Function1 onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof ParticipantViewHolder) {
            // The cast requires every item in the submitted list to be a ParticipantPassingInfo,
            // and anything else throws ClassCastException.
            ParticipantPassingInfo participantPassingInfo = (ParticipantPassingInfo) getItem(position);
            ParticipantViewHolder participantViewHolder = (ParticipantViewHolder) viewHolder;
            Participant participant = participantPassingInfo.participant;
            boolean highlighted = participantPassingInfo.isWaiting;
            double distance = participantPassingInfo.timelineDistanceFromStart;
            Intrinsics.checkNotNullParameter(participant, "participant");
            ParticipantOverlayContent participantOverlayContent = new ParticipantOverlayContent(participant, highlighted, distance, participantViewHolder);
            Function2 composableLambda = ComposableLambdaKt.composableLambdaInstance(1559605391, true, participantOverlayContent);
            // setContent replaces whatever a recycled view showed, so a reused holder redraws for
            // its new item.
            participantViewHolder.composeView.setContent(composableLambda);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ComposeView composeView = new ComposeView(context);
        // -1 is MATCH_PARENT, so the row takes the parent's full width and height.
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ParticipantViewHolder(composeView, this.onItemClick);
    }
}
