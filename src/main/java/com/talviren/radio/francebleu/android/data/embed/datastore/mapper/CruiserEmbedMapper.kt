package com.talviren.radio.francebleu.android.data.embed.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.EmbedAudio
import com.talviren.android.cruiserapi.publicapi.model.EmbedImage
import com.talviren.android.cruiserapi.publicapi.model.EmbedOther
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.util.LegendUtils
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedWebDto

class CruiserEmbedMapper {

    fun transform(embedAudio: EmbedAudio): EmbedAudioDto {
        // The created field is converted with toLong before it is stored in the DTO.
        return EmbedAudioDto(
            id = embedAudio.query.uuid,
            type = embedAudio.query.type,
            url = embedAudio.url,
            title = embedAudio.title,
            created = embedAudio.created.toLong()
        )
    }

    fun transform(embedImage: EmbedImage): EmbedImageDto {
        return EmbedImageDto(
            id = embedImage.query.uuid,
            type = embedImage.query.type,
            url = embedImage.url,
            legend = LegendUtils.formatLegend(embedImage.legend, embedImage.copyright, embedImage.author)
        )
    }

    /**
     * Unlike the other overloads, id and type come from the caller. The model's own query type is
     * kept separately as realType.
     */
    fun transform(uuid: String, type: String, embedOther: EmbedOther): EmbedWebDto {
        // The url, html and consent vendor id and purposes are copied through unchanged.
        return EmbedWebDto(
            id = uuid,
            type = type,
            url = embedOther.url,
            html = embedOther.html,
            didomiVendorId = embedOther.didomiVendorId,
            didomiPurposes = embedOther.didomiPurposes,
            realType = embedOther.query.type
        )
    }
}
