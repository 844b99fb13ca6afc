package com.talviren.radio.francebleu.android.design.components

/**
 * Same shape as RadioStationAction1, a stateless singleton callback whose invoke has no effect.
 */
internal object RadioStationAction2 : () -> Unit {
    override fun invoke() {
    }
}
