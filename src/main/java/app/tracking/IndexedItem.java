/*
 * Pairs a value with its int index, and both are fixed at construction.
 */
package app.tracking;

import fe.c_2;

public final class IndexedItem extends c_2 {

    public final int index;

    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
