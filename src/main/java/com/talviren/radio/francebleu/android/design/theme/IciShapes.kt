/*
 * Exposes one default shape set through a composition local, and a MaterialTheme accessor that
 * returns whatever an enclosing provider supplies.
 */
package com.talviren.radio.francebleu.android.design.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/**
 * The default lambda runs only when a value is read with no provider, so by then the iciShape
 * value below has been set.
 */
val LocalIciShape = compositionLocalOf { iciShape }

val iciShape = IciShape()

val MaterialTheme.iciShape
    @Composable
    @ReadOnlyComposable
    get() = LocalIciShape.current
