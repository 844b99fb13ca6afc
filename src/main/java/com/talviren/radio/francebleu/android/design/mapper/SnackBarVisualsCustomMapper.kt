/*
 * Builds a SnackBarVisualsCustom from a property plus a title and message given by the caller.
 */
package com.talviren.radio.francebleu.android.design.mapper

import com.talviren.radio.francebleu.android.design.core.snackbar.SnackBarVisualsCustom
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarCustomProperty

class SnackBarVisualsCustomMapper {

    fun map(
        property: IciSnackBarCustomProperty,
        title: String,
        message: String,
    ) = SnackBarVisualsCustom(
        iconResId = property.icon.imageRes,
        title = title,
        message = message,
        duration = SnackDurationPropertyMapper().map(property.duration),
    )
}
