/*
 * Implements Function0 directly, so it fits any () -> Unit parameter.
 */
package com.talviren.radio.francebleu.android.design.components

/**
 * A second shared no-op callback, also without any effect.
 */
internal object ShowReplayItemNoOpClick : Function0<Unit> {
  override fun invoke() {
  }
}
