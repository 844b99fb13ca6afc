/*
 * Resolves the dependencies of MunicipalityScreenMapper from a Koin scope and constructs it. It
 * uses the same property mappers and resources as the address screen definition, except the
 * action-item mapper. It takes StringResources.MunicipalityStrings instead of the address strings
 * and lists its arguments in a different order.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.SearchFieldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.municipality.MunicipalityScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MunicipalityScreenMapperDefinition : Function2<Scope, ParametersHolder, MunicipalityScreenMapper> {
    /**
     * Because the arguments are positional, this order follows the municipality constructor and
     * should not be assumed to match the address definition. Each call repeats all nine lookups.
     * The first type with no definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        MunicipalityScreenMapper(
            scope.get<IciTopAppBarPropertyMapper>(),
            scope.get<IciScaffoldPropertyMapper>(),
            scope.get<LazyVerticalGridPropertyMapper>(),
            scope.get<IciTopAppBarButtonPropertyMapper>(),
            scope.get<ErrorPropertyMapper>(),
            scope.get<SearchFieldPropertyMapper>(),
            scope.get<StringResources.MunicipalityStrings>(),
            scope.get<DrawableResources>(),
            scope.get<IntegerResources>(),
        )
}
