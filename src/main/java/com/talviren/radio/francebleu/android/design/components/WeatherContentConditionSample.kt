/*
 * Renders one WeatherContentCondition from a fixed icon, label and value, each passed by name.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentConditionProperty

/** Sample content showing a [WeatherContentCondition]. */
internal object WeatherContentConditionSample {

    /**
     * The label and the value are separate TextProperty objects, and the unit travels inside the
     * value string "65%". A numeric reading would need to be formatted into text before it is
     * wrapped here.
     */
    internal val content: @Composable () -> Unit = {
        WeatherContentCondition(
            property = WeatherContentConditionProperty(
                icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                label = TextProperty("Humidité"),
                value = TextProperty("65%"),
            ),
        )
    }
}
