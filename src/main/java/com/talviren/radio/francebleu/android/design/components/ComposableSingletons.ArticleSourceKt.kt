/*
 * Keeps one composable lambda that renders ArticleSource with a resource image and a single text
 * line. It is created once inside an object and shared.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSourceProperty

internal object `ComposableSingletons$ArticleSourceKt` {
    /**
     * The image and the text are the only two values ArticleSourceProperty receives here, both
     * passed positionally.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ArticleSource(
            ArticleSourceProperty(
                ImageProperty.Resource(R.drawable.ic_android_black_24dp, ""),
                TextProperty("France Bleu • Il y a 23h")
            ),
        )
    }
}
