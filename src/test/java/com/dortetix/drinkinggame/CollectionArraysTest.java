/*
 * Checks CollectionArraysKt.toArray, both without and with a target array, against collections
 * whose size() disagrees with what their iterator yields. The results must follow the iterator
 * rather than the reported size. The no-target form returns a new array, or the shared
 * emptyObjects when nothing is yielded. The target form fills the caller's array in place when it
 * is large enough, and otherwise returns a new array of the same component type.
 */
package com.dortetix.drinkinggame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.util.CollectionArraysKt;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * app.util.toArray in both forms, with collections that report the wrong size.
 */
public class CollectionArraysTest {

    /** Reports size elements but yields the items given. */
    static AbstractCollection<Object> sized(int size, Object... items) {
        // The iterator and size() are independent, so each test chooses how wrong the reported
        // size is.
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(items).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void copiesIntoANewArray() {
        assertArrayEquals(new Object[]{"a", "b"}, CollectionArraysKt.toArray(Arrays.asList("a", "b")));
        // A reported size of 5 with two items must still give exactly two elements.
        assertArrayEquals(new Object[]{"a", "b"}, CollectionArraysKt.toArray(sized(5, "a", "b")));
        // A reported size of 1 with four items must grow to hold all four.
        assertArrayEquals(new Object[]{"a", "b", "c", "d"}, CollectionArraysKt.toArray(sized(1, "a", "b", "c", "d")));
        // An empty result returns the shared emptyObjects instance instead of a new array.
        assertSame(CollectionArraysKt.emptyObjects, CollectionArraysKt.toArray(Collections.emptyList()));
        assertSame(CollectionArraysKt.emptyObjects, CollectionArraysKt.toArray(sized(3)));
    }

    @Test
    public void fillsTheCallersArrayOrOneOfItsType() {
        Object[] large = {"x", "x", "x", "x"};
        assertSame(large, CollectionArraysKt.toArray(Arrays.asList("a", "b"), large));
        // A null goes right after the last element, and the slots after it keep their old
        // contents.
        assertArrayEquals(new Object[]{"a", "b", null, "x"}, large);

        Object[] shortened = {"x", "x", "x", "x"};
        // With a reported size of 3 but one item, the null lands at index 1, after the item
        // actually yielded.
        assertSame(shortened, CollectionArraysKt.toArray(sized(3, "a"), shortened));
        assertArrayEquals(new Object[]{"a", null, "x", "x"}, shortened);

        String[] small = new String[1];
        // A one-slot String[] is too small for three items, so a new String[] is made.
        Object[] grown = CollectionArraysKt.toArray(sized(2, "a", "b", "c"), small);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new Object[]{"a", "b", "c"}, grown);

        Object[] kept = {"x", "y"};
        assertSame(kept, CollectionArraysKt.toArray(Collections.emptyList(), kept));
        // An empty collection still writes the null into slot 0 and leaves slot 1 unchanged.
        assertNull(kept[0]);
        assertEquals("y", kept[1]);
        List<Object> none = Collections.emptyList();
        assertEquals(0, CollectionArraysKt.toArray(none, new Object[0]).length);
    }
}
