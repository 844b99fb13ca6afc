/*
 * Creates the articles app widget's view model for Koin. It takes the property mapper, the widget
 * articles use case and the widget install use case from the resolving scope.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.domain.articles.usecase.WidgetArticlesUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.AppWidgetInstallUseCase
import com.talviren.radio.francebleu.android.widgets.articles.ArticlesAppWidgetPropertyMapper
import com.talviren.radio.francebleu.android.widgets.articles.ArticlesAppWidgetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ArticlesAppWidgetViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // The arguments are passed by position, so their order here must match the constructor.
        // The parameters holder is never read.
        return ArticlesAppWidgetViewModel(
            scope.get<ArticlesAppWidgetPropertyMapper>(),
            scope.get<WidgetArticlesUseCase>(),
            scope.get<AppWidgetInstallUseCase>(),
        )
    }
}
