/*
 * Gathers the nine use cases NewsViewModel needs from a Koin Scope. These are the news, rubric and
 * national article sources, network availability, the secondary department, the selected
 * department code, the pull-to-refresh info flag setter, screen tracking and rubrics. Anything
 * passed through the ParametersHolder is ignored, so this lambda cannot give the view model
 * per-call values.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.NationalArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.NewsArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.RubricArticlesUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.SecondaryDepartmentUseCase
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.news.DetermineSelectedDepartmentCodeUseCase
import com.talviren.radio.francebleu.android.domain.rubric.usecase.RubricUseCase
import com.talviren.radio.francebleu.android.present.screen.news.NewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The three article use cases sit next to each other and are matched by position. When editing,
 * keep them in the UseCases constructor's parameter order.
 */
@Suppress("MaxLineLength", "ClassOrdering")
internal val NewsViewModelUseCases = { scope: Scope, _: ParametersHolder ->
    NewsViewModel.UseCases(
        scope.get<NewsArticlesUseCase>(),
        scope.get<RubricArticlesUseCase>(),
        scope.get<NationalArticlesUseCase>(),
        scope.get<NetworkAvailableUseCase>(),
        scope.get<SecondaryDepartmentUseCase>(),
        scope.get<DetermineSelectedDepartmentCodeUseCase>(),
        scope.get<SetNeedDisplayInfoPullToRefreshUseCase>(),
        scope.get<TrackScreenUseCase>(),
        scope.get<RubricUseCase>(),
    )
}
