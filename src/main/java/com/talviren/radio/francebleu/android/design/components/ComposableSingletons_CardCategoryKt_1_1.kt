/*
 * A no-argument function object whose invoke does nothing and returns Unit.
 */
package com.talviren.radio.francebleu.android.design.components

internal object `ComposableSingletons$CardCategoryKt$1$1`: () -> Unit {
  override fun invoke() {
    return Unit
  }
}
