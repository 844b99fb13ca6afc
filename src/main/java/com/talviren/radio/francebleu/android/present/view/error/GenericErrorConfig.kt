/*
 * Turns three string resources into the title, message and action text. This happens once, at
 * construction, with the given context.
 */
package com.talviren.radio.francebleu.android.present.view.error

import android.content.Context
import androidx.annotation.StringRes

class GenericErrorConfig(
    context: Context,
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    @StringRes actionResId: Int
) {
    val title: String = context.getString(titleResId)
    val message: String = context.getString(messageResId)
    val action: String = context.getString(actionResId)
}
