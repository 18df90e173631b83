/*
 * Copies a collection into an array, treating the collection's size only as a hint. Elements come
 * from its iterator, the buffer grows by about half if more arrive, and it is trimmed if fewer do.
 * The two-argument form fills the caller's array when it is large enough and otherwise makes a new
 * array of the same element type.
 */
package app.util

/**
 * Shared zero-length result for empty collections.
 */
@JvmField
val emptyObjects = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var elements = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val count = i + 1
                elements[i] = iterator.next()
                if (count >= elements.size) {
                    if (!iterator.hasNext()) {
                        return elements
                    }

                    // The collection yields more elements than it reported: grow by about half
                    var newCapacity = count * 3 + 1 ushr 1
                    // Growth from count 4 gives 13 ushr 1 = 6. When the result is no bigger, as on
                    // overflow, capacity is capped at 2147483645, and a buffer already that large
                    // fails.
                    if (newCapacity <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newCapacity = 2147483645
                    }

                    elements = elements.copyOf(newCapacity)
                } else if (!iterator.hasNext()) {
                    return elements.copyOf(count)
                }
                i = count
            }
        }
    }
    return emptyObjects
}

fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    // For an empty collection the caller's array is returned with its first slot set to null.
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    var elements = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }

    var i = 0
    while (true) {
        val count = i + 1
        elements[i] = iterator.next()
        if (count >= elements.size) {
            if (!iterator.hasNext()) {
                return elements
            }

            // The collection yields more elements than it reported: grow by about half
            var newCapacity = count * 3 + 1 ushr 1
            if (newCapacity <= count) {
                if (count >= 2147483645) {
                    throw OutOfMemoryError()
                }

                newCapacity = 2147483645
            }

            elements = elements.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            // This happens only when the caller's array was used and has room left over: 3
            // elements in a 5-slot array set slot 3 to null and leave slot 4 as it was.
            if (elements === array) {
                // Mark the end of the elements in the caller's larger array
                array[count] = null
                return array
            }
            return elements.copyOf(count)
        }
        i = count
    }
}
