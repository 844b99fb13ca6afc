/*
 * Copies every field of a Cruiser Manifestation into a ManifestationDto, as a function object that
 * CruiserDiffusionMapper calls once for each manifestation.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Manifestation
import com.talviren.radio.francebleu.android.domain.actuality.model.ManifestationDto

class CruiserManifestationMapper : (Manifestation) -> ManifestationDto {
    /**
     * Arguments are positional, so their order must match the ManifestationDto constructor
     * parameters.
     */
    override fun invoke(manifestation: Manifestation): ManifestationDto = ManifestationDto(
        manifestation.id,
        manifestation.title,
        manifestation.type,
        manifestation.mediaType,
        manifestation.mediaFormat,
        manifestation.mediaPreview,
        manifestation.principal,
        manifestation.isDeleted,
        manifestation.isDownloadable,
        manifestation.isStreamable,
        manifestation.isMainPodcast,
        manifestation.url,
        manifestation.duration,
        manifestation.date
    )
}
