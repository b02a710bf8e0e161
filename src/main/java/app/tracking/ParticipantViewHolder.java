package app.tracking;

import androidx.compose.ui.platform.ComposeView;

import d6.a2_2;

/**
 * Row holder whose ComposeView is both the item view and the target for composed content. It also
 * holds the row click callback.
 */
public final class ParticipantViewHolder extends a2_2 {

    public final ComposeView composeView;

    public final dm.k_2 onItemClick;

    static {
        int stability = ComposeView.k;
    }

    public ParticipantViewHolder(ComposeView composeView, dm.k_2 onItemClick) {
        super(composeView);
        je.d_2.h("onItemClick", onItemClick);
        this.composeView = composeView;
        this.onItemClick = onItemClick;
    }
}
