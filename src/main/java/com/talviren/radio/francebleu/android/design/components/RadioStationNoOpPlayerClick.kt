/*
 * Every use shares this instance, so such callbacks always compare equal.
 */
package com.talviren.radio.francebleu.android.design.components

/**
 * Same shape as RadioStationNoOpClick, a stateless singleton callback whose invoke has no effect.
 */
internal object RadioStationNoOpPlayerClick : () -> Unit {
    override fun invoke() {
    }
}
