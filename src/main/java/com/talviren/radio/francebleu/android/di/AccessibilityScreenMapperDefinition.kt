/*
 * Builds an AccessibilityScreenMapper for Koin. The object has the same shape as a Koin
 * definition: a function of the resolving Scope and the call's parameters. That lets it be passed
 * wherever a definition lambda is expected. Each dependency is looked up in the given scope at the
 * moment invoke runs.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.accessibility.AccessibilityScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccessibilityScreenMapperDefinition :
    Function2<Scope, ParametersHolder, AccessibilityScreenMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AccessibilityScreenMapper {
        // Arguments are positional, so their order must follow the mapper's constructor. The
        // string group taken is the settings one rather than a group of its own.
        return AccessibilityScreenMapper(
            scope.get<IciTopAppBarPropertyMapper>(),
            scope.get<IciScaffoldPropertyMapper>(),
            scope.get<IciTopAppBarButtonPropertyMapper>(),
            scope.get<LazyVerticalGridPropertyMapper>(),
            scope.get<StringResources.SettingsStrings>(),
            scope.get<ErrorPropertyMapper>(),
            scope.get<IntegerResources>(),
        )
    }
}
