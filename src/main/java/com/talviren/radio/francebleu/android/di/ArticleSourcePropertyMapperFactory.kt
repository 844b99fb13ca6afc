/*
 * Creates an ArticleSourcePropertyMapper from the scope's ArticleSourceMapper and
 * InformationFormatter. The card mapper factory requests this type, so it must resolve before a
 * card mapper can be built.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.InformationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleSourcePropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticleSourcePropertyMapperFactory : (Scope, ParametersHolder) -> ArticleSourcePropertyMapper {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ArticleSourcePropertyMapper(
            scope.get<ArticleSourceMapper>(),
            scope.get<InformationFormatter>()
        )
}
