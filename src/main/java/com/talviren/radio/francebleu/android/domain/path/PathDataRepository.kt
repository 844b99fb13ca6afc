/*
 * Contract for fetching the path entries matching a Uri, emitted once as a list.
 */
package com.talviren.radio.francebleu.android.domain.path

import android.net.Uri

import com.talviren.radio.francebleu.android.domain.path.model.PathDto

import io.reactivex.Single

interface PathDataRepository {
    fun getPath(uri: Uri): Single<List<PathDto>>
}
