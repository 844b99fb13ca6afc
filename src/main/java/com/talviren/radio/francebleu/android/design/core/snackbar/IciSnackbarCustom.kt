/*
 * Draws a Material 3 Snackbar from a SnackBarVisualsCustom, with an icon and a bold title on one
 * row and the message in a second line below it. The shape, colors, sizes and spacing come from
 * color and dimension resources, and the text styles come from MaterialTheme.getIciTypography().
 * The preview function wraps one sample snackbar in IciTheme.
 */
package com.talviren.radio.francebleu.android.design.core.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * Only iconResId, title and message are read from the visuals. The caller's modifier gets an extra
 * two_units of padding around the snackbar.
 */
@Composable
fun IciSnackbarCustom(
    visuals: SnackBarVisualsCustom,
    modifier: Modifier = Modifier
) {
    val customShape: CornerBasedShape =
        RoundedCornerShape(dimensionResource(R.dimen.one_unit))

    val bgColor: Color = colorResource(R.color.token_bg_brand_primary)

    Snackbar(
        modifier = modifier.padding(dimensionResource(R.dimen.two_units)),
        shape = customShape,
        containerColor = bgColor
    ) {
        val fgColor: Color = colorResource(R.color.token_text_invert)
        val iciTypography = MaterialTheme.getIciTypography()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon has a null contentDescription, so accessibility services skip it and
                // read only the title and message. It is a two_units square, tinted with
                // token_bg_primary rather than the text color.
                Icon(
                    imageVector = ImageVector.vectorResource(visuals.iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.two_units))
                        .height(dimensionResource(R.dimen.two_units)),
                    tint = colorResource(R.color.token_bg_primary)
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.half_unit)))
                Text(
                    text = visuals.title,
                    color = fgColor,
                    style = iciTypography.sBold
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.half_unit)))
            // The start padding equals the icon width plus the spacer: two_units + half_unit =
            // two_units_and_half. This lines the message up under the title text rather than under
            // the icon.
            Text(
                text = visuals.message,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.two_units_and_half)),
                color = fgColor,
                style = iciTypography.sRegular
            )
            // This trailing spacer adds one_unit of space below the message, inside the snackbar
            // container.
            Spacer(Modifier.height(dimensionResource(R.dimen.one_unit)))
        }
    }
}

@Composable
fun IciSnackBarCustomPreview() {
    IciTheme {
        // The actionLabel and withDismissAction passed here do not change what IciSnackbarCustom
        // draws.
        IciSnackbarCustom(
            visuals = SnackBarVisualsCustom(
                iconResId = R.drawable.ic_base_success,
                title = "title",
                message = "body of snackbar and refixyt to the next line inzesrg",
                actionLabel = "sq",
                withDismissAction = false,
                duration = SnackbarDuration.Short
            )
        )
    }
}
