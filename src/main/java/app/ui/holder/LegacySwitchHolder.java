/*
 * Styles a settings switch row once, when the holder is created: the icon takes the app icon tint,
 * and the switch gets thumb and track colors that depend on whether it is checked.
 */
package app.ui.holder;

import android.content.res.ColorStateList;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.switchmaterial.SwitchMaterial;

import events.tracx.courseduduc.R;

import app.dispatch2.SettingsItem;

import app.ui.layout.EmptyItemBinding;

import app.flags.AppFlags;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

public final class LegacySwitchHolder extends BaseRowHolder {

    public LegacySwitchHolder(EmptyItemBinding binding) {
        super(binding);
        ColorStateList defaultList = AppFlags.getIconTint();
        binding.icon.setImageTintList(defaultList);

        SwitchMaterial switchMaterial = (SwitchMaterial) binding.content;
        // The ColorStateList picks the first state set a switch matches, so a checked switch takes
        // the first color and an unchecked one the second; the minus sign means the state is
        // absent.
        int[] stateArray = new int[]{android.R.attr.state_checked};
        int[] negativeStateArray = new int[]{-android.R.attr.state_checked};

        int accent = AppFlags.getAccentColor();
        // The unchecked thumb uses the theme's colorOnBackground, resolved from the row root.
        int attrColor = MaterialColors.getColor(binding.getRelativeRoot(), R.attr.colorOnBackground);
        ColorStateList thumbStateList = new ColorStateList(
                new int[][]{stateArray, negativeStateArray},
                new int[]{accent, attrColor}
        );
        switchMaterial.setThumbTintList(thumbStateList);

        // Alpha 130 of 255 draws the checked track at about 51% opacity, lighter than the accent
        // thumb.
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
        android.support.v4.media.session.a.C(item);
        throw null;
    }

}
