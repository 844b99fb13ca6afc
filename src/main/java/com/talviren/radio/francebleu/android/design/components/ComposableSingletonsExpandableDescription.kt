/*
 * Keeps one composable lambda, built once when the object initializes, that renders
 * ExpandableDescription with a fixed property set: expanded, with a long French Lorem Ipsum
 * paragraph as its text. The lambda matches Function2<Composer, Int, Any?>, and every reference to
 * lambda_1 shares the same instance.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableDescriptionProperty

object `ComposableSingletons$ExpandableDescriptionKt` {
    /**
     * The integer passed to composableLambdaInstance is the lambda's key, and false turns off its
     * tracking.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(667631100, false, @Composable {
        ExpandableDescription(
            propertiesData = ExpandableDescriptionProperty(
                isExpanded = true,
                text = TextProperty(
                    "Le Lorem Ipsum est simplement du faux texte employé dans la composition " +
                        "et la mise en page avant impression. Le Lorem Ipsum est le faux texte standard de l'imprimerie depuis les années 1500, " +
                        "quand un imprimeur anonyme assembla ensemble des morceaux de texte pour réaliser un livre spécimen de polices de texte. Il n'a pas fait que survivre cinq siècles, " +
                        "mais s'est aussi adapté à la bureautique informatique, sans que son contenu n'en soit modifié. Il a été popularisé dans les années 1960 grâce à la vente de feuilles Letraset " +
                        "contenant des passages du Lorem Ipsum, et, plus récemment, par son inclusion dans des applications de mise en page de texte, comme Aldus PageMaker.",
                ),
            ),
        )
    })
}
