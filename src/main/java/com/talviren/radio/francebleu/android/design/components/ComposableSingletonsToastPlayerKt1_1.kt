package com.talviren.radio.francebleu.android.design.components

internal object ComposableSingletonsToastPlayerKt1_1 {
  /**
   * Empty callback; invoking it has no effect.
   */
  val lambda1: () -> Unit = {

  }
}
