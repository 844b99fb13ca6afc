/*
 * Builds an AddressScreenMapper by resolving each of its constructor dependencies from the Koin
 * scope it receives. Those dependencies are a set of property mappers and resource holders. As a
 * two-argument function object that holds no state, it can be used wherever Koin expects a
 * definition that takes a scope and parameters.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ActionItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.SearchFieldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.address.AddressScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressScreenMapperDefinition : Function2<Scope, ParametersHolder, AddressScreenMapper> {
    /**
     * Each call resolves the ten dependencies in the listed order. If a type has no definition,
     * scope.get throws before any mapper exists. StringResources.AddressStrings is looked up by
     * that nested type, so a binding made only as StringResources would not satisfy it. The
     * arguments are positional and follow the constructor's order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        AddressScreenMapper(
            scope.get<LazyVerticalGridPropertyMapper>(),
            scope.get<ErrorPropertyMapper>(),
            scope.get<SearchFieldPropertyMapper>(),
            scope.get<IciTopAppBarPropertyMapper>(),
            scope.get<IciScaffoldPropertyMapper>(),
            scope.get<IciTopAppBarButtonPropertyMapper>(),
            scope.get<ActionItemPropertyMapper>(),
            scope.get<IntegerResources>(),
            scope.get<StringResources.AddressStrings>(),
            scope.get<DrawableResources>(),
        )
}
