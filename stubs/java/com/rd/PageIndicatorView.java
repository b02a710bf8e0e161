// Stand-in for the PageIndicatorView of the pageindicatorview library, which no registry reachable
// here serves: a plain View, with only what the app's code uses of it.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
