/*
 * Builds a folder's content from three sources: election tags and the horoscope highlight id from
 * remote config, and the highlight response fetched for the requested id. The response is mapped
 * twice, once by toHighlight into the folder description and once by ArticlesMapper into its
 * article list. The election tag whose id matches the request supplies an optional external URL.
 */
package com.talviren.radio.francebleu.android.data.folders

import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.data.folders.datasource.HighlightArticlesApiDatasource
import com.talviren.radio.francebleu.android.data.folders.mapper.toHighlight
import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.ElectionRemoteConfigDataStore
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.folders.FoldersRepository
import com.talviren.radio.francebleu.android.domain.folders.model.FolderArticles

public class FoldersRepositoryImpl(
    private val articlesHighlightApiDatasource: HighlightArticlesApiDatasource,
    private val electionRemoteConfigDataStore: ElectionRemoteConfigDataStore,
    private val horoscopeRemoteConfigDatastore: HoroscopeRemoteConfigDatastore,
    private val articlesMapper: ArticlesMapper,
) : FoldersRepository {

    /**
     * Exceptions from the network request are not caught here and reach the caller; both config
     * lookups run before the request.
     */
    @Throws(DataException::class)
    override fun details(highlightId: String): FolderArticles {
        val electionTags = electionRemoteConfigDataStore.getElectionTags()
        val horoscopeHighlightId = horoscopeRemoteConfigDatastore.getHoroscopeHighlightId()
        val highlightResponse = articlesHighlightApiDatasource.getHighlightArticles(highlightId)
        // Only the tag ids go to toHighlight; the tags' URLs are read further down.
        val tagIds = electionTags.map { it.tagId }
        // The requested id is passed as requestId. How these ids classify the folder is
        // decided inside toHighlight.
        val highlight = highlightResponse.toHighlight(
            requestId = highlightId,
            electionsTags = tagIds,
            selectedFolderId = horoscopeHighlightId
        )
        val articles = articlesMapper.mapToArticles(highlightResponse)
        // Only the first election tag whose tagId equals the requested id supplies the image. With
        // no match, externalUrl is null.
        val electionInternalTagDto =
            electionTags.firstOrNull { tagId -> tagId.tagId == highlightId }
        // Example: with election tags whose ids are a and b and a request for b, externalUrl is
        // b's url; a request for c gives null.
        return FolderArticles(
            folder = highlight,
            articles = articles,
            externalUrl = electionInternalTagDto?.url
        )
    }
}
