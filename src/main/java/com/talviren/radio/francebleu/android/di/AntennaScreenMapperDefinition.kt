/*
 * Creates the AntennaScreenMapper for Koin from the resolving scope. It is shaped as a function of
 * Scope and ParametersHolder so it can stand in for a definition lambda. All nine collaborators
 * are fetched from that scope when invoke is called: the scaffold, top bar, navigation bar, error,
 * grid, antenna and top bar button mappers, plus the antenna strings and integer resources.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.AntennaPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.antenna.AntennaScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AntennaScreenMapperDefinition : Function2<Scope, ParametersHolder, AntennaScreenMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AntennaScreenMapper {
        // Kotlin evaluates these arguments left to right, so the scope is queried in this order. A
        // type with no binding makes Koin throw at that get before the mapper is built.
        return AntennaScreenMapper(
            scope.get<IciScaffoldPropertyMapper>(),
            scope.get<IciTopAppBarPropertyMapper>(),
            scope.get<IciNavigationBarPropertyMapper>(),
            scope.get<ErrorPropertyMapper>(),
            scope.get<LazyVerticalGridPropertyMapper>(),
            scope.get<AntennaPropertyMapper>(),
            scope.get<IciTopAppBarButtonPropertyMapper>(),
            scope.get<StringResources.AntennaStrings>(),
            scope.get<IntegerResources>(),
        )
    }
}
