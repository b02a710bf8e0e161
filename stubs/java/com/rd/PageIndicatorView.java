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

    // The profile setup wizard's calls: the selected page and the dots' colours.
    private int selection;
    private int selectedColor;
    private int unselectedColor;

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }
}
