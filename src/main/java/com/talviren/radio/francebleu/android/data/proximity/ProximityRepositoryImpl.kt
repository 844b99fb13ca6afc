/*
 * Adapts the proximity datastore's article flows into domain DtoResult flows. Each method gets a
 * flow from the datastore, maps every emitted entity through the mapper functions into a Success,
 * and turns an exception thrown while getting that flow into a one-item flow holding NoConnection
 * or Error. getArticlesNext takes no arguments, so which page comes next is left to the datastore.
 */
package com.talviren.radio.francebleu.android.data.proximity

import com.talviren.radio.francebleu.android.data.proximity.datastore.ProximityDatastore
import com.talviren.radio.francebleu.android.data.proximity.models.mapper.toArticleDetailsDto
import com.talviren.radio.francebleu.android.data.proximity.models.mapper.toArticleListDto
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.NoNextPageException
import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleDetailsDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleListDto
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ProximityRepositoryImpl(
    val datastore: ProximityDatastore,
) : ProximityRepository {

    override fun getArticles(deptCode: String, isDepartment: Boolean?): Flow<DtoResult<List<ArticleListDto>>> =
        try {
            // Each emitted entity becomes one Success, and a null articles list gives an empty
            // list rather than an error.
            datastore.getArticles(deptCode, isDepartment).map { articlesEntity ->
                DtoResult.Success(
                    data = if (articlesEntity.articles != null) {
                        articlesEntity.articles.map { it.toArticleListDto() }
                    } else {
                        emptyList()
                    },
                )
            }
        } catch (connection: ConnectionException) {
            // ConnectionException is matched before the general Exception branch so that it maps
            // to NoConnection, while any other exception is wrapped in Error.
            flowOf(DtoResult.NoConnection(connection))
        } catch (exception: Exception) {
            flowOf(DtoResult.Error(exception))
        }

    override fun getArticlesNext(): Flow<DtoResult<List<ArticleListDto>>> = try {
        datastore.getArticlesNext().map { articlesEntity ->
            DtoResult.Success(
                data = if (articlesEntity.articles != null) {
                    articlesEntity.articles.map { it.toArticleListDto() }
                } else {
                    emptyList()
                },
            )
        }
    } catch (noNextPage: NoNextPageException) {
        // Asking past the last page is reported as a successful empty page, so callers can stop
        // paging without handling an error.
        flowOf(
            DtoResult.Success(
                data = emptyList(),
            ),
        )
    } catch (connection: ConnectionException) {
        flowOf(DtoResult.NoConnection(connection))
    } catch (exception: Exception) {
        flowOf(DtoResult.Error(exception))
    }

    override fun getArticleDetail(idArticle: String): Flow<DtoResult<ArticleDetailsDto>> = try {
        // Unlike the list methods, this one has no null check, and the whole entity is passed to
        // toArticleDetailsDto.
        datastore.getArticleDetail(idArticle).map { articleDetailsEntity ->
            DtoResult.Success(
                data = articleDetailsEntity.toArticleDetailsDto(),
            )
        }
    } catch (connection: ConnectionException) {

        flowOf(DtoResult.NoConnection(connection))
    } catch (exception: Exception) {

        flowOf(DtoResult.Error(exception))
    }
}
