/*
 * Extends the read contract with write methods, so one object both serves and stores diffusions,
 * shows and articles. cacheLatestDiffusion files a list under a string key, while the other writes
 * store items directly.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.base

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto

/**
 * [CacheActualityDatastore] interface that manage local cache to save [ActualityDto] and various content
 */
interface CacheActualityDatastore : ActualityDatastore {

    fun cacheDiffusion(diffusion: DiffusionDto)

    fun cacheDiffusions(diffusions: List<DiffusionDto>)

    /**
     * The string groups the list under one key, so two calls with different keys keep separate
     * lists.
     */
    fun cacheLatestDiffusion(cruiserPathParams: String, diffusions: List<DiffusionDto>)

    fun cacheShow(show: ShowDto)

    fun cacheArticle(article: ArticleDto)
}
