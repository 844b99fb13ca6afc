/*
 * Stores one composable lambda that draws ExpressionLive from a fixed ExpressionLiveProperty: a
 * remote image, a news title, a station name and a label, plus a medium rounded button showing the
 * ic_video drawable without animation, grid horizontal margins and empty click handlers. Unlike
 * the Expression sample, it supplies an image and has no subtitle, date or duration. The val on an
 * object is built once and then reused on every read.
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
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionLiveProperty

/**
 * Holds only lambda1, which is internal, so it is visible only within this module.
 */
object ComposableSingletonsExpressionLiveKt {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val lambda1: @Composable () -> Unit = {
        ExpressionLive(
            ExpressionLiveProperty(
                imageProperty = ImageProperty.Remote(
                    null,
                    "",
                    R.drawable.ic_android_black_24dp,
                ),
                title = TextProperty(text = "Les infos de 12h00"),
                description = TextProperty(text = "France Bleu Provence"),
                label = TextProperty(text = "Label"),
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
