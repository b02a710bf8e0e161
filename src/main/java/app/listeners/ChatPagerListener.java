/*
 * Reacts to page changes of the chat pager: when scrolling settles it may hide the keyboard, and
 * on each page selection it records a screen view and attaches or detaches the fragment's
 * item-visibility listener on the position tracker. Page 1 counts as the chat page and detaches
 * the listener; every other page counts as the info page and attaches it.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import entities.Chat;
import entities.Show;
import app.scroll.RecyclerViewPositionTracker;
import app.tracking.Tracker;

import com.garnoro.close.ui.chat.ChatFragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChatPagerListener implements ViewPager.OnPageChangeListener {

    public final ChatFragment fragment;

    public ChatPagerListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll offsets are ignored; only settle and selection events matter here.
     */
    @Override // t6.h_2
    public final void onPageScrolled(int i, float f2, int pixels) {
    }

    @Override // t6.h_2
    public final void onPageScrollStateChanged(int i) {
        // 0 is ViewPager's idle state, so the keyboard check runs once the swipe has settled, not
        // on each frame of the drag.
        if (i == 0) {
            ChatFragment chatFragment = this.fragment;
            if (chatFragment.shouldHideKeyboard()) {
                // Skipped when the fragment is detached or nothing has focus, since there is then
                // no activity or view to pass on.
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
    public final void onPageSelected(int i) {
        ChatFragment chatFragment = this.fragment;
        if (i == 1) {
            Tracker tracker$close_channel_release = chatFragment.getTracker$close_channel_release();
            Show show$close_channel_release = chatFragment.getShow$close_channel_release();
            Chat chat$close_channel_release = chatFragment.getChat$close_channel_release();
            // Screen tracking needs the tracker, show and chat all loaded; if any is still null
            // the event is dropped, not queued.
            if (tracker$close_channel_release != null && show$close_channel_release != null && chat$close_channel_release != null) {
                tracker$close_channel_release.trackScreen(show$close_channel_release, chat$close_channel_release, "chat");
            }
            RecyclerViewPositionTracker positionTracker = chatFragment.recyclerViewPositionTracker;
            if (positionTracker != null) {
                kotlin.jvm.functions.Function1 onArgFunction = chatFragment.onItemBecomeVisibleListener;
                Intrinsics.checkNotNullParameter(onArgFunction, "listener");
                // The map is keyed by the listener function and holds a pair of the scroll
                // listener and an optional adapter observer, so removal undoes both registrations
                // before dropping the entry.
                HashMap listeners = positionTracker.listeners;
                kotlin.Pair registration = (kotlin.Pair) listeners.get(onArgFunction);
                // A missing entry means the listener was never added or is already gone, so
                // selecting page 1 twice does nothing the second time.
                if (registration != null) {
                    RecyclerView.OnScrollListener scrollListener = (RecyclerView.OnScrollListener) registration.getFirst();
                    positionTracker.recyclerView.removeOnScrollListener(scrollListener);
                    RecyclerView.AdapterDataObserver observer = (RecyclerView.AdapterDataObserver) registration.getSecond();
                    if (observer != null) {
                        RecyclerView.Adapter adapter = positionTracker.adapter;
                        try {
                            adapter.unregisterAdapterDataObserver(observer);
                        } catch (IllegalStateException unused) {
                            // the observer was no longer registered
                        }
                    }
                    listeners.remove(onArgFunction);
                }
            }
        } else {
            Tracker tracker$close_channel_release2 = chatFragment.getTracker$close_channel_release();
            Show show$close_channel_release2 = chatFragment.getShow$close_channel_release();
            Chat chat$close_channel_release2 = chatFragment.getChat$close_channel_release();
            if (tracker$close_channel_release2 != null && show$close_channel_release2 != null && chat$close_channel_release2 != null) {
                tracker$close_channel_release2.trackScreen(show$close_channel_release2, chat$close_channel_release2, "info");
            }
            RecyclerViewPositionTracker positionTracker2 = chatFragment.recyclerViewPositionTracker;
            if (positionTracker2 != null) {
                // Registered with the same function object that the page-1 branch uses as the map
                // key, which is what lets that branch find and remove it.
                positionTracker2.addListener(chatFragment.onItemBecomeVisibleListener);
            }
        }
    }
}
