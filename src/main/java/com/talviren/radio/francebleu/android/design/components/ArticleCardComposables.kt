/*
 * Assembles a complete sample ArticleProperty and renders it through ArticleCard. The sample has a
 * region title, a headline, a remote main image, a small speaker image, a source line and two
 * tags. The content lives in the private lambda2. `lambda-1` points at that same lambda, so both
 * names produce this single card.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleIconPositionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSourceProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty

object `ComposableSingletons$ArticleCardKt` {
    @Suppress("FunctionNaming", "MagicNumber")
    private val lambda2: @Composable () -> Unit = @Composable {
        // The article is typed EVENT with its icon at BOTTOM_END. How these two values change the
        // layout is left to ArticleCard.
        val property = ArticleProperty(
            titleTextProperty = TextProperty("Hauts-De-France"),
            titleMessageProperty = TextProperty("Canicule : comment protéger vos animaux de la chaleur ?"),
            imageProperty = ImageProperty.Remote(
                urlTemplate = null,
                url = "",
                resId = R.drawable.ic_android_black_24dp,
            ),
            imageMiniSpeakerProperty = ImageProperty.Resource(
                resId = R.drawable.ic_android_black_24dp,
                contentDescription = null,
            ),
            typeArticle = ArticleTypeProperty.EVENT,
            iconPosition = ArticleIconPositionProperty.BOTTOM_END,
            articleSourceProperty = ArticleSourceProperty(
                ImageProperty.Resource(
                    resId = R.drawable.ic_android_black_24dp,
                    contentDescription = "",
                ),
                TextProperty("France Bleu • Il y a 23h"),
            ),
            tags = listOf(
                TagProperty.Secondary(null, TextProperty("Sport")),
                TagProperty.Secondary(null, TextProperty("Rock")),
            ),
            margin = MarginHorizontalProperty.Grid,
            onClicked = {},
        )
        ArticleCard(property)
    }

    /**
     * The same lambda object as lambda2, kept under a second name.
     */
    @Suppress("FunctionNaming")
    internal val `lambda-1`: @Composable () -> Unit = lambda2
}
