package com.talviren.player.view.autobinder.extension

import kotlin.math.abs

/**
 * Returns the value in the [Array] that is the closest to the one given as an input parameter.
 * @param target the value to compare
 */
fun Array<Long>.closest(target: Long): Long {
    // An empty array has no candidate, so the target itself is returned.
    if (isEmpty()) {
        return target
    }

    var closestValue = get(0)
    var minimumDiff = abs(target - closestValue)
    val maximumOrder = indices.last

    if (maximumOrder == 0) {
        return closestValue
    }

    for (order in 1..maximumOrder) {
        val value = get(order)
        val diff = abs(target - value)
        // Strict comparison keeps the earlier element on ties: target 750 in [250, 500, 1000]
        // gives 500, not 1000.
        if (minimumDiff > diff) {
            closestValue = value
            minimumDiff = diff
        }
    }

    return closestValue
}
