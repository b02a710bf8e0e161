/*
 * Closes the host activity when a chat fragment view is clicked; the variant number is stored, but
 * both branches do the same thing.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnoro.close.ui.chat.ChatFragment;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final int variant;

    public final ChatFragment fragment;

    public FinishActivityClickListener(ChatFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ChatFragmentCompanion companion = ChatFragment.Companion;
                // Kotlin's check that throws if the stored fragment is null, before the activity
                // is looked up.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // getActivity() is null once the fragment is detached, so a late click does
                // nothing instead of throwing.
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            default:
                ChatFragmentCompanion companion2 = ChatFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    break;
                }
                break;
        }
    }
}
