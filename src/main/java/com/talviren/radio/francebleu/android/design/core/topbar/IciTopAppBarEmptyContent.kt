/*
 * Provides a reusable composable lambda that emits nothing when invoked.
 */
package com.talviren.radio.francebleu.android.design.core.topbar

import androidx.compose.runtime.Composable

internal val iciTopAppBarEmptyContent: @Composable () -> Unit = {}
