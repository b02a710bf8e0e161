/*
 * One layout-change listener serving two owners: variant 0 forwards to the chat fragment's layout
 * handler, and any other variant reapplies a LayoutController's current layout.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.widget.LayoutController;

import com.garnoro.close.ui.chat.ChatFragment;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {

    public final int variant;

    public final Object target;

    public ViewLayoutChangeListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = this.variant;
        // target must match the variant's type, a ChatFragment for 0 and a LayoutController
        // otherwise, or the cast throws ClassCastException.
        Object obj = this.target;
        switch (i9) {
            case 0:
                ChatFragment.handleLayoutChange((ChatFragment) obj);
                break;
            default:
                LayoutController controller = (LayoutController) obj;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                // The old and new bounds passed in are ignored.
                controller.applyLayout(controller.currentLayout);
                break;
        }
    }
}
