/*
 * Koin definition that assembles a SettingsScreenMapper from seven dependencies resolved from the
 * scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.settings.SettingsScreenMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsScreenMapperDefinition : Lambda<SettingsScreenMapper>(2),
    Function2<Scope, ParametersHolder, SettingsScreenMapper> {
    /**
     * Each scope.get() infers its type from the constructor parameter at that position, so adding
     * a constructor parameter needs one more call here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingsScreenMapper(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
