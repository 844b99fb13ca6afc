/*
 * Converts Cruiser API path records into domain path DTOs, choosing the domain type from the
 * record's type string.
 */
package com.talviren.radio.francebleu.android.data.path.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Path
import com.talviren.radio.francebleu.android.domain.path.model.PathDto
import com.talviren.radio.francebleu.android.domain.path.model.PathType
import com.talviren.radio.francebleu.android.domain.utils.empty

object CruiserPathMapper {

    private const val PATH_TYPE_DIFFUSION = "diffusions"
    private const val PATH_TYPE_ARTICLE = "articles"

    fun transform(path: Path): PathDto {
        // Only the exact strings "diffusions" and "articles" keep the uuid; any other type, such
        // as "podcasts", yields an Unknown path with a null id, and every branch leaves the third
        // field empty.
        return when (path.type) {
            PATH_TYPE_DIFFUSION -> PathDto(PathType.Diffusion, path.uuid, String.empty())
            PATH_TYPE_ARTICLE -> PathDto(PathType.Article, path.uuid, String.empty())
            else -> PathDto(PathType.Unknown, null, String.empty())
        }
    }

    fun transform(paths: List<Path>): List<PathDto> {
        return paths.map(this::transform)
    }
}
