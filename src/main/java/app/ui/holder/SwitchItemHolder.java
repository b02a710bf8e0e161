/*
 * Binds a remote-backed settings switch row. The constructor tints the icon and builds checked and
 * unchecked colors for the switch thumb and track; bind shows the item's icon, title and current
 * value. Toggling the switch goes through a CheckChangeListener of kind 2, which passes the item's
 * action and new state to the callback given at construction.
 */
package app.ui.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.switchmaterial.SwitchMaterial;

import functions.SuspendAction;

import events.tracx.courseduduc.R;

import app.dispatch2.SettingsItem;
import app.dispatch2.SwitchRemote;

import app.ui.layout.EmptyItemBinding;

import app.flags.AppFlags;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

import settings.SettingsSwitchListener;

public final class SwitchItemHolder extends BaseRowHolder {

    public static final int VIEW_TYPE = 0;

    public final EmptyItemBinding binding;
    /**
     * Filled from the settings switch listener; CheckChangeListener invokes it with the item's
     * action and the checked state.
     */
    public final SuspendAction callback;

    public SwitchItemHolder(EmptyItemBinding binding, SettingsSwitchListener callback) {
        super(binding);
        this.binding = binding;
        this.callback = callback;

        ColorStateList defaultList = AppFlags.getIconTint();
        binding.icon.setImageTintList(defaultList);

        int[] stateArray = new int[]{android.R.attr.state_checked};
        int[] negativeStateArray = new int[]{-android.R.attr.state_checked};

        SwitchMaterial switchMaterial = (SwitchMaterial) binding.content;
        int accent = AppFlags.getAccentColor();
        int attrColor = MaterialColors.getColor(binding.getRelativeRoot(), R.attr.colorOnBackground);
        ColorStateList thumbStateList = new ColorStateList(
                new int[][]{stateArray, negativeStateArray},
                new int[]{accent, attrColor}
        );
        switchMaterial.setThumbTintList(thumbStateList);

        // Track colors: when checked, the accent at alpha 130 of 255, about 51% opaque; when
        // unchecked, the color_on_background_12 resource read through the row's context.
        accent = ColorUtils.setAlphaComponent(AppFlags.getAccentColor(), 130);
        attrColor = ContextCompat.getColor(binding.getRelativeRoot().getContext(), R.color.color_on_background_12);
        ColorStateList trackStateList = new ColorStateList(
                new int[][]{stateArray, negativeStateArray},
                new int[]{accent, attrColor}
        );
        switchMaterial.setTrackTintList(trackStateList);
    }

    @Override
    public void bind(SettingsItem item, boolean isLastRow) {
        // Throws ClassCastException for any item that is not a SwitchRemote.
        SwitchRemote option = (SwitchRemote) item;
        EmptyItemBinding binding = this.binding;

        ImageView iconImage = binding.icon;
        Integer iconInt = option.iconResId;
        // Only a non-null iconResId replaces the image; a null one hides the view instead.
        if (iconInt != null)
            iconImage.setImageResource(iconInt.intValue());
        Intrinsics.checkNotNull(iconImage);
        iconImage.setVisibility(iconInt != null ? View.VISIBLE : View.GONE);

        TextView textView = (TextView) binding.title;
        Context context = binding.getRelativeRoot().getContext();
        String text = context.getString(option.action.getTitleRes());
        textView.setText(text);

        SwitchMaterial button = (SwitchMaterial) binding.content;
        // The listener is removed before setChecked, so restoring a recycled row's stored value
        // does not fire the callback as if the user had toggled it; it is attached again right
        // after.
        button.setOnCheckedChangeListener(null);
        button.setChecked(option.currentValue);
        button.setOnCheckedChangeListener(new CheckChangeListener(this, option, 2));

        View divider = binding.divider;
        Intrinsics.checkNotNullExpressionValue(divider, "divider");
        divider.setVisibility(isLastRow ? View.VISIBLE : View.GONE);
    }

}
