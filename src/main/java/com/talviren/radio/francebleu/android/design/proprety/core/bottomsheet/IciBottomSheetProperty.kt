/*
 * Holds a bottom sheet's content, any IciContentProperty variant, plus a no-argument onDismiss
 * callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.bottomsheet

import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty

data class IciBottomSheetProperty (
    val content: IciContentProperty,
    val onDismiss: () -> Unit
)
