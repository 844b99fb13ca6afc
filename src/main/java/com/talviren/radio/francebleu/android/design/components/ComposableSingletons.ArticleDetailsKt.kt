/*
 * Keeps a single composable lambda that renders ArticleDetails from one ArticleDetailsProperty.
 * The property is filled with literal strings, drawable resources from this module's R class and
 * empty lambdas. The object is initialised on first access, so every reader of lambda_1 gets the
 * same function instance, and each call draws identical content.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.DateItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TextSeeMoreProperty
import com.talviren.radio.francebleu.android.design.proprety.components.VideoProperty

internal object `ComposableSingletons$ArticleDetailsKt` {
    /**
     * Arguments are positional, and many are String or TextProperty. Reordering the
     * ArticleDetailsProperty or TextSeeMoreProperty parameters could shift these values into other
     * fields without a type error. The empty lambdas mean any action wired to them does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ArticleDetails(
            ArticleDetailsProperty(
                "id",
                "url",
                ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                {},
                VideoProperty.TelroBex(
                    ImageProperty.Remote("", "", R.drawable.ic_play),
                    {}
                ),
                DateItemProperty(
                    TextProperty("period")
                ),
                "Title",
                TextSeeMoreProperty(
                    TextProperty("Authors"),
                    TextProperty("See More"),
                    TextProperty("See Less")
                ),
                TextProperty("Date"),
                TextProperty("StandFirst"),
                TextProperty("footer"),
                ImageProperty.Resource(
                    R.drawable.ic_android_black_24dp, null
                ),
                TextProperty("localization")
            ),
        )
    }
}
