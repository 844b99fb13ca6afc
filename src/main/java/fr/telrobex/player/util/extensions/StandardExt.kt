package fr.telrobex.player.util.extensions

import android.os.Build

/**
 * Helpers requiring SDK API 26
 */

fun <R> withSDK26(block: () -> R): R? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) block.invoke() else null

/**
 * Helpers requiring SDK API 28
 */

fun <R> withSDK28(block: () -> R): R? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) block.invoke() else null

/**
 * Returns the elements as a list rotated left by [i] positions.
 */
fun <T> Array<T>.rotateLeft(i: Int): List<T> = drop(i) + take(i)
