/*
 * Builds the pull-to-refresh hint card for the live home screen. It pairs the home-live hint text
 * with a Lottie animation and hands the caller's click callback to the card, which stores it
 * without calling it.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoProperty
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Implémentation du [InfoProperty].
 */
class InfoPropertyMapper(
    private val homeLiveStrings: StringResources.HomeLiveStrings,
) {

    /**
     * Mapper les données pour l'[InfoProperty] lié au pull to refresh.
     */
    fun mapInfoPullToRefresh(
        onInfoClick: () -> Unit
    ): InfoProperty {

        // The message text comes from the injected home-live strings.
        val info = TextProperty(
            text = homeLiveStrings.homeLiveInfoPullToRefresh
        )

        // Two asset paths are given so the animation can match a light or a dark theme.
        val animation = ImageProperty.Lottie(
            pathAnimationLight = "lottie/pull_to_refresh_light.json",
            pathAnimationDark = "lottie/pull_to_refresh_dark.json",
            contentDescription = "",
        )

        // onInfoClick is passed through as it is; it runs only when the card is clicked.
        return InfoProperty(
            icon = animation,
            message = info,
            onClick = onInfoClick
        )
    }
}
