/*
 * Holds the SpacedTextBinding for one ranking row, using its root layout as the item view and
 * passing the click lambda to ImageLoader.bind.
 */
package app.dispatch;

import app.ui.layout.SpacedTextBinding;

import views.ImageLoader;

public final class RankingViewHolder extends recycler.BaseViewHolder {
    public final SpacedTextBinding binding;

    public RankingViewHolder(SpacedTextBinding binding, DispatchLambda onClick) {
        super(binding.rootLayout);
        this.binding = binding;
        ImageLoader.bind(this, onClick);
    }
}
