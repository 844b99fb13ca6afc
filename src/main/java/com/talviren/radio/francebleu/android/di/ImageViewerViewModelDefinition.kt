/*
 * Builds the image viewer view model as a Koin definition whose only dependency is the
 * MainNavigator from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.imageviewer.ImageViewerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageViewerViewModelDefinition : (Scope, ParametersHolder) -> ImageViewerViewModel {
    /**
     * The parameter holder is never read, so values passed at the call site have no effect.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ImageViewerViewModel = ImageViewerViewModel(
        mainNavigator = scope.get<MainNavigator>()
    )
}
