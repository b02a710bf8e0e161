// Stand-in for the DotsIndicator of the dotsindicator library: Maven Central serves it, but its descriptor
// imports a Compose BOM that Central does not hold, so a Maven build cannot resolve it. The dots of the
// PageIndicatorView stand-in, with only what the app's code uses: attachTo a ViewPager2.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public class DotsIndicator extends PageIndicatorView {

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One dot a page of [pager], the current page's selected, following its pages and adapter. */
    public void attachTo(ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        setCount(adapter == null ? 0 : adapter.getItemCount());
        setSelection(pager.getCurrentItem());
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    setCount(adapter.getItemCount());
                }
            });
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
    }
}
