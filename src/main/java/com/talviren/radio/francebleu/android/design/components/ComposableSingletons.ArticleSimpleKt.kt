/*
 * Holds one composable lambda that renders ArticleSimple from a single fixed ArticleProperty. That
 * property carries two text values, a remote image, ArticleTypeProperty.EVENT, a resource icon
 * placed with ArticleIconPositionProperty.CENTER, an ArticleSourceProperty, a one-element tag
 * list, MarginHorizontalProperty.Grid and an empty lambda. Being a member of an object, the lambda
 * is built once and reused by every caller.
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

internal object `ComposableSingletons$ArticleSimpleKt` {
    /**
     * Tags are passed as a List, so more tags are added as further listOf elements. The only tag
     * here is a TagProperty.Secondary with a null first argument. The final empty lambda makes
     * whatever action it is bound to a no-op.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ArticleSimple(
            ArticleProperty(
                TextProperty("Hauts-De-France"),
                TextProperty("Canicule : comment protéger vos animaux de la chaleur ?"),
                ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                ArticleTypeProperty.EVENT,
                ImageProperty.Resource(
                    R.drawable.ic_android_black_24dp, null
                ),
                ArticleIconPositionProperty.CENTER,
                ArticleSourceProperty(
                    ImageProperty.Resource(R.drawable.ic_android_black_24dp, ""),
                    TextProperty("France Bleu • Il y a 23h")
                ),
                listOf(
                    TagProperty.Secondary(null, TextProperty("Sport"))
                ),
                MarginHorizontalProperty.Grid,
                {}
            )
        )
    }
}
