package com.talviren.radio.francebleu.android.data.analytic.atinternet.model

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty

/**
 * A screen view. Properties and chapters are optional, but isLocalized must always be given.
 * The mappers build it in three named forms, each with its own name for the localized flag.
 */
data class ScreenViewed(
    val page: String,
    val isLocalized: Boolean,
    val properties: Map<TrackingProperty, String>? = null,
    val chapter1: String? = null,
    val chapter2: String? = null,
    val chapter3: String? = null,
) {
    constructor(
        screenName: String,
        screenProperties: Map<TrackingProperty, String?>? = null,
        isNavigationPage: Boolean,
        chapter1: String? = null,
        chapter3: String? = null,
    ) : this(
        page = screenName,
        isLocalized = isNavigationPage,
        properties = screenProperties.withValues(),
        chapter1 = chapter1,
        chapter3 = chapter3,
    )

    constructor(
        name: String,
        properties: Map<TrackingProperty, String>? = null,
        isLogTracking: Boolean,
        chapters: String? = null,
    ) : this(page = name, isLocalized = isLogTracking, properties = properties, chapter1 = chapters)

    /**
     * Levels 2, 3 and 5 are sent as chapters 1 to 3.
     */
    constructor(
        name: String,
        properties: Map<TrackingProperty, String?>? = null,
        isInTunnel: Boolean,
        level2: String? = null,
        level3: String? = null,
        level5: String? = null,
    ) : this(
        page = name,
        isLocalized = isInTunnel,
        properties = properties.withValues(),
        chapter1 = level2,
        chapter2 = level3,
        chapter3 = level5,
    )

    companion object {
        /**
         * A property whose value is null is left out.
         */
        private fun Map<TrackingProperty, String?>?.withValues(): Map<TrackingProperty, String>? =
            this?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
    }
}
