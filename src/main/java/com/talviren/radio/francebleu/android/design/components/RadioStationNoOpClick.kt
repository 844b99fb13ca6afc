/*
 * Passing this one instance gives callers the same, equal callback every time.
 */
package com.talviren.radio.francebleu.android.design.components

/**
 * A stateless singleton that works as any () -> Unit callback. Invoking it has no effect.
 */
internal object RadioStationNoOpClick : () -> Unit {
    override fun invoke() {
    }
}
