/*
 * Makes blocking Retrofit calls to the proximity API for home live and live station metadata. Both
 * methods follow the same path: execute synchronously, turn an IOException into
 * ConnectionException, turn an unsuccessful response into DataException with its HTTP code, log
 * the response headers, then return the body or throw DataException when it is null. With noCache
 * the call gets the no-cache value, otherwise null.
 */
package com.talviren.radio.francebleu.android.data.live.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.HomeLiveEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.LiveTalviRenEntity
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.io.IOException
import retrofit2.Response

class ProximityLiveMetadataDatasource(
    private var api: ProximityApiService,
    private val liveMetadataLogProvider: LiveMetadataLogProvider,
) {
    /**
     * count is sent as the ftvStationId argument.
     */
    fun getHomeLive(radioStationId: String, count: Int?, noCache: Boolean): HomeLiveEntity {
        // execute blocks the calling thread until the response or an IOException arrives.
        val response: Response<HomeLiveEntity> = try {
            api.getHomeLive(
                cacheControl = if (noCache) NO_CACHE else null,
                bleuStationId = radioStationId,
                ftvStationId = count,
            ).execute()
        } catch (exception: IOException) {
            throw ConnectionException(
                "ProximityDatastore : request exception",
                exception,
            )
        }
        // isSuccessful is false outside 200–299; a 404, for example, throws "ProximityDatastore :
        // 404".
        if (!response.isSuccessful) {
            throw DataException("ProximityDatastore : ${response.code()}")
        }
        // Headers are logged only for successful responses, because failures have already thrown.
        liveMetadataLogProvider.d("getHomeLive", response.headers())
        // A successful response without a body, such as a 204, still fails here.
        return response.body() ?: throw DataException("Live response null")
    }

    fun getLiveTalviRen(radioStationId: String, noCache: Boolean): LiveTalviRenEntity {
        val response: Response<LiveTalviRenEntity> = try {
            // The no-cache choice is passed as cacheLanguage.
            api.getLiveTalviRen(
                cacheLanguage = if (noCache) NO_CACHE else null,
                stationId = radioStationId,
            ).execute()
        } catch (exception: IOException) {
            throw ConnectionException("ProximityDatastore : request exception", exception)
        }
        if (!response.isSuccessful) {
            throw DataException("ProximityDatastore : ${response.code()}")
        }
        liveMetadataLogProvider.d("getLiveTalviRen", response.headers())
        return response.body() ?: throw DataException("Live radio france response null")
    }

    companion object {
        private const val NO_CACHE = "no-cache"
    }
}
