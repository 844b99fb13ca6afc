/*
 * Holds fixed sample content for the design-system composables as process-wide singletons. Each
 * nested object wraps one composable block in composableLambdaInstance when that object is first
 * initialized, stores it in a mutable JVM field, and hands that same instance back through its
 * getter. The blocks call CardCategory, CardPlay, ChipsList, CityNameView and the shimmer
 * composables with hard-coded property trees and empty click handlers. Three further objects are
 * Function0 singletons whose invoke does nothing.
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
import com.talviren.radio.francebleu.android.design.proprety.components.CardCategoryProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardPlayProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgressBarProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty

/**
 * Groups one nested object per composable; the nested objects share no state, so each is
 * initialized on its own first access.
 */
internal object ComposableSingletons {

    internal object CardCategoryKt {

        /**
         * lambda_1 is a var exposed as a plain field, so any assignment inside the module replaces
         * what the getter below returns; the block takes a Composer and an Int, as every
         * composable lambda here does.
         */
        @JvmField
        var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
            -589418582,
            false
        ) @Composable {
            // The remote image pairs its url with ic_android_black_24dp as fallbackImageRes, and
            // its first positional argument is null; onClick is an empty lambda, so a tap does
            // nothing.
            CardCategory(property = CardCategoryProperty(
                image = ImageProperty.Remote(
                    null,
                    url = "",
                    fallbackImageRes = R.drawable.ic_android_black_24dp
                ),
                title = TextProperty("Sport"),
                onClick = { }
            ))
        }

        /**
         * Returns the stored field itself, so repeated calls give back the identical lambda
         * instance instead of building a new one.
         */
        fun `getLambda_1$design_system_release`(): Function2<Composer, Int, Any?> = lambda_1
    }

    internal object CardPlayKt {

        /**
         * MagicNumber is suppressed because the progress bar below is given literal millisecond
         * values.
         */
        @Suppress("MagicNumber")
        @JvmField
        var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
            -42796866,
            false
        ) @Composable {
            // Progress runs from 0 to 100000 ms with nowTimeMs at 50000 ms, which is exactly
            // halfway; the card and its LARGE player button both get empty onClick lambdas, and
            // the button uses AnimateProperty.None.
            CardPlay(
                CardPlayProperty(
                    image = ImageProperty.Resource(imageRes = R.drawable.ic_android_black_24dp, null),
                    tag = TagProperty.Duration(text = TextProperty("03 min")),
                    location = TextProperty("France Bleu Provence"),
                    title = TextProperty("La fête de la nature à la Celle"),
                    date = TextProperty("Le 10 mai 2023"),
                    playerButton = RoundedButtonProperty(
                        animateProperty = AnimateProperty.None,
                        imageProperty = ImageProperty.Resource(R.drawable.ic_video, null),
                        size = RoundedButtonSizeProperty.LARGE,
                        onClick = { }
                    ),
                    progressBar = ProgressBarProperty(
                        startTimeMs = 0L,
                        endTimeMs = 100000L,
                        nowTimeMs = 50000L
                    ),
                    onClick = { }
                )
            )
        }

        fun `getLambda_1$design_system_release`(): Function2<Composer, Int, Any?> = lambda_1
    }

    internal object CardPlayShimmerKt {

        @JvmField
        var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
            198382748,
            false
        ) @Composable {
            // Shimmer composables take no property, so the block is a bare call with nothing to
            // configure.
            CardPlayShimmer()
        }

        fun `getLambda_1$design_system_release`(): Function2<Composer, Int, Any?> = lambda_1
    }

    internal object CardPlaysShimmerKt {

        @JvmField
        var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
            -1719435358,
            false
        ) @Composable {
            // CardPlaysShimmer is a separate composable from CardPlayShimmer above and gets its
            // own object and lambda.
            CardPlaysShimmer()
        }

        fun `getLambda_1$design_system_release`(): Function2<Composer, Int, Any?> = lambda_1
    }

    internal object ChipsListKt {

        @JvmField
        var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
            -1187068328,
            false
        ) @Composable {
            // Two chips are built, and only the second has selected set to true; scrollToIndex is
            // passed as null.
            ChipsList(
                property = ChipsProperty(
                    items = listOf(
                        ChipsItemProperty(
                            label = TextProperty("Hier"),
                            selected = false,
                            onClick = { }
                        ),
                        ChipsItemProperty(
                            label = TextProperty("Aujourd’hui"),
                            selected = true,
                            onClick = { }
                        )
                    ),
                    scrollToIndex = null
                )
            )
        }

        fun `getLambda_1$design_system_release`(): Function2<Composer, Int, Any?> = lambda_1
    }

    internal object ChipsListShimmerKt {

        @JvmField
        var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
            -1123132466,
            false
        ) @Composable {
            ChipsListShimmer()
        }

        fun `getLambda_1$design_system_release`(): Function2<Composer, Int, Any?> = lambda_1
    }

    internal object CityNameComposableKt {

        @JvmField
        var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
            1941028941,
            false
        ) @Composable {
            // Renders the city name view from a single fixed location text.
            CityNameView(location = TextProperty("Paris"))
        }

        fun `getLambda_1$design_system_release`(): Function2<Composer, Int, Any?> = lambda_1
    }

    /**
     * A stateless Function0 whose invoke returns Unit with no side effects, usable wherever a ()
     * -> Unit is expected.
     */
    internal object ConceptDetailsCallback1: Function0<Unit> {

        override fun invoke() {
        }

    }

    internal object ConceptDetailsCallback2: Function0<Unit> {

        override fun invoke() {
        }

    }

    internal object ConceptDetailsCallback3: Function0<Unit> {

        /**
         * Behaves like the two callbacks above; the three are distinct singletons, but none holds
         * any state.
         */
        override fun invoke() {
        }

    }
}
