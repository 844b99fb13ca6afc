/*
 * Builds one sample ConceptDetailsProperty inside a composable lambda. It nests the properties a
 * concept detail view takes: an expandable see-more text, a remote icon with a bundled fallback
 * drawable, a main action button, a section heading, and a replay item with its own rounded play
 * button. The button, replay item and rounded button actions all receive empty lambdas.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonIconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconGravity
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShowReplayItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TextSeeMoreProperty

// The property is only built here; nothing is rendered.
internal val conceptDetailsLambda: @Composable () -> Unit = @Composable {
    // The longer placeholder sentence is stored once and becomes the see-more collapsed text. The
    // property's own body field gets the short literal instead.
    val body = "Le Lorem Ipsum est simplement du faux texte employé dans la composition"
    // The button shows text with its icon at END gravity, uses the Primary type and LARGE size,
    // and is set to its loading state. The heading passes only its text and leaves its other two
    // arguments null. The replay item's rounded button uses the video drawable at MEDIUM size with
    // AnimateProperty.None. Horizontal margins follow the Page format rather than the Grid format
    // used by the plain Concept sample.
    ConceptDetailsProperty(
        title = "Title", body = "body", airTime = "airtime",
        textSeeMore = TextSeeMoreProperty(
            collapsedText = TextProperty(body),
            expandedText = TextProperty("Afficher plus"),
            collapsedAccessibilityLabel = TextProperty("Afficher moins")
        ),
        icon = ImageProperty.Remote(
            url = "", fallbackImageRes = R.drawable.fallback_square
        ),
        button = ButtonProperty(
            content = ButtonContentProperty.TextAndIcon(
                text = TextProperty("Ajouter aux favoris"),
                icon = ButtonIconProperty(
                    iconRes = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                    gravity = IconGravity.END
                )
            ),
            action = {},
            type = ButtonTypeProperty.Primary,
            size = ButtonSizeProperty.LARGE,
            isLoading = true
        ),
        heading = HeadingProperty(TextProperty("Dernier épisode"), null, null),
        showReplayItem = ShowReplayItemProperty(
            image = ImageProperty.Remote(
                url = "", fallbackImageRes = R.drawable.fallback_square
            ),
            title = TextProperty(text = "Title"),
            subtitle = TextProperty(text = "Date"),
            description = TextProperty(text = "Durée"),
            button = RoundedButtonProperty(
                animation = AnimateProperty.None,
                icon = ImageProperty.Resource(R.drawable.ic_video, null),
                size = RoundedButtonSizeProperty.MEDIUM,
                action = {}
            ),
            action = {}
        ),
        marginFormat = MarginHorizontalProperty.Page
    )
}
