/*
 * Assembles FolderViewModel.UseCases from four Koin-resolved use cases for folders, folder
 * articles, network availability and screen tracking. The passed ParametersHolder is ignored.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.FolderArticlesUseCase
import com.talviren.radio.francebleu.android.domain.folders.usecase.FoldersUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.present.screen.folder.FolderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only MaxLineLength is silenced here. If any of the four types has no definition in the scope,
 * scope.get throws when the lambda runs.
 */
@Suppress("MaxLineLength")
internal val FolderViewModelUseCases = { scope: Scope, _: ParametersHolder ->
    FolderViewModel.UseCases(
        scope.get<FoldersUseCase>(),
        scope.get<FolderArticlesUseCase>(),
        scope.get<NetworkAvailableUseCase>(),
        scope.get<TrackScreenUseCase>(),
    )
}
