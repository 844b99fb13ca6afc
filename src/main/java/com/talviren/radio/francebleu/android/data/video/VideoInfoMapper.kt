/*
 * Maps a video entity to the domain VideoInfo, which needs both an id and a provider that
 * VideoProviderMapper can convert.
 */
package com.talviren.radio.francebleu.android.data.video

import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.VideoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.mapper.VideoProviderMapper
import com.talviren.radio.francebleu.android.domain.articles.models.VideoInfo

class VideoInfoMapper {
    fun toVideoInfo(input: VideoEntity): VideoInfo? {
        val idNonNull = input.id ?: return null
        // Yields null when there is no provider or when mapToVideoProviderTypeDto returns null; in
        // either case no VideoInfo is built.
        val providerDtoMapped = input.provider?.let { provider ->
            VideoProviderMapper.mapToVideoProviderTypeDto(provider)
        } ?: return null
        return VideoInfo(
            id = idNonNull,
            provider = providerDtoMapped
        )
    }
}
