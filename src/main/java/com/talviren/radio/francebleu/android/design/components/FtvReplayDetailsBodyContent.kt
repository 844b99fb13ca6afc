/*
 * Provides a composable lambda that renders FtvReplayDetailsBody from a single, fully populated
 * FtvReplayDetailsBodyProperty. Every field holds a fixed value. Text fields wrap literal strings,
 * and images point at drawable resources. The one secondary tag pairs an icon with a label. The
 * credits section wraps an expandable HTML web view whose callbacks do nothing.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableWebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.components.FtvReplayDetailsBodyProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.design.proprety.components.VideoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty

/**
 * Unlike the private content lambdas beside it, this one is public, so code outside this file can
 * reference it. The remote video image gets two empty strings and a drawable resource, while the
 * Resource images pass null as their second argument.
 */
val FtvReplayDetailsBodyContent: @Composable () -> Unit = {
    FtvReplayDetailsBody(
        property = FtvReplayDetailsBodyProperty(
            shareData = "shareUrl",
            video = VideoProperty.TelroBex(
                image = ImageProperty.Remote(
                    "",
                    "",
                    R.drawable.ic_play,
                ),
                onClick = { },
            ),
            duration = TextProperty(
                "10:30",
            ),
            title = TextProperty(
                "Concept Title",
            ),
            synopsis = TextProperty(
                "Avenue de France",
            ),
            partnerLogo = ImageProperty.Resource(
                R.drawable.ic_android_black_24dp,
                null,
            ),
            networkName = TextProperty(
                "France 3 - Île-de-France",
            ),
            category = TextProperty(
                "Documentaire • Français",
            ),
            tags = listOf(
                TagProperty.Secondary(
                    image = ImageProperty.Resource(
                        R.drawable.ic_android_black_24dp,
                        null,
                    ),
                    label = TextProperty(
                        "Tous publics",
                    ),
                ),
            ),
            diffusedDate = TextProperty(
                "Diffusé le 17 août 2023 à 19h57",
            ),
            globalAvailabilityDate = TextProperty(
                "Disponible jusqu’au 16 août 2024",
            ),
            credits = ExpandableWebViewProperty(
                isExpandable = true,
                webView = WebViewProperty.Html(
                    "Varius ac phasellus elementum quam quis.",
                    null,
                    object : WebViewCallbacks {
                        // All three callback overrides return Unit, so any request to open a URI,
                        // a mail URI or a phone-number URI from the HTML credits has no effect.
                        override fun openUri(uri: String) = Unit
                        override fun openMailUri(uri: String) = Unit
                        override fun openPhoneNumberUri(uri: String) = Unit
                    },
                ),
            ),
        ),
    )
}
