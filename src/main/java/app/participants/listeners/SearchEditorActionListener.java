/*
 * Editor action listener for the participant search field. When the IME reports action id 3, it
 * passes the fragment and the text view to d_2.M. It returns true for every action id, so all
 * editor actions are reported as handled.
 */
package app.participants.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.widget.TextView;

import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchParticipantsFragment fragment;

    public SearchEditorActionListener(SearchParticipantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        km.u_2[] properties = SearchParticipantsFragment.delegatedProperties;
        SearchParticipantsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 3 is the search IME action
        if (actionId == 3) {
            // The text view must be non-null for the search action; Intrinsics throws when it is
            // null.
            Intrinsics.checkNotNull(textView);
            androidx.camera.extensions.internal.sessionprocessor.d_2.M(fragment, textView);
        }
        return true;
    }
}
