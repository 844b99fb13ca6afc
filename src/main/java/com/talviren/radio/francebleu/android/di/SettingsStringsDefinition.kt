/*
 * Creates the settings strings for Koin, passing the scope's ResourcesProvider into
 * SettingsStringsImpl and returning it as StringResources.SettingsStrings.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.common.resource.SettingsStringsImpl
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsStringsDefinition : Function2<Scope, ParametersHolder, StringResources.SettingsStrings> {

    /**
     * Parameters are ignored, and resolution fails with a Koin exception if ResourcesProvider is
     * not defined.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.SettingsStrings {
        return SettingsStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
