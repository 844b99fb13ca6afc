/*
 * Builds one fixed replay details screen for preview and passes it to IciContentFtvReplayDetails.
 * Data flows one way: strings are wrapped in TextProperty and drawables in ImageProperty. These
 * fill a body, a heading and a list of replay items inside IciContentFtvReplayDetailsProperty.
 * Every callback given here does nothing, so the preview shows layout only: the video play
 * request, each replay item's onClick and the web view link handlers. No state is shared, and
 * nothing needs to run in order beyond the single composable call.
 */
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
 * The body's video preview image uses named arguments, but the replay covers pass
 * ImageProperty.Remote positionally, so those three arguments depend on the constructor's
 * parameter order. publicationDate and expirationDate arrive as finished French sentences, so
 * nothing in the preview formats or computes a date. indicators holds a single
 * TagProperty.Secondary. The description is an ExpandableWebViewProperty with expandable set to
 * true, wrapped around an Html web view. shareUrl is the literal word shareUrl rather than a web
 * address.
 */
@IciPreviews
@Composable
private fun ftvReplayDetailsPreview() {
    // The heading sets both icon and button to null and supplies only a label. Each
    // replay cover passes an empty url and a null content description, with a drawable as the
    // third argument, so there is no remote image to fetch. The three replay items all share
    // MarginHorizontalProperty.Grid and differ only in localization, duration, title and airtime
    // text, so each entry in the row is distinguishable.
    IciContentFtvReplayDetails(
        property = IciContentFtvReplayDetailsProperty(
            content = FtvReplayDetailsBodyProperty(
                shareUrl = "shareUrl",
                video = VideoProperty.TelroBex(
                    preview = ImageProperty.Remote(url = "", contentDescription = "", fallbackImageRes = R.drawable.ic_play),
                    onPlayVideoRequest = {},
                ),
                duration = TextProperty("10:30"),
                title = TextProperty("Avenue de France"),
                iconSource = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                region = TextProperty("France 3 - Île-de-France"),
                information = TextProperty("Documentaire • Français"),
                conceptTitle = TextProperty("Concept Title"),
                indicators = listOf(
                    TagProperty.Secondary(
                        icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                        label = TextProperty("Tous publics"),
                    ),
                ),
                publicationDate = TextProperty("Diffusé le 17 août 2023 à 19h57"),
                expirationDate = TextProperty("Disponible jusqu’au 16 août 2024"),
                description = ExpandableWebViewProperty(
                    expandable = true,
                    webView = WebViewProperty.Html(
                        html = "Varius ac phasellus elementum quam quis.",
                        path = null,
                        callbacks = object : WebViewCallbacks {
                            // All three overrides are no-ops returning Unit, so opening a URI, a
                            // mail URI or a phone number from the HTML description does nothing in
                            // the preview. path is null, so only html is supplied as content.
                            override fun openUri(uri: String) = Unit
                            // openMailUri and openPhoneNumberUri take the same String parameter as
                            // openUri, so the three kinds of link are told apart by which method
                            // is called, not by a distinct type.
                            override fun openMailUri(uri: String) = Unit
                            // The phone number arrives as a whole URI string, like the other two
                            // callbacks, and nothing here parses or dials it.
                            override fun openPhoneNumberUri(uri: String) = Unit
                        },
                    ),
                ),
            ),
            headingReplayLinks = HeadingProperty(
                label = TextProperty("Heading"),
                icon = null,
                button = null,
            ),
            replayLinks = listOf(
                ReplayItemProperty(
                    image = ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                    duration = TagProperty.Duration(TextProperty("26:24")),
                    localization = TextProperty("Breizh"),
                    title = TextProperty("Rue Françis Miron"),
                    airtime = TextProperty("7 juin 2023"),
                    marginHorizontal = MarginHorizontalProperty.Grid,
                    onClick = { },
                ),
                ReplayItemProperty(
                    image = ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                    duration = TagProperty.Duration(TextProperty("26:21")),
                    localization = TextProperty("Paname"),
                    title = TextProperty("Rue François Miro"),
                    airtime = TextProperty("9 juin 2023"),
                    marginHorizontal = MarginHorizontalProperty.Grid,
                    onClick = { },
                ),
                ReplayItemProperty(
                    image = ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                    duration = TagProperty.Duration(TextProperty("26:21")),
                    localization = TextProperty("Quimper"),
                    title = TextProperty("Rue François Mion"),
                    airtime = TextProperty("10 juin 2023"),
                    marginHorizontal = MarginHorizontalProperty.Grid,
                    onClick = { },
                ),
            ),
        ),
    )
}
