/*
 * Builds the DateFormatter from two string sets taken from the scope, the date strings and the
 * program strings. ArticleCardPropertyMapperFactory then obtains this shared single instance.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DateFormatterFactory : (Scope, ParametersHolder) -> DateFormatter {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        DateFormatter(
            scope.get<StringResources.DateStrings>(),
            scope.get<StringResources.ProgramsStrings>()
        )
}
