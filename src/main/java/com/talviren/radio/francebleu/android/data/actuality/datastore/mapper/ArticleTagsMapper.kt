/*
 * Converts a cruiser Taxonomy into an ArticleTagDto by copying its id, name and path one to one,
 * with no checks or defaults.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleTagDto

/**
 * Implementing the function type lets an instance be passed straight to collection calls such as
 * map.
 */
class ArticleTagsMapper : (Taxonomy) -> ArticleTagDto {
    override fun invoke(taxonomy: Taxonomy): ArticleTagDto =
        ArticleTagDto(
            id = taxonomy.id,
            name = taxonomy.name,
            path = taxonomy.path
        )
}
