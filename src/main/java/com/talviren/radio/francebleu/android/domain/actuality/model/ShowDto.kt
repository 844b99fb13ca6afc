package com.talviren.radio.francebleu.android.domain.actuality.model

import com.talviren.android.cruiserapi.publicapi.model.Personality

/**
 * Only id is required. Each instance gets its own empty stations list, but copy() shares that
 * list, so adding to a copy's stations also changes the original.
 */
data class ShowDto(
    val id: String,

    /**
     * Titre de l'actualité
     */
    val title: String? = null,
    val shortTitle: String? = null,

    /**
     * Date de mise en ligne de l'actualité
     */
    val airtime: String? = null,

    /**
     * Image principale
     */
    val mainImage: String? = null,
    val mainLegend: String? = null,

    /**
     * Chapo de l'actualité
     */
    val standFirst: String? = null,

    /**
     * Contenu de l'actualité
     */
    val bodyMarkdown: String? = null,

    /**
     * Auteurs de l'actualité
     */
    val authors: List<Personality>? = null,

    val stationId: String? = null,

    val stations: MutableList<String> = mutableListOf(),

    var theme: String? = null,

    val path: String? = null
) : ActualityDto
