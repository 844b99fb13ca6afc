/*
 * Renders an article's detail view in Jetpack Compose from one ArticleDetailsProperty, split into
 * three stacked sections. The header shows the localization, title and period, and skips any of
 * them that is null. An information band sits between two separator lines and shows the source
 * image, the authors and the date. The chapo section shows the video when there is one; otherwise
 * it shows the image with its caption, then the stand-first. Image taps go to the property's
 * onImageViewer callback, and a preview draws the whole view with sample data.
 */
package com.talviren.radio.francebleu.android.design.components

import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.buildSpannedString

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.atoms.separator.SeparatorLine
import com.talviren.radio.francebleu.android.design.common.defaultImageAspectRatio
import com.talviren.radio.francebleu.android.design.extension.contentDescriptionToText
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.DateItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TextSeeMoreProperty
import com.talviren.radio.francebleu.android.design.proprety.components.VideoProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Article details. View for all articles on the app.
 *
 * @param property Description needed to draw an atome.
 * @param modifier [Modifier]
 */
@Composable
fun ArticleDetails(property: ArticleDetailsProperty, modifier: Modifier = Modifier) {
    // The sections are drawn in this order, so the source, authors and date band comes between the
    // title block and the lead media.
    Column(modifier = modifier) {
        ArticleHeader(property)
        ArticleDataInformations(property)
        ArticleChapo(property)
    }
}

/**
 * Draws the optional localization, title and period in that order, each at full width except the
 * period.
 */
@Composable
fun ArticleHeader(property: ArticleDetailsProperty) {
    Column {
        // This top gap of two units is always drawn, even when all three fields are null.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))

        property.localization?.let {
            Text(
                text = it.text,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.token_text_current),
                style = MaterialTheme.iciTypography.sMedium,
            )
        }

        // The title is a plain String, not a TextProperty. Its own top padding adds to the spacer
        // above, so without a localization the gap before the title is four units.
        property.title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.two_units)),
                color = colorResource(R.color.token_text_primary),
                style = MaterialTheme.iciTypography.xlBold,
            )
        }

        property.period?.let {
            DateItem(
                property = it,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.two_units)),
            )
        }
    }
}

/**
 * Draws the lead media (video or image) and then the stand-first, with two units above the section
 * and three below.
 */
@Composable
fun ArticleChapo(property: ArticleDetailsProperty) {
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.two_units),
            bottom = dimensionResource(R.dimen.three_units),
        ),
    ) {
        // The video is read once into a local value, so the display branch and the null check
        // below both use the same value.
        val video = property.video
        video?.let { Video(it) }

        // Video and image exclude each other. When both are set, the image and its caption are
        // ignored. When neither is set, only the stand-first can appear.
        if (video == null) {
            property.image?.let {
                // clip comes before clickable, so the touch area and its ripple follow the rounded
                // corners rather than the square bounds.
                IciImage(
                    property = it,
                    modifier = Modifier
                        .defaultImageAspectRatio()
                        .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                        .clickable {
                            // The click passes this image to the viewer callback. The image is
                            // not opened here.
                            property.onImageViewer(it)

                        },
                )

                // The image's content description is also shown as a visible caption under it,
                // with a one-unit gap. No caption is drawn when the description is null.
                it.contentDescription?.let { imageDesc ->
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))
                    Text(
                        text = imageDesc,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.token_text_secondary),
                        style = MaterialTheme.iciTypography.sRegular,
                    )
                }
            }
        }

        // The stand-first gets two units of top padding whether it follows a video, an image or
        // nothing at all.
        property.standFirst?.let {
            Text(
                text = it.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.two_units)),
                color = colorResource(R.color.token_text_current),
                style = MaterialTheme.iciTypography.mRegular,
            )
        }
    }
}

/**
 * Draws a band framed by separator lines that holds the source image on the left and the authors
 * and date on the right.
 */
