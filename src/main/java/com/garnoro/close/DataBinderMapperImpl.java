/*
 * Subclasses FlowUtils and holds a private layout ID lookup created with capacity zero.
 */
package com.garnoro.close;

import ag.FlowUtils;

import android.util.SparseIntArray;

public class DataBinderMapperImpl extends FlowUtils {

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

}
