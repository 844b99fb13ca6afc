/*
 * Builds a new ArticleByRegionDataSource each time the Paging library asks for one, passing the
 * same injected use cases and dispatcher provider. Each new source is posted to
 * articleByRegionDataSource so observers can reach the current source, its networkState and its
 * retry.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByRegionUseCase
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import javax.inject.Inject

class ArticleByRegionDataSourceFactory @Inject constructor(
    private val getArticleByRegionUseCase: GetArticleByRegionUseCase,
    private val getTimeUseCase: GetTimeUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : DataSource.Factory<String, ArticleUI>() {

    /**
     * Holds the latest created source; postValue delivers it on the main thread, so observers may
     * see it only after create has returned.
     */
    val articleByRegionDataSource = MutableLiveData<ArticleByRegionDataSource>()

    override fun create(): DataSource<String, ArticleUI> {
        val dataSource = ArticleByRegionDataSource(
            getArticleByRegionUseCase,
            getTimeUseCase,
            dispatcherProvider,
        )
        articleByRegionDataSource.postValue(dataSource)
        return dataSource
    }
}
