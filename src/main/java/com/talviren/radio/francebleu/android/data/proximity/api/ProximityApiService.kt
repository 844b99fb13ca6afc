/*
 * Declares the two GET endpoints, resolved against ProximityApi's base URL: a paged article list
 * for a department code, and one article's details by id, each as a Retrofit Call.
 */
package com.talviren.radio.francebleu.android.data.proximity.api

import com.talviren.radio.francebleu.android.data.proximity.models.ArticleDetailsEntity
import com.talviren.radio.francebleu.android.data.proximity.models.ArticlesEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProximityApiService {

    /**
     * Retrofit leaves out null query values, so next = null requests the first page.
     */
    @GET("articles")
    fun getArticles(
        @Query("deptCode") deptCode: String,
        @Query("localOnly") localOnly: Boolean? = false,
        @Query("next") next: String? = null
    ): Call<ArticlesEntity>

    @GET("articles/{idArticle}")
    fun getArticleDetails(@Path("idArticle") idArticle: String): Call<ArticleDetailsEntity>

}
