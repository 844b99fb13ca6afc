/*
 * Exposes Kotlin array helpers as static methods callable from Java. Each companion member is a
 * @JvmStatic one-line delegate to ArraysKt___ArraysKt or ArraysKt___ArraysJvmKt and adds no logic
 * of its own. The class extends the first of these and has a private constructor, so it is never
 * instantiated. Parameters and results are typed loosely, as Array<Any?>, nullable arrays and
 * star-projected lists, so element types are not checked at this layer. Methods ending in $default
 * pass a mask and a marker through so the target can fill in omitted optional arguments.
 */
package kotlin.collections

import kotlin.random.Random

/**
 * Static entry points that delegate to the array function implementations.
 */
class ArraysKt private constructor() : ArraysKt___ArraysKt() {
    companion object {
        @JvmStatic
        fun asIterable(array: Array<Any?>?): Iterable<*>? = ArraysKt___ArraysKt.asIterable(array)

        @JvmStatic
        fun asList(array: Array<Any?>?): List<*>? = ArraysKt___ArraysJvmKt.asList(array)

        @JvmStatic
        fun asSequence(array: Array<Any?>?): Sequence<*>? = ArraysKt___ArraysKt.asSequence(array)

        /**
         * True when the element's index is found. The object overload compares with equals, so
         * null can be searched for.
         */
        @JvmStatic
        fun contains(array: ByteArray?, element: Byte): Boolean = ArraysKt___ArraysKt.contains(array, element)

        @JvmStatic
        fun contains(array: IntArray?, element: Int): Boolean = ArraysKt___ArraysKt.contains(array, element)

        @JvmStatic
        fun contains(array: LongArray?, element: Long): Boolean = ArraysKt___ArraysKt.contains(array, element)

        @JvmStatic
        fun contains(array: Array<Any?>?, element: Any?): Boolean = ArraysKt___ArraysKt.contains(array, element)

        @JvmStatic
        fun contains(array: ShortArray?, element: Short): Boolean = ArraysKt___ArraysKt.contains(array, element)

        /**
         * Copies the half-open range startIndex until endIndex into destination from
         * destinationOffset and returns destination. Example: source [1, 2, 3, 4] with offset 1
         * and range 1 to 3 writes 2 and 3 into destination slots 1 and 2. A range past either
         * array's end throws.
         */
        @JvmStatic
        fun copyInto(
            array: ByteArray?,
            destination: ByteArray?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ): ByteArray? = ArraysKt___ArraysJvmKt.copyInto(array, destination, destinationOffset, startIndex, endIndex)

        @JvmStatic
        fun copyInto(
            array: CharArray?,
            destination: CharArray?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ): CharArray? = ArraysKt___ArraysJvmKt.copyInto(array, destination, destinationOffset, startIndex, endIndex)

        @JvmStatic
        fun copyInto(
            array: FloatArray?,
            destination: FloatArray?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ): FloatArray? = ArraysKt___ArraysJvmKt.copyInto(array, destination, destinationOffset, startIndex, endIndex)

        @JvmStatic
        fun copyInto(
            array: IntArray?,
            destination: IntArray?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ): IntArray? = ArraysKt___ArraysJvmKt.copyInto(array, destination, destinationOffset, startIndex, endIndex)

        @JvmStatic
        fun copyInto(
            array: LongArray?,
            destination: LongArray?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ): LongArray? = ArraysKt___ArraysJvmKt.copyInto(array, destination, destinationOffset, startIndex, endIndex)

        @JvmStatic
        fun copyInto(
            array: Array<Any?>?,
            destination: Array<Any?>?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ): Array<Any?>? = ArraysKt___ArraysJvmKt.copyInto(array, destination, destinationOffset, startIndex, endIndex)

        /**
         * Set bits in mask mark which of destinationOffset, startIndex and endIndex take their
         * defaults of 0, 0 and the source size.
         */
        @JvmStatic
        fun `copyInto$default`(
            array: ByteArray?,
            destination: ByteArray?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            mask: Int,
            marker: Any?
        ): ByteArray? = ArraysKt___ArraysJvmKt.`copyInto$default`(
            array, destination, destinationOffset, startIndex, endIndex, mask, marker
        )

        @JvmStatic
        fun `copyInto$default`(
            array: FloatArray?,
            destination: FloatArray?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            mask: Int,
            marker: Any?
        ): FloatArray? = ArraysKt___ArraysJvmKt.`copyInto$default`(
            array, destination, destinationOffset, startIndex, endIndex, mask, marker
        )

        @JvmStatic
        fun `copyInto$default`(
            array: IntArray?,
            destination: IntArray?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            mask: Int,
            marker: Any?
        ): IntArray? = ArraysKt___ArraysJvmKt.`copyInto$default`(
            array, destination, destinationOffset, startIndex, endIndex, mask, marker
        )

        @JvmStatic
        fun `copyInto$default`(
            array: Array<Any?>?,
            destination: Array<Any?>?,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            mask: Int,
            marker: Any?
        ): Array<Any?>? = ArraysKt___ArraysJvmKt.`copyInto$default`(
            array, destination, destinationOffset, startIndex, endIndex, mask, marker
        )

        /**
         * Returns a new array of toIndex - fromIndex elements, with toIndex exclusive. A toIndex
         * beyond the size, or a fromIndex above toIndex, throws.
         */
        @JvmStatic
        fun copyOfRange(array: ByteArray?, fromIndex: Int, toIndex: Int): ByteArray? =
            ArraysKt___ArraysJvmKt.copyOfRange(array, fromIndex, toIndex)

        @JvmStatic
        fun copyOfRange(array: Array<Any?>?, fromIndex: Int, toIndex: Int): Array<Any?>? =
            ArraysKt___ArraysJvmKt.copyOfRange(array, fromIndex, toIndex)

        /**
         * Returns all elements after the first count. A negative count throws, and a count at or
         * past the size gives an empty list.
         */
        @JvmStatic
        fun drop(array: Array<Any?>?, count: Int): List<*>? = ArraysKt___ArraysKt.drop(array, count)

        /**
         * Writes element into the half-open range fromIndex until toIndex, in place.
         */
        @JvmStatic
        fun fill(array: IntArray?, element: Int, fromIndex: Int, toIndex: Int) {
            ArraysKt___ArraysJvmKt.fill(array, element, fromIndex, toIndex)
        }

        @JvmStatic
        fun fill(array: Array<Any?>?, element: Any?, fromIndex: Int, toIndex: Int) {
            ArraysKt___ArraysJvmKt.fill(array, element, fromIndex, toIndex)
        }

        /**
         * mask marks which of fromIndex and toIndex fall back to 0 and the array size, so the
         * whole array is filled when both do.
         */
        @JvmStatic
        fun `fill$default`(array: IntArray?, element: Int, fromIndex: Int, toIndex: Int, mask: Int, marker: Any?) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, element, fromIndex, toIndex, mask, marker)
        }

        @JvmStatic
        fun `fill$default`(array: LongArray?, element: Long, fromIndex: Int, toIndex: Int, mask: Int, marker: Any?) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, element, fromIndex, toIndex, mask, marker)
        }

        @JvmStatic
        fun `fill$default`(
            array: Array<Any?>?,
            element: Any?,
            fromIndex: Int,
            toIndex: Int,
            mask: Int,
            marker: Any?
        ) {
            ArraysKt___ArraysJvmKt.`fill$default`(array, element, fromIndex, toIndex, mask, marker)
        }

        /**
         * Returns a new list without the null elements, keeping their order.
         */
        @JvmStatic
        fun filterNotNull(array: Array<Any?>?): List<*>? = ArraysKt___ArraysKt.filterNotNull(array)

        /**
         * Throws NoSuchElementException on an empty array.
         */
        @JvmStatic
        fun first(array: Array<Any?>?): Any? = ArraysKt___ArraysKt.first(array)

        /**
         * Returns null both for an empty array and for a null first element, so the result alone
         * cannot tell these apart.
         */
        @JvmStatic
        fun firstOrNull(array: Array<Any?>?): Any? = ArraysKt___ArraysKt.firstOrNull(array)

        /**
         * Returns 0 until size, which is an empty range for an empty array.
         */
        @JvmStatic
        fun getIndices(array: IntArray?): IntRange? = ArraysKt___ArraysKt.getIndices(array)

        /**
         * Returns size - 1, so an empty array gives -1.
         */
        @JvmStatic
        fun getLastIndex(array: IntArray?): Int = ArraysKt___ArraysKt.getLastIndex(array)

        @JvmStatic
        fun getLastIndex(array: LongArray?): Int = ArraysKt___ArraysKt.getLastIndex(array)

        @JvmStatic
        fun getLastIndex(array: Array<Any?>?): Int = ArraysKt___ArraysKt.getLastIndex(array)

        /**
         * Returns null for any index outside 0 until size, negatives included, instead of
         * throwing.
         */
        @JvmStatic
        fun getOrNull(array: Array<Any?>?, index: Int): Any? = ArraysKt___ArraysKt.getOrNull(array, index)

        /**
         * Returns the first position matched by equals, or -1 when the element is absent.
         */
        @JvmStatic
        fun indexOf(array: Array<Any?>?, element: Any?): Int = ArraysKt___ArraysKt.indexOf(array, element)

        /**
         * mask marks which arguments use their defaults: separator ", ", empty prefix and postfix,
         * limit -1 meaning no limit, truncated "..." and no transform. With limit 2, [1, 2, 3]
         * joins to "1, 2, ...".
         */
        @JvmStatic
        fun `joinToString$default`(
            array: ByteArray?,
            separator: CharSequence?,
            prefix: CharSequence?,
            postfix: CharSequence?,
            limit: Int,
            truncated: CharSequence?,
            transform: Function1<*, *>?,
            mask: Int,
            marker: Any?
        ): String? = ArraysKt___ArraysKt.`joinToString$default`(
            array, separator, prefix, postfix, limit, truncated, transform, mask, marker
        )

        @JvmStatic
        fun `joinToString$default`(
            array: Array<Any?>?,
            separator: CharSequence?,
            prefix: CharSequence?,
            postfix: CharSequence?,
            limit: Int,
            truncated: CharSequence?,
            transform: Function1<*, *>?,
            mask: Int,
            marker: Any?
        ): String? = ArraysKt___ArraysKt.`joinToString$default`(
            array, separator, prefix, postfix, limit, truncated, transform, mask, marker
        )

        /**
         * Throws NoSuchElementException when the array is empty.
         */
        @JvmStatic
        fun last(array: Array<Any?>?): Any? = ArraysKt___ArraysKt.last(array)

        /**
         * Searches from the end and returns -1 when the element is absent.
         */
        @JvmStatic
        fun lastIndexOf(array: Array<Any?>?, element: Any?): Int = ArraysKt___ArraysKt.lastIndexOf(array, element)

        @JvmStatic
        fun lastOrNull(array: Array<Any?>?): Any? = ArraysKt___ArraysKt.lastOrNull(array)

        /**
         * Returns a new array holding this array followed by elements, and neither input changes.
         * Sizes 2 and 3 give a new array of 5.
         */
        @JvmStatic
        fun plus(array: FloatArray?, elements: FloatArray?): FloatArray? =
            ArraysKt___ArraysJvmKt.plus(array, elements)

        /**
         * Appends one element in a new array one slot longer.
         */
        @JvmStatic
        fun plus(array: IntArray?, element: Int): IntArray? = ArraysKt___ArraysJvmKt.plus(array, element)

        @JvmStatic
        fun plus(array: IntArray?, elements: IntArray?): IntArray? = ArraysKt___ArraysJvmKt.plus(array, elements)

        @JvmStatic
        fun plus(array: LongArray?, elements: LongArray?): LongArray? = ArraysKt___ArraysJvmKt.plus(array, elements)

        @JvmStatic
        fun plus(array: Array<Any?>?, element: Any?): Array<Any?>? = ArraysKt___ArraysJvmKt.plus(array, element)

        @JvmStatic
        fun plus(array: Array<Any?>?, elements: Array<Any?>?): Array<Any?>? =
            ArraysKt___ArraysJvmKt.plus(array, elements)

        @JvmStatic
        fun plus(array: BooleanArray?, elements: BooleanArray?): BooleanArray? =
            ArraysKt___ArraysJvmKt.plus(array, elements)

        /**
         * Picks an index using the given Random. An empty array throws NoSuchElementException.
         */
        @JvmStatic
        fun random(array: Array<Any?>?, random: Random?): Any? = ArraysKt___ArraysKt.random(array, random)

        /**
         * Throws IllegalArgumentException if any element is null, and otherwise returns the same
         * array.
         */
        @JvmStatic
        fun requireNoNulls(array: Array<Any?>?): Array<Any?>? = ArraysKt___ArraysKt.requireNoNulls(array)

        /**
         * Throws NoSuchElementException for an empty array and IllegalArgumentException for more
         * than one element.
         */
        @JvmStatic
        fun single(array: CharArray?): Char = ArraysKt___ArraysKt.single(array)

        /**
         * Returns null for an empty array, for more than one element, and for a single null
         * element alike.
         */
        @JvmStatic
        fun singleOrNull(array: Array<Any?>?): Any? = ArraysKt___ArraysKt.singleOrNull(array)

        /**
         * Sorts in place by natural order. Elements must be mutually comparable, or the sort
         * throws.
         */
        @JvmStatic
        fun sort(array: Array<Any?>?) {
            ArraysKt___ArraysJvmKt.sort(array)
        }

        /**
         * Sorts only the half-open range fromIndex until toIndex in place and leaves the rest
         * untouched.
         */
        @JvmStatic
        fun sortWith(array: Array<Any?>?, comparator: Comparator<Any?>?, fromIndex: Int, toIndex: Int) {
            ArraysKt___ArraysJvmKt.sortWith(array, comparator, fromIndex, toIndex)
        }

        /**
         * Returns a new sorted list, while the array keeps its own order.
         */
        @JvmStatic
        fun sortedWith(array: Array<Any?>?, comparator: Comparator<Any?>?): List<*>? =
            ArraysKt___ArraysKt.sortedWith(array, comparator)

        /**
         * Int arithmetic wraps on overflow, so Int.MAX_VALUE plus 1 gives Int.MIN_VALUE.
         */
        @JvmStatic
        fun sum(array: IntArray?): Int = ArraysKt___ArraysKt.sum(array)

        /**
         * Returns the first count elements. A negative count throws, and a count above the size
         * returns all of them, so taking 5 from 3 gives 3.
         */
        @JvmStatic
        fun take(array: Array<Any?>?, count: Int): List<*>? = ArraysKt___ArraysKt.take(array, count)

        /**
         * Duplicates collapse by equals and hashCode, and the order is not kept.
         */
        @JvmStatic
        fun toHashSet(array: Array<Any?>?): HashSet<*>? = ArraysKt___ArraysKt.toHashSet(array)

        /**
         * Copies the elements into a new list, so later writes to the array do not show in it,
         * unlike asList.
         */
        @JvmStatic
        fun toList(array: Array<Any?>?): List<*>? = ArraysKt___ArraysKt.toList(array)

        /**
         * Returns a new mutable copy, typed here only as List.
         */
        @JvmStatic
        fun toMutableList(array: IntArray?): List<*>? = ArraysKt___ArraysKt.toMutableList(array)

        @JvmStatic
        fun toMutableList(array: Array<Any?>?): List<*>? = ArraysKt___ArraysKt.toMutableList(array)

        /**
         * Lazily pairs each element with its index as it is iterated.
         */
        @JvmStatic
        fun withIndex(array: Array<Any?>?): Iterable<*>? = ArraysKt___ArraysKt.withIndex(array)

        /**
         * Pairs elements by position up to the shorter array, so sizes 3 and 5 give 3 pairs.
         */
        @JvmStatic
        fun zip(array: Array<Any?>?, other: Array<Any?>?): List<*>? = ArraysKt___ArraysKt.zip(array, other)
    }
}
