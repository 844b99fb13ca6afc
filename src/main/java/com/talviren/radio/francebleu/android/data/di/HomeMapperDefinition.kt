/*
 * Koin definition object for HomeMapper, the widest mapper here, which combines alert, rubric,
 * article list, highlight, portrait, replay, live metadata and article mappers taken from the
 * calling scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.home.HomeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * HomeMapper factory.
 */
internal object HomeMapperDefinition : Function2<Scope, ParametersHolder, HomeMapper> {
    /**
     * Every call resolves all eight again, and whether a dependency is shared or recreated depends
     * on how its own definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeMapper {
        // Eight dependencies are resolved by type, and named arguments tie each scope.get() to its
        // parameter whatever the order. One missing definition throws, so no HomeMapper is built.
        return HomeMapper(alertMapper = scope.get(),
                            rubricMapper = scope.get(),
                            articleListMapper = scope.get(),
                            highlightsMapper = scope.get(),
                            portraitMapper = scope.get(),
                            replaysMapper = scope.get(),
                            homeeLiveMetaDataMapper = scope.get(),
                            articlesMapper = scope.get()
                        )
    }

}
