package com.talviren.radio.francebleu.android.data.live.datasource

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.data.live.model.LiveResponseEntity

/**
 * Holds one entity for one station. Asking for another station clears it.
 */
class CacheLiveDatasource {

    private var expireTime: Long = 0
    private var storedEntity: LiveResponseEntity? = null
    private var storedStation: ReqStation? = null

    /**
     * Returns an entity if
     * - there is an entity stored
     * - the expiration delay has not been crossed yet
     * - the given station is the same as for the stored entity
     * The returned entity has its delay updated as it may be out-of-date
     */
    fun get(station: ReqStation): LiveResponseEntity? {
        val now = System.currentTimeMillis()
        if (storedEntity != null && storedStation == station && expireTime >= now) {
            // Mutates the stored entity. For example, stored at 1000 with a delay of 30000 and
            // read at 11000, the delay becomes 20000.
            storedEntity?.delayToRefresh = (expireTime - now)
        } else {
            storedEntity = null
            expireTime = 0
            storedStation = null
        }
        return storedEntity
    }

    fun store(station: ReqStation, entity: LiveResponseEntity) {
        val now = System.currentTimeMillis()
        // A null delay sets expiry to now, so only a get in the same millisecond hits.
        this.expireTime = now + (entity.delayToRefresh ?: 0)
        this.storedEntity = entity
        this.storedStation = station
    }
}
