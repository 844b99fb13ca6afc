/*
 * As an object, one stateless instance is shared by every reference.
 */
package com.talviren.radio.francebleu.android.design.components

// No-op callback.
@Suppress("ClassNaming")
internal object `ComposableSingletons$ExpressionKt$1$1` : () -> Unit {
    override fun invoke() {
    }
}
