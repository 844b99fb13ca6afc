/*
 * Lays out a section header row with a title, a small section icon beside it, and a "see more"
 * link button pushed to the far end. The title's screen-reader description comes from
 * contentDescriptionToText() and is attached through a remembered semantics block. The button
 * passes clicks straight to the caller's onSeeMoreButtonClick. The row fills the width, so the
 * weighted spacer takes all leftover space between the icon and the button.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.extension.contentDescriptionToText
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonIconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconGravity
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Composable function to display the section title with an option to see more.
 *
 * @param title The title property for the section.
 * @param seeMore The text property for the "See More" button.
 * @param onSeeMoreButtonClick The callback to be invoked when the "See More" button is clicked.
 * @param modifier The modifier to apply to the component.
 */
@Composable
fun FTVReplaySectionSeeMore(
    title: TextProperty,
    seeMore: TextProperty,
    onSeeMoreButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is added after the caller's modifier. Without a fixed full width the weighted
    // Spacer would have no spare room to fill. CenterVertically lines up the title, icon and
    // button even though their heights differ.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description is worked out from the title on every recomposition. The resulting
        // string is the remember key below, so a new semantics lambda is made only when the string
        // changes.
        val titleContentDescription = title.contentDescriptionToText()
        // Semantics block kept across recompositions while the description is unchanged
        val titleSemantics: SemanticsPropertyReceiver.() -> Unit = remember(titleContentDescription) {
            { this.contentDescription = titleContentDescription }
        }
        // Sighted users see title.text, while screen readers get the description set by the
        // semantics block, and the two strings need not match.
        Text(
            text = title.text,
            modifier = Modifier.semantics(properties = titleSemantics),
            color = colorResource(id = R.color.token_text_primary_to_primary),
            style = MaterialTheme.iciTypography.mSemiBoldPoppins,
        )
        // The null description marks the icon as decorative, so screen readers skip it. The
        // half-unit start padding separates it from the title.
        IciImage(
            property = ImageProperty.Resource(R.drawable.ic_f3_section, null),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.half_unit)),
        )
        // weight(1f) is allowed here only because this runs in the Row's scope. The Spacer takes
        // whatever width is left, and that width shrinks to zero when the title and button fill
        // the row.
        Spacer(Modifier.weight(1f))
        // IconGravity.END puts the chevron after the "see more" text. The two-unit start padding
        // keeps a gap before the button even when the Spacer has no width.
        IciButton(
            content = ButtonContentProperty.TextAndIcon(
                text = seeMore,
                icon = ButtonIconProperty(
                    imageProperty = ImageProperty.Resource(R.drawable.ic_chevron_right, ""),

                    iconGravity = IconGravity.END,
                ),
            ),
            size = iciButtonSizing().link,
            type = ButtonTypeProperty.LinkDark,
            onClick = onSeeMoreButtonClick,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.two_units),
            ),
        )
    }
}

/**
 * Preview function for the FTVReplaySectionSeeMore composable.
 */
@Preview
@Composable
fun FTVReplaySectionSeeMoreViewPreview() = IciTheme {
    // The preview uses placeholder title and link texts and an empty click handler, so it only
    // shows the layout.
    FTVReplaySectionSeeMore(
        title = TextProperty(text = "Title"),
        seeMore = TextProperty(text = "Voir plus"),
        onSeeMoreButtonClick = {},
    )
}
