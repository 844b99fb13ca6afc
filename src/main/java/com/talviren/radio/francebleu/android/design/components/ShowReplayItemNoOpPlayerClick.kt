/*
 * Being an object, it is one instance shared by all its uses.
 */
package com.talviren.radio.francebleu.android.design.components

/**
 * A shared no-op callback. Invoking it does nothing.
 */
internal object ShowReplayItemNoOpPlayerClick : Function0<Unit> {
  override fun invoke() {
  }
}
