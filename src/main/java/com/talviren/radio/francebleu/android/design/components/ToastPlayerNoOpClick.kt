/*
 * Holds one shared empty callback that does nothing when invoked.
 */
package com.talviren.radio.francebleu.android.design.components

internal object ToastPlayerNoOpClick {
  /**
   * Empty callback, distinct from ToastPlayerNoOpDismiss.onDismiss.
   */
  val onClick: () -> Unit = {

  }
}
