/*
 * Builds a domain Expression from the Proximity expression response. It fetches the raw data, then
 * maps the markdown content, cover, audio and concept. It flags the concept as a favorite through
 * FavoritesDatastore. Before returning, it stores embeds from the concept content and from the
 * expression content in the runtime embed cache. That caching happens on every fetch, even when
 * the same expression was fetched earlier. A missing expression raises DataException, and a
 * missing id or title fails requireNotNull.
 */
package com.talviren.radio.francebleu.android.data.expression.datastore

import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.MarkdownContentMapper
import com.talviren.radio.francebleu.android.data.concept.mapper.ConceptMapper
import com.talviren.radio.francebleu.android.data.embed.datasource.RuntimeCacheEmbedDatasource
import com.talviren.radio.francebleu.android.data.expression.datasource.ProximityExpressionDatasource
import com.talviren.radio.francebleu.android.data.favorite.datastore.FavoritesDatastore
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.expression.model.Expression

class ExpressionDatastore(
    private val proximityExpressionDatasource: ProximityExpressionDatasource,
    private val cacheEmbedDatastore: RuntimeCacheEmbedDatasource,
    private val favoritesDatastore: FavoritesDatastore,
    private val markdownContentMapper: MarkdownContentMapper,
    private val audioMapper: AudioMapper,
    private val conceptMapper: ConceptMapper,
) {
    fun fetch(expressionId: String): Expression {
        val response = proximityExpressionDatasource.fetch(expressionId)
        // The connection and status errors from the datasource propagate before this check runs.
        val expressionJsonApi = response.expression ?: throw DataException("Expression must be not null")
        val markdownContent = expressionJsonApi.content?.let(markdownContentMapper::toMarkdownContent)
        val cover = expressionJsonApi.visual?.toCover()
        val concept = expressionJsonApi.concept?.let {
            // A concept without an id counts as not favorite, so favoritesDatastore is queried
            // only when the id exists.
            conceptMapper.map(it, it.id?.let(favoritesDatastore::isFavorite) ?: false)
        }
        // Concept embeds are cached first, then embeds from the expression's own content.
        cacheEmbedDatastore.cacheEmbeds(concept?.content?.embeds)
        cacheEmbedDatastore.cacheEmbeds(markdownContent?.embeds)

        return Expression(
            id = requireNotNull(expressionJsonApi.id),
            cover = cover,
            title = requireNotNull(expressionJsonApi.title),
            path = expressionJsonApi.path,
            theme = expressionJsonApi.theme,
            standFirst = expressionJsonApi.standFirst,
            startTimeMs = expressionJsonApi.startTime?.let(Long::fromSecondsToMilliSeconds),
            audio = expressionJsonApi.audioInfo?.let(audioMapper::toAudio),
            content = expressionJsonApi.content?.let(markdownContentMapper::toMarkdownContent),
            concept = concept,
            latest = response.linkedExpressions.orEmpty().mapNotNull(audioMapper::toAudio),
        )
    }
}
