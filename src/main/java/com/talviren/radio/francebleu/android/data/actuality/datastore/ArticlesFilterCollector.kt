/*
 * Narrows each emitted list of mixed actualities to its ArticleDto elements, keeping their order,
 * and forwards the result to the wrapped collector of article lists.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore

import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto

import kotlinx.coroutines.flow.FlowCollector

class ArticlesFilterCollector(
    private val collector: FlowCollector<List<ArticleDto>>
) : FlowCollector<List<ActualityDto>> {
    override suspend fun emit(value: List<ActualityDto>) {
        collector.emit(value.filterIsInstance<ArticleDto>())
    }
}
