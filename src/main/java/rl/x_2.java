package rl;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Minified name of Kotlin's EmptyList (internal to the standard library): the one empty list, a_2. */
public final class x_2 extends AbstractList<Object> implements RandomAccess {
    public static final x_2 a_2 = new x_2();

    private x_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
