/*
 * Wraps a blocking Cruiser API lookup of paths by URL in an RxJava Single and maps the response
 * into domain path DTOs.
 */
package com.talviren.radio.francebleu.android.data.path.datastore

import android.net.Uri
import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser
import com.talviren.radio.francebleu.android.data.path.datastore.mapper.CruiserPathMapper
import com.talviren.radio.francebleu.android.domain.path.model.PathDto
import io.reactivex.Single

class CruiserPathDatastore(private val cruiser: Cruiser) {

    fun getPath(uri: Uri): Single<List<PathDto>> {
        // The request runs only on subscription, on the subscribing thread unless a scheduler is
        // applied.
        return Single.create { emitter ->
            try {
                val pathsDto = cruiser.getApi().getPathsByUrl(uri.toString())
                    .let { CruiserPathMapper.transform(it) }
                emitter.onSuccess(pathsDto)
            } catch (e: Exception) {
                // Request or mapping exceptions become the Single's error signal.
                emitter.onError(e)
            }
        }
    }
}
