/*
 * Implements the domain path repository by passing each URI lookup straight to the Cruiser-backed
 * datastore, with no caching or mapping of its own.
 */
package com.talviren.radio.francebleu.android.data.path

import android.net.Uri
import com.talviren.radio.francebleu.android.data.path.datastore.CruiserPathDatastore
import com.talviren.radio.francebleu.android.domain.path.PathDataRepository
import com.talviren.radio.francebleu.android.domain.path.model.PathDto
import io.reactivex.Single

class PathDataRepositoryImpl(private val cruiserPathDatastore: CruiserPathDatastore) : PathDataRepository {

    override fun getPath(uri: Uri): Single<List<PathDto>> {
        return cruiserPathDatastore.getPath(uri)
    }
}
