/*
 * A stateless singleton, so each reference gets the same instance.
 */
package com.talviren.radio.francebleu.android.design.components

// No-op callback.
@Suppress("ClassNaming")
internal object `ComposableSingletons$ExpressionKt$1$2` : () -> Unit {
    override fun invoke() {
    }
}