@Composable
fun ArticleDataInformations(property: ArticleDetailsProperty, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(top = dimensionResource(R.dimen.two_units)),
    ) {
        SeparatorLine()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // source is passed without a null check, so this image is drawn on every call. The
            // order of modifiers matters here. The border is drawn around the full six-unit
            // square, then the 1dp padding shrinks the content and the circle clip is applied to
            // the smaller area. As a result, the image sits inside the 1dp ring and never covers
            // it.
            IciImage(
                property = property.source,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.six_units))
                    .border(
                        border = BorderStroke(
                            width = 1.dp,
                            color = colorResource(R.color.token_border_separator_subtle),
                        ),
                        shape = CircleShape,
                    )
                    .padding(1.dp)
                    .clip(CircleShape),
            )

            // weight(1f) gives the text column all the width left after the source image, so long
            // author lists wrap inside the row instead of pushing past it.
            Column(modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(R.dimen.one_unit_and_half))) {
                // Authors are shown through TextSeeMore, which gets the see-more and see-less
                // labels from the same property.
                property.authors?.let {
                    TextSeeMore(property = it)
                }

                property.date?.let {
                    // The date's content description is turned into text before the semantics
                    // block and set as the accessibility description of the date Text, apart from
                    // its visible wording.
                    val dateDescription = it.contentDescriptionToText()
                    Text(
                        text = it.text,
                        modifier = Modifier.semantics {
                            contentDescription = dateDescription
                        },
                        color = colorResource(R.color.token_text_secondary),
                        style = MaterialTheme.iciTypography.sRegular,
                    )
                }
            }
        }
        // The closing gap and separator match the opening ones, so the band is framed the same way
        // at top and bottom.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        SeparatorLine()
    }
}

/**
 * The tall 1960dp canvas leaves room for the long sample title and stand-first at a 360dp width.
 */
@Preview(
    heightDp = 1960,
    widthDp = 360,
)
@Composable
fun ConceptContentScreenPreview() {
    IciTheme {
        Column {
            Column(modifier = Modifier.padding(16.dp)) {
                // The sample sets a video and leaves image null, so the chapo section shows the
                // video branch and no image caption.
                ArticleDetails(
                    property = ArticleDetailsProperty(
                        id = null,
                        shareUrl = null,
                        image = null,
                        onImageViewer = {},
                        authors = TextSeeMoreProperty(
                            text = TextProperty(
                                buildSpannedString {
                                    // Each author name is appended with its own no-op clickable
                                    // span, and the separators between names are appended as plain
                                    // text.
                                    append(
                                        "Alice Martin",
                                        noOpClickableSpan(),
                                        3,
                                    )
                                    append(" and ")
                                    append("Paul", noOpClickableSpan(), 3)
                                    append(" and ")
                                    append("Claire", noOpClickableSpan(), 3)
                                }.toString(),
                                contentDescription = "Avec Alice Martin,Paul,Claire",
                            ),
                            seeMoreText = TextProperty("Voir plus"),
                            seeLessText = TextProperty("Voir moins"),
                        ),
                        date = TextProperty(text = "Initial text"),
                        period = DateItemProperty(TextProperty("Mis à jour le 12 juin")),
                        localization = TextProperty("Lyon"),
                        video = VideoProperty.TelroBex(
                            preview = ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                            onPlayVideoRequest = {},
                        ),
                        title = "La collision des deux objets célestes a eu lieu mardi soir au large de Terre-Neuve. Et cela pourrait se reproduire. Des scientifiques alertent sur les risques d’une collision avec des astéroïdes interplanétaires.",
                        standFirst = TextProperty(
                            "Au programme cette semaine : Découverte du deuxième plus grand astéroïde cracheur, météorite, cancer du sein, minerai de fer, exoplanète.",
                        ),
                        footer = null,
                        source = ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                    ),
                )
            }
        }
    }
}

// Clickable span without action, used for the preview author names.
private fun noOpClickableSpan(): ClickableSpan = object : ClickableSpan() {
    // Clicking does nothing, so the span only marks the text range in the preview.
    override fun onClick(widget: View) = Unit
}
