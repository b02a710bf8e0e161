package pager;

import androidx.viewpager.widget.ViewPager;

/** Minified name of ViewPager's SimpleOnPageChangeListener as PageSelectedListener extends it. */
public abstract class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
