/*
 * Stores one composable lambda that draws ExpressionMea from an ExpressionProperty. Its fields
 * match the Expression sample field for field: same texts, null image, medium ic_video button
 * without animation, grid margins and no-op clicks. Because the input is identical, any visual
 * difference between the two samples comes from ExpressionMea versus Expression alone. The lambda
 * is a val on an object, so it is built once and reused.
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
 * Has no state besides lambda1, and its internal visibility limits use to this module.
 */
object ComposableSingletonsExpressionMeaKt {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val lambda1: @Composable () -> Unit = {
        ExpressionMea(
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
