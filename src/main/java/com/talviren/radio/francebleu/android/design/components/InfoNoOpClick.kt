/*
 * A shared singleton click handler whose invoke deliberately does nothing.
 */
package com.talviren.radio.francebleu.android.design.components

// No-op action.
internal object InfoNoOpClick : () -> Unit {
    override fun invoke() {
    }
}
