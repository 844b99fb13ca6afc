/*
 * Presentation model holding a path's type, a nullable uuid and an optional url.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder.model

import com.talviren.radio.francebleu.android.domain.path.model.PathType

data class PathDetailDto(
    val pathType: PathType,
    val uuid: String?,
    val url: String = ""
)
