/*
 * Maps each raw Cruiser result list it receives into domain actualities with the datastore's
 * mapper, then forwards them downstream. The station id is read from the datastore at each
 * emission rather than at construction, so a later change to currentStationId affects the lists
 * mapped after it.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.result.list.AbstractResultList
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto

import kotlinx.coroutines.flow.FlowCollector

class ArticlesMapCollector(
    private val collector: FlowCollector<List<ActualityDto>>,
    private val datastore: CruiserActualityDatastore
) : FlowCollector<AbstractResultList<Actuality>> {
    override suspend fun emit(value: AbstractResultList<Actuality>) {
        collector.emit(
            datastore.cruiserActualityMapper.transform(value, datastore.currentStationId)
        )
    }
}
