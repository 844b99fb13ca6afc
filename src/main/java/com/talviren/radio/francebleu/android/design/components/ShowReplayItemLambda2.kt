package com.talviren.radio.francebleu.android.design.components

/**
 * A second shared no-op callback, also without any effect.
 */
internal object ShowReplayItemLambda2 : Function0<Unit> {
  override fun invoke() {
  }
}
