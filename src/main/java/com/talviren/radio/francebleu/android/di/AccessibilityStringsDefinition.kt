/*
 * Builds the accessibility strings implementation by wrapping the resources provider that the Koin
 * scope resolves. It reads no caller parameters, so it can be resolved without passing any.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.AccessibilityStringsImpl
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccessibilityStringsDefinition :
    (Scope, ParametersHolder) -> StringResources.AccessibilityStrings {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): StringResources.AccessibilityStrings =
        AccessibilityStringsImpl(resourcesProvider = scope.get())
}
