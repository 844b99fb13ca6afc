/*
 * Resolves a Uri to one PathDto, using only the first element of the repository's list. An empty
 * list yields an Unknown path with no uuid and the Uri text as url; an Unknown first entry has its
 * url overwritten with the Uri text.
 */
package com.talviren.radio.francebleu.android.domain.path

import android.net.Uri

import com.talviren.radio.francebleu.android.domain.path.model.PathDto
import com.talviren.radio.francebleu.android.domain.path.model.PathType

import io.reactivex.Single

import javax.inject.Inject

class GetPathUseCase @Inject constructor(
        private val pathDataRepository: PathDataRepository
) {
    fun exec(uri: Uri): Single<PathDto> {
        return pathDataRepository.getPath(uri)
                .map {
                    if (it.isEmpty()) {
                        PathDto(PathType.Unknown, null, uri.toString())
                    } else if (it[0].pathType == PathType.Unknown) {
                        it[0].url = uri.toString()
                        it[0]
                    } else {
                        it[0]
                    }
                }

    }
}
