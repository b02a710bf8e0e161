// Stand-in for the DonutProgress view of the circleprogress library, which no registry reachable
// here serves: a plain View, with only what the app's code uses of it.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int finishedStrokeColor;

    /** The colour of the ring's done part. */
    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }
}
