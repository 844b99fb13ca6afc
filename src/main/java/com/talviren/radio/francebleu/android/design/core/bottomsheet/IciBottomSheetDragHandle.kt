/*
 * Holds a reusable drag-handle composable for bottom sheets: Material 3's default handle tinted
 * with a design-system color. The file-level opt-in is needed because BottomSheetDefaults is
 * experimental.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.talviren.radio.francebleu.android.design.core.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.talviren.radio.francebleu.android.design.R

internal object IciBottomSheetDragHandle {
    // Drag handle shown at the top of the bottom sheet
    val content: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(
            color = colorResource(R.color.token_bg_accent_grey_subtle_pressed),
        )
    }
}
