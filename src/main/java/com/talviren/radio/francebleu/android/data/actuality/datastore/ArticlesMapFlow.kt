/*
 * Turns a flow of raw Cruiser result lists into a flow of domain actuality lists. Collection wraps
 * the downstream collector in ArticlesMapCollector, so each emitted list is mapped with the given
 * datastore's mapper and its current station id.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.result.list.AbstractResultList
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticlesMapFlow(
    private val upstream: Flow<AbstractResultList<Actuality>>,
    private val datastore: CruiserActualityDatastore
) : Flow<List<ActualityDto>>{
    override suspend fun collect(collector: FlowCollector<List<ActualityDto>>) {
        upstream.collect(ArticlesMapCollector(collector, datastore))
    }
}
