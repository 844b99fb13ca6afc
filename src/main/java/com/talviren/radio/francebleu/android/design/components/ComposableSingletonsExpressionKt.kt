/*
 * Stores one composable lambda that draws Expression from a fixed ExpressionProperty: sample
 * episode title, subtitle, author, broadcast date and duration, no image, a medium rounded button
 * showing the ic_video drawable without animation, grid horizontal margins, and click handlers
 * that do nothing. Since the lambda is a val on an object, it is built once when the object is
 * first initialized, and every read returns that same instance.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionProperty

/**
 * Holds no state besides lambda1, and it is internal, so it can only be read from inside this
 * module.
 */
object ComposableSingletonsExpressionKt {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val lambda1: @Composable () -> Unit = {
        Expression(
            ExpressionProperty(
                imageProperty = null,
                title = TextProperty(text = "Quelle est la valeur de vos jouets anciens ?"),
                subTitle = TextProperty(text = "Dingues de rugby"),
                description = TextProperty(text = "Par Camille Durand"),
                date = TextProperty(text = "Diffusé le 16 décembre 2022 à 09:31"),
                duration = TextProperty(text = "30 min"),
                button = RoundedButtonProperty(
                    image = ImageProperty.Resource(res = R.drawable.ic_video),
                    size = RoundedButtonSizeProperty.MEDIUM,
                    lottie = AnimateProperty.None,
                    onClick = {},
                ),
                margins = MarginHorizontalProperty.Grid,
                onClick = { },
            ),
        )
    }
}
