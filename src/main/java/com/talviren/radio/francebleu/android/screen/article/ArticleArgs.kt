/*
 * Typed arguments of the article details screen, rebuilt from saved navigation state. The id and
 * context are required, while provenance and position arrive as JSON strings and fall back to
 * defaults when absent.
 */
package com.talviren.radio.francebleu.android.screen.article

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import kotlinx.serialization.json.Json

class ArticleArgs(
    val articleId: String,
    val articleContext: ArticleContext,
    val appZoneProvenance: AppZoneProvenance,
    val atPosition: AtPosition,
) {

    /**
     * A missing id or context fails checkNotNull, and an unknown context name fails valueOf. A
     * missing JSON key gives Unused or NonApplicable.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        articleId = checkNotNull(savedStateHandle["articleId"]),
        articleContext = ArticleContext.valueOf(checkNotNull(savedStateHandle["articleContext"])),
        appZoneProvenance = savedStateHandle.get<String>("articleAppZoneProvenance")?.let { Json.decodeFromString<AppZoneProvenance>(it) } ?: AppZoneProvenance.Unused,
        atPosition = savedStateHandle.get<String>("articleAtPosition")?.let { Json.decodeFromString<AtPosition>(it) } ?: AtPosition.NonApplicable,
    )
}
