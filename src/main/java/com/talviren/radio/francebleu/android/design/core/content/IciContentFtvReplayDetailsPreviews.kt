package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableWebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.components.FtvReplayDetailsBodyProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ReplayItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.design.proprety.components.VideoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentFtvReplayDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks

/**
 * Every field of the replay details property gets fixed sample data, so one preview covers the
 * video, metadata, tags, HTML description, heading and related replay row together.
 */
@IciPreviews
@Composable
private fun ftvReplayDetailsPreview() {
    // The heading sets both onSeeAllCta and actionCta to null and supplies only a title. Each
    // replay cover passes a null url, with a drawable as the third argument, so there is no remote
    // image to fetch. The three replay items all share MarginHorizontalProperty.Grid and differ
    // only in title, duration, program name and availability text, so each entry in the row is
    // distinguishable.
    IciContentFtvReplayDetails(
        property = IciContentFtvReplayDetailsProperty(
            bodyProperty = FtvReplayDetailsBodyProperty(
                shareUrl = "shareUrl",
                videoItem = VideoProperty.TelroBex(
                    fallback = ImageProperty.Remote(url = "", contentDescription = "", placeholder = R.drawable.ic_play),
                    callback = {},
                ),
                hour = TextProperty("10:30"),
                place = TextProperty("Avenue de France"),
                channelIcon = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                channelTitle = TextProperty("France 3 - Île-de-France"),
                genre = TextProperty("Documentaire • Français"),
                title = TextProperty("Concept Title"),
                tags = listOf(
                    TagProperty.Secondary(
                        icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                        text = TextProperty("Tous publics"),
                    ),
                ),
                broadcastDate = TextProperty("Diffusé le 17 août 2023 à 19h57"),
                availability = TextProperty("Disponible jusqu’au 16 août 2024"),
                episodeDescription = ExpandableWebViewProperty(
                    isExpended = true,
                    content = WebViewProperty.Html(
                        htmlBody = "Varius ac phasellus elementum quam quis.",
                        css = null,
                        callbacks = object : WebViewCallbacks {
                            // All three overrides are no-ops returning Unit, so opening a URI, a
                            // mail URI or a phone number from the HTML description does nothing in
                            // the preview. css is null, so only htmlBody is supplied as content.
                            override fun openUri(uri: String) = Unit
                            override fun openMailUri(uri: String) = Unit
                            override fun openPhoneNumberUri(uri: String) = Unit
                        },
                    ),
                ),
            ),
            headingProperty = HeadingProperty(
                title = TextProperty("Heading"),
                onSeeAllCta = null,
                actionCta = null,
            ),
            replayHorizontalItemProperties = listOf(
                ReplayItemProperty(
                    cover = ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                    duration = TagProperty.Duration(TextProperty("26:24")),
                    title = TextProperty("Breizh"),
                    programName = TextProperty("Rue Françis Miron"),
                    availability = TextProperty("7 juin 2023"),
                    margin = MarginHorizontalProperty.Grid,
                    onItemClicked = { },
                ),
                ReplayItemProperty(
                    cover = ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                    duration = TagProperty.Duration(TextProperty("26:21")),
                    title = TextProperty("Paname"),
                    programName = TextProperty("Rue François Miro"),
                    availability = TextProperty("9 juin 2023"),
                    margin = MarginHorizontalProperty.Grid,
                    onItemClicked = { },
                ),
                ReplayItemProperty(
                    cover = ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                    duration = TagProperty.Duration(TextProperty("26:21")),
                    title = TextProperty("Quimper"),
                    programName = TextProperty("Rue François Mion"),
                    availability = TextProperty("10 juin 2023"),
                    margin = MarginHorizontalProperty.Grid,
                    onItemClicked = { },
                ),
            ),
        ),
    )
}
