/*
 * Gives Koin a SettingsDisplayScreenMapper built from six dependencies pulled from the calling
 * scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.settingsdisplay.SettingsDisplayScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsDisplayScreenMapperFactory :
    Function2<Scope, ParametersHolder, SettingsDisplayScreenMapper> {
    /**
     * Each dependency's type comes from its constructor parameter; if any has no Koin definition,
     * the lookup throws and no mapper is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingsDisplayScreenMapper(
        iciTopAppBarPropertyMapper = scope.get(),
        iciScaffoldPropertyMapper = scope.get(),
        lazyVerticalGridPropertyMapper = scope.get(),
        iciTopAppBarButtonPropertyMapper = scope.get(),
        settingsStrings = scope.get(),
        integerResources = scope.get(),
    )
}
