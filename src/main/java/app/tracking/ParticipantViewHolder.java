/*
 * Row holder for the participant list that keeps the ComposeView rendering the row and the item
 * click callback.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.ComposeView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ParticipantViewHolder extends RecyclerView.ViewHolder {

    public final ComposeView composeView;

    public final Function1 onItemClick;

    static {
        int stability = ComposeView.$stable;
    }

    public ParticipantViewHolder(ComposeView composeView, Function1 onItemClick) {
        // super makes the ComposeView this holder's itemView, and a null onItemClick is rejected
        // before either field is set.
        super(composeView);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.composeView = composeView;
        this.onItemClick = onItemClick;
    }
}
