/*
 * Stores a ready-built show replay item sample with a square fallback cover, a fixed title, date
 * and duration, and a medium rounded player button that has a video icon and no animation. The
 * value is typed as (Composer, Int) -> Any?, so it is invoked with a Composer and an Int rather
 * than called as a plain composable lambda.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShowReplayItemProperty

/**
 * Holds a single shared sample rendering of ShowReplayItem, built once and reused on every access.
 */
object ShowReplayItemSample {
    /**
     * The integer is the key given to composableLambdaInstance; it should stay stable and distinct
     * from other instances. false marks the instance as untracked, which fits content that
     * captures no state.
     */
    internal val content: (Composer, Int) -> Any? = composableLambdaInstance(
        -659273173, false, @Composable {
            // Both onClick lambdas are empty, so neither the item nor its player button reacts to
            // taps. The cover's description is an empty string, while the icon's is null.
            ShowReplayItem(
                property = ShowReplayItemProperty(
                    cover = ImageProperty.Resource(R.drawable.fallback_square, ""),
                    title = TextProperty("Title"),
                    date = TextProperty("Date"),
                    duration = TextProperty("03 min"),
                    playerButton = RoundedButtonProperty(
                        animateProperty = AnimateProperty.None,
                        imageProperty = ImageProperty.Resource(R.drawable.ic_video, null),
                        size = RoundedButtonSizeProperty.MEDIUM,
                        onClick = { }
                    ),
                    onClick = { }
                )
            )
        }
    )
}
