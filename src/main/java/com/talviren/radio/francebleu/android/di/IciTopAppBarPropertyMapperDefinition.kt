/*
 * Koin definition that builds IciTopAppBarPropertyMapper on top of the top bar button mapper
 * resolved from the same scope. The button mapper therefore needs its own binding there, or this
 * lookup fails.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IciTopAppBarPropertyMapperDefinition : Function2<Scope, ParametersHolder, IciTopAppBarPropertyMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IciTopAppBarPropertyMapper {
        return IciTopAppBarPropertyMapper(
            scope.get<IciTopAppBarButtonPropertyMapper>(),
        )
    }
}
