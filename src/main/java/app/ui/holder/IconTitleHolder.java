/*
 * Binds a settings button row with an optional icon, a title looked up from the item's action, and
 * a divider. The constructor registers the click handler and the icon tint once, and bind refills
 * the views each time the row is reused.
 */
package app.ui.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import app.dispatch2.Button2;
import app.dispatch2.SettingsItem;

import app.ui.layout.ItemSettingsButtonBinding;

import app.flags.AppFlags;

import kotlin.jvm.internal.Intrinsics;

import views.ImageLoader;

import settings.SettingsButtonClickHandler;

public final class IconTitleHolder extends BaseRowHolder
{

    public final ItemSettingsButtonBinding binding;

    public IconTitleHolder(ItemSettingsButtonBinding binding, SettingsButtonClickHandler callBack)
    {
        super(binding);
        this.binding = binding;
        ImageLoader.bind(this, callBack);
        ColorStateList defaultList = AppFlags.getIconTint();
        binding.iconView.setImageTintList(defaultList);
    }

    @Override
    public void bind(SettingsItem item, boolean isLastRow)
    {
        Button2 button2 = (Button2) item;
        ItemSettingsButtonBinding binding = this.binding;

        ImageView imageView = binding.iconView;
        Integer buttonIconInt = button2.iconResId;
        // A null iconResId keeps the old image but hides the view, so a recycled row shows no
        // stale icon.
        if (buttonIconInt != null)
            imageView.setImageResource(buttonIconInt);
        Intrinsics.checkNotNull(imageView);
        imageView.setVisibility(buttonIconInt != null ? View.VISIBLE : View.GONE);

        Context context = binding.root.getContext();
        // getString takes a string resource id, which getTitleRes supplies; it is resolved through
        // the row's own context.
        String text = context.getString(button2.action.getTitleRes());
        binding.titleView.setText(text);

        View dividerView = binding.dividerView;
        Intrinsics.checkNotNullExpressionValue(dividerView, "divider");
        dividerView.setVisibility(isLastRow ? View.VISIBLE : View.GONE);
    }

}
