package com.talviren.radio.francebleu.android.design.components

internal object ComposableSingletonsToastPlayerKt1_2 {
  /**
   * Empty callback, distinct from ComposableSingletonsToastPlayerKt1_1.lambda1.
   */
  val lambda1: () -> Unit = {

  }
}
