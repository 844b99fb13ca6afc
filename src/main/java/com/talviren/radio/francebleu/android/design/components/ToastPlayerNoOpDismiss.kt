/*
 * Holds one stored no-argument lambda, reused by every caller that reads it.
 */
package com.talviren.radio.francebleu.android.design.components

internal object ToastPlayerNoOpDismiss {
  /**
   * Empty callback; invoking it has no effect.
   */
  val onDismiss: () -> Unit = {

  }
}
