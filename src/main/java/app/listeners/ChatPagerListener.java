package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model.Chat;
import app.model.ChatSender;
import app.scroll.RecyclerViewPositionTracker;
import app.tracking.Tracker;

import com.garnoro.close.ui.chat.ChatFragment;

import d6.b1_2;
import d6.n1_2;
import d6.z0_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pager callbacks for the chat fragment: they control keyboard handling, screen tracking, and
 * whether the item-visibility listener stays attached.
 */
public final class ChatPagerListener implements t6.h_2 {

    public final ChatFragment fragment;

    public ChatPagerListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // t6.h_2
    public final void c(int i, float f2) {
    }

    @Override // t6.h_2
    public final void a(int i) {
        // Acts only for value 0, and only when shouldHideKeyboard() agrees. It also needs an
        // attached activity and a focused view; if either is missing, nothing happens.
        if (i == 0) {
            ChatFragment chatFragment = this.fragment;
            if (chatFragment.shouldHideKeyboard()) {
                FragmentActivity activity = chatFragment.getActivity();
                if (activity != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        px.f_2.g(activity, currentFocus);
                    }
                }
            }
        }
    }

    @Override // t6.h_2
    public final void b(int i) {
        ChatFragment chatFragment = this.fragment;
        // Value 1 tracks the "chat" screen and detaches onItemBecomeVisibleListener. Any other
        // value tracks "info" and attaches it again.
        if (i == 1) {
            Tracker tracker$close_channel_release = chatFragment.getTracker$close_channel_release();
            ChatSender show$close_channel_release = chatFragment.getShow$close_channel_release();
            Chat chat$close_channel_release = chatFragment.getChat$close_channel_release();
            // A screen is tracked only when tracker, show and chat are all set; otherwise the
            // event is dropped.
            if (tracker$close_channel_release != null && show$close_channel_release != null && chat$close_channel_release != null) {
                tracker$close_channel_release.trackScreen(show$close_channel_release, chat$close_channel_release, "chat");
            }
            RecyclerViewPositionTracker positionTracker = chatFragment.recyclerViewPositionTracker;
            if (positionTracker != null) {
                dm.k_2 onArgFunction = chatFragment.onItemBecomeVisibleListener;
                je.d_2.h("listener", onArgFunction);
                HashMap listeners = positionTracker.listeners;
                // The registration pairs the scroll listener (a) with an optional adapter observer
                // (b). No entry means this callback was never added, so nothing is removed.
                ql.h_2 registration = (ql.h_2) listeners.get(onArgFunction);
                if (registration != null) {
                    n1_2 scrollListener = (n1_2) registration.a;
                    ArrayList arrayList = positionTracker.recyclerView.j0;
                    if (arrayList != null) {
                        arrayList.remove(scrollListener);
                    }
                    b1_2 observer = (b1_2) registration.b;
                    if (observer != null) {
                        z0_2 adapter = positionTracker.adapter;
                        try {
                            adapter.o(observer);
                        } catch (IllegalStateException unused) {
                            // the observer was no longer registered
                        }
                    }
                    // The map entry goes last, after both parts are unhooked, so a later
                    // addListener starts from an empty slot for this callback.
                    listeners.remove(onArgFunction);
                }
            }
        } else {
            Tracker tracker$close_channel_release2 = chatFragment.getTracker$close_channel_release();
            ChatSender show$close_channel_release2 = chatFragment.getShow$close_channel_release();
            Chat chat$close_channel_release2 = chatFragment.getChat$close_channel_release();
            if (tracker$close_channel_release2 != null && show$close_channel_release2 != null && chat$close_channel_release2 != null) {
                tracker$close_channel_release2.trackScreen(show$close_channel_release2, chat$close_channel_release2, "info");
            }
            RecyclerViewPositionTracker positionTracker2 = chatFragment.recyclerViewPositionTracker;
            if (positionTracker2 != null) {
                positionTracker2.addListener(chatFragment.onItemBecomeVisibleListener);
            }
        }
    }
}
