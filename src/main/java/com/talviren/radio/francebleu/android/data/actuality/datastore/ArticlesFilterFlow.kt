/*
 * Exposes an upstream flow of actuality lists as a flow of article lists. Collecting it collects
 * the upstream through ArticlesFilterCollector, so each upstream list arrives downstream with
 * non-article items removed.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore

import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticlesFilterFlow(
    private val upstream: Flow<List<ActualityDto>>
) : Flow<List<ArticleDto>>{
    override suspend fun collect(collector: FlowCollector<List<ArticleDto>>) {
        upstream.collect(ArticlesFilterCollector(collector))
    }
}
