/*
 * Holds a path's type, optional uuid and mutable url, which GetPathUseCase may overwrite.
 */
package com.talviren.radio.francebleu.android.domain.path.model

class PathDto(val pathType: PathType,
              val uuid: String?,
              var url: String
)
