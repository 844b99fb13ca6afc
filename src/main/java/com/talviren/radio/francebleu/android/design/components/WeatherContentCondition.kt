/*
 * Shows one weather condition as a centred vertical stack: an icon, then a small
 * secondary-coloured label, then a larger primary-coloured value. All content comes from the
 * WeatherContentConditionProperty passed in, and the layout is merged into one accessibility node
 * so the label and value are announced together. The preview below renders a sample entry inside
 * IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentConditionProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * Represents weather content condition composable.
 *
 * @param property immutable data class holding data to construct the weather content condition
 * @param modifier to be applied on the root layout
 */
@Composable
internal fun WeatherContentCondition(
    property: WeatherContentConditionProperty,
    modifier: Modifier = Modifier,
) {
    // Merging descendants makes a screen reader read the label and value as one item instead of
    // stopping on each text.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.semantics(mergeDescendants = true) {},
    ) {
        // The icon is treated as decorative, with a null description, because the label beside it
        // carries the meaning. The resource must be a vector drawable, since vectorResource parses
        // it as one.
        Image(imageVector = ImageVector.vectorResource(id = property.icon.imageRes), contentDescription = null)
        // The same half_unit gap is used here and between label and value, so the three parts are
        // evenly spaced.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.half_unit)))
        // The label uses a smaller regular style and the secondary colour, while the value below
        // uses baseMedium and the primary colour, so the value reads as the main figure.
        Text(
            text = property.label.text,
            style = MaterialTheme.getIciTypography().xsRegular,
            color = colorResource(id = R.color.token_text_secondary),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.half_unit)))
        Text(
            text = property.value.text,
            style = MaterialTheme.getIciTypography().baseMedium,
            color = colorResource(id = R.color.token_text_primary),
        )
    }
}

/**
 * Sample data with a label of "Waves" and a value of "2m + tides".
 */
@IciPreview
@Composable
internal fun WeatherContentConditionPreview() {
    IciTheme {
        Surface {
            WeatherContentCondition(
                property = WeatherContentConditionProperty(
                    icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                    label = TextProperty("Waves"),
                    value = TextProperty("2m + tides"),
                ),
            )
        }
    }
}
