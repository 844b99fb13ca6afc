/*
 * Builds a FolderScreenMapper for Koin by resolving each of its twelve constructor dependencies,
 * from layout mappers to resource holders, out of the scope that invokes the factory.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.folder.FolderScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FolderScreenMapperFactory :
    Function2<Scope, ParametersHolder, FolderScreenMapper> {
    /**
     * Each scope.get() takes its type from the matching constructor parameter, so every one of
     * those types must already be registered or Koin throws on creation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FolderScreenMapper(
        iciScaffoldPropertyMapper = scope.get(),
        iciTopAppBarPropertyMapper = scope.get(),
        iciNavigationBarPropertyMapper = scope.get(),
        lazyVerticalGridPropertyMapper = scope.get(),
        errorPropertyMapper = scope.get(),
        expandableDescriptionPropertyMapper = scope.get(),
        chipsListPropertyMapper = scope.get(),
        iciTopAppBarButtonPropertyMapper = scope.get(),
        articlePropertyMapper = scope.get(),
        markwonProvider = scope.get(),
        integerResources = scope.get(),
        drawableResources = scope.get(),
    )
}
