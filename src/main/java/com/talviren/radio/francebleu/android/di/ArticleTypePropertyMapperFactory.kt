/*
 * Provides an ArticleTypePropertyMapper that takes no constructor arguments. Nothing is fetched
 * from the scope, and the single definition in uiMapperModule caches the new instance.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleTypePropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticleTypePropertyMapperFactory : (Scope, ParametersHolder) -> ArticleTypePropertyMapper {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ArticleTypePropertyMapper()
}
