/*
 * Turns a MakeOrg remote config entity into its domain DTO, using the injected article source
 * mapper to convert each source entry. An entity with no URL gives null, so callers must handle a
 * missing config.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleSourceMapper
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.MakeOrgConfigEntity
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.MakeOrgConfigDto

class MakeOrgEntityMapper(private val articleSourceMapper: ArticleSourceMapper) {

    fun toMakeOrgConfigDto(entity: MakeOrgConfigEntity): MakeOrgConfigDto? {
        // A null isEnable becomes false, and null sources or themes become empty lists; host,
        // title and description are copied as they are.
        return entity.url?.let { url ->
            MakeOrgConfigDto(
                isEnable = entity.isEnable ?: false,
                sources = entity.sources?.map { articleSourceMapper.mapToArticleSourceType(it) }
                    .orEmpty(),
                url = url,
                host = entity.host,
                title = entity.title,
                description = entity.description,
                themes = entity.themes ?: listOf()
            )
        }
    }
}
