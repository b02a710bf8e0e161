/*
 * Binds a layout whose root is itself a SwitchItem, plus a second SwitchItem. getRoot returns the
 * first switch, not a container.
 */
package app.ui.layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.SwitchItem;

public final class SwitchPairBinding implements ViewBinding {

    public final SwitchItem firstSwitch;
    public final SwitchItem secondSwitch;

    @Override
    public View getRoot() {
        return firstSwitch;
    }

    // The trailing variant argument is accepted but not stored.
    public SwitchPairBinding(
            SwitchItem switchItem,
            SwitchItem secondSwitch,
            int variant) {
        // The first argument is the root that getRoot returns; the second is only stored.
        this.firstSwitch = switchItem;
        this.secondSwitch = secondSwitch;
    }

}
