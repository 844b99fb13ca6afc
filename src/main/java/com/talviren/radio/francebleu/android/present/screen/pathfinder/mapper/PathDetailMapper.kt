/*
 * Copies a path's type, uuid and url field by field into the presentation model.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper

import com.talviren.radio.francebleu.android.domain.path.model.PathDto
import com.talviren.radio.francebleu.android.present.screen.pathfinder.model.PathDetailDto

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PathDetailMapper @Inject constructor(){

    /**
     * Fields are copied without checks, so a null uuid stays null.
     */
    fun transform(path: PathDto): PathDetailDto = PathDetailDto(
        pathType = path.pathType,
        uuid = path.uuid,
        url = path.url
    )
}
