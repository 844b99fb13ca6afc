/*
 * Wraps Material 3's ModalBottomSheet with the design's container colour and shared drag handle,
 * and renders the property's content through IciContent.
 */
package com.talviren.radio.francebleu.android.design.core.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.core.content.IciContent
import com.talviren.radio.francebleu.android.design.proprety.core.bottomsheet.IciBottomSheetProperty

/**
 * A modal sheet showing the property's content; dismissing it calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IciBottomSheet(
    property: IciBottomSheetProperty,
    modifier: Modifier = Modifier,
) {
    // The sheet stays shown while this call is in composition. onDismiss only reports the dismiss
    // request, so the caller must stop calling IciBottomSheet to remove it.
    ModalBottomSheet(
        onDismissRequest = property.onDismiss,
        modifier = modifier,
        containerColor = colorResource(R.color.token_bg_primary),
        dragHandle = IciBottomSheetDragHandle.content,
    ) {
        IciContent(property = property.content)
    }
}
