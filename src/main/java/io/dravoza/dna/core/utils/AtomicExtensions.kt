/*
 * Compare-and-set loops and shorthands for atomic counters; each loop rereads the value and
 * retries until no other thread changed it between the read and the write.
 */
package io.dravoza.dna.core.utils

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

infix fun AtomicLong.setIfBigger(a: Long): Long {
    var old: Long
    var updated: Long
    do {
        old = get()
        // Writes the larger of a and the current value and returns what is now stored; with 5
        // held, a=3 leaves 5 and returns 5.
        updated = if(a > old) a else old
    } while(!compareAndSet(old, updated))
    return updated
}

infix fun AtomicLong.setIfSmaller(a: Long): Long {
    var old: Long
    var updated: Long
    do {
        old = get()
        updated = if(a < old) a else old
    } while(!compareAndSet(old, updated))
    return updated
}

fun AtomicLong.sum(a: Long) {
    do {
        val local = get()
        val set = compareAndSet(local, local + a)
    } while(set.not())
}

fun AtomicLong.increment() = getAndIncrement()

fun AtomicLong.getAndReset() = getAndSet(0)

fun AtomicInteger.increment() = getAndIncrement()

fun AtomicInteger.getAndReset() = getAndSet(0)

fun <T> AtomicReference<T>.setAndGet(a: T): T {
    this.set(a)
    return a
}
