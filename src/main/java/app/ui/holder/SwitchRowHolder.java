/*
 * Binds a settings switch tied to a notification channel. The constructor keeps a
 * NotificationManagerCompat from the row's context and styles the icon and switch, and each bind
 * checks whether the item's channel is enabled. A disabled channel dims the icon, title and switch
 * and disables the switch, which still shows the stored value. Toggles reach the callback through
 * a CheckChangeListener of kind 1.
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

import androidx.core.app.NotificationManagerCompat;

import app.dispatch2.SettingsItem;
import app.dispatch2.SwitchNotification;

import app.ui.layout.EmptyItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.flags.AppFlags;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

import notifications.NotificationChannelsKt;

import settings.SettingsSwitchListener;

public final class SwitchRowHolder extends BaseRowHolder {

    public static final int VIEW_TYPE = 0;

    /**
     * Created once per holder from the item view's context and reused on every bind for the
     * channel check.
     */
    public final NotificationManagerCompat helper;

    public final EmptyItemBinding binding;
    public final SuspendAction callback;

    public SwitchRowHolder(EmptyItemBinding binding, SettingsSwitchListener callback) {
        super(binding);
        this.binding = binding;
        this.callback = callback;
        Context context = this.itemView.getContext();
        helper = NotificationManagerCompat.from(context);

        ColorStateList defaultList = AppFlags.getIconTint();
        binding.icon.setImageTintList(defaultList);

        // The ColorStateList picks the first state set a switch matches, so checked takes the
        // accent and unchecked the second color.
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

        // The checked track is the accent at alpha 130 of 255, about 51%, so it draws lighter than
        // the accent thumb.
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
        SwitchNotification option = (SwitchNotification) item;
        EmptyItemBinding binding = this.binding;

        boolean isEnabled = NotificationChannelsKt.isChannelEnabled(helper, option.notificationChannelId);
        // Example: a channel the user turned off gives 0.3, so the three views draw at 30%
        // opacity; an enabled channel restores 1.0 on a recycled row.
        float alpha = isEnabled ? 1.0F : 0.3F;
        binding.icon.setAlpha(alpha);
        ((TextView) binding.title).setAlpha(alpha);
        ((SwitchMaterial) binding.content).setAlpha(alpha);

        ImageView iconImage = binding.icon;
        Integer iconInt = option.iconResId;
        if (iconInt != null)
            iconImage.setImageResource(iconInt.intValue());
        Intrinsics.checkNotNull(iconImage);
        iconImage.setVisibility(iconInt != null ? View.VISIBLE : View.GONE);

        TextView titleView = (TextView) binding.title;
        Context context = binding.getRelativeRoot().getContext();
        String text = context.getString(option.action.getTitleRes());
        titleView.setText(text);

        SwitchMaterial contentView = (SwitchMaterial) binding.content;
        // Clearing the listener first keeps setChecked from reporting the restored value to the
        // callback as a user toggle.
        contentView.setOnCheckedChangeListener(null);
        contentView.setChecked(option.currentValue);
        contentView.setOnCheckedChangeListener(new CheckChangeListener(this, option, 1));
        // Set on every bind, so a recycled row whose channel is now enabled becomes tappable
        // again.
        contentView.setEnabled(isEnabled);

        View dividerView = binding.divider;
        Intrinsics.checkNotNullExpressionValue(dividerView, "divider");
        dividerView.setVisibility(isLastRow ? View.VISIBLE : View.GONE);
    }

}
