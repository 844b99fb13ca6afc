/*
 * Sealed parent of the debug row models, so a `when` over them can be exhaustive.
 */
package com.talviren.radio.francebleu.android.screen.debug.app.model

sealed interface DebugEntryUi
