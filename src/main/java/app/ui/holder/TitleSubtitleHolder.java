/*
 * Binds a settings row with a title and a value line: the title comes from the item's action as a
 * string resource, the value text is shown as given, and one view is shown only for the last row.
 * The constructor registers the click handler once.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dispatch2.ValueButton;
import app.dispatch2.SettingsItem;

import app.ui.layout.EmptyItemBinding;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsButtonClickHandler;

import views.ImageLoader;

public final class TitleSubtitleHolder extends BaseRowHolder
{

    public final EmptyItemBinding binding;

    public TitleSubtitleHolder(EmptyItemBinding binding, SettingsButtonClickHandler callBack)
    {
        super(binding);
        this.binding = binding;
        ImageLoader.bind(this, callBack);
    }

    @Override
    public void bind(SettingsItem item, boolean isLastRow)
    {
        ValueButton option = (ValueButton) item;
        EmptyItemBinding binding = this.binding;

        TextView titleView = (TextView) binding.title;
        Context context = binding.getRelativeRoot().getContext();
        String text = context.getString(option.action.getTitleRes());
        titleView.setText(text);

        // Here the view bound as divider holds the value text, and the content view is the one
        // toggled by isLastRow.
        TextView contentView = (TextView) binding.divider;
        String subText = option.value;
        contentView.setText(subText);

        View dividerView = binding.content;
        Intrinsics.checkNotNullExpressionValue(dividerView, "divider");
        dividerView.setVisibility(isLastRow ? View.VISIBLE : View.GONE);
    }
}
