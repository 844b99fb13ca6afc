/*
 * Assembles a SecondaryDepartmentsScreenMapper from ten dependencies resolved in the Koin scope,
 * so Koin can call this object as that mapper's definition. Eight are property mappers, one is the
 * NewsStrings string set and one is the integer resources. None of them depends on parameters
 * given at injection time.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.FilteredRegionPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.FilteredSecondaryPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.secondarydepartments.SecondaryDepartmentsScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecondaryDepartmentsScreenMapperDefinition :
    Function2<Scope, ParametersHolder, SecondaryDepartmentsScreenMapper> {
    /**
     * Arguments are passed by position, so this list must follow the constructor's parameter
     * order, and because every type differs, a mismatch fails to compile.
     * StringResources.NewsStrings is looked up as its own type, so the scope needs a definition
     * registered for that type. Every lookup uses a null qualifier, and a missing binding makes
     * Koin throw when the mapper is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SecondaryDepartmentsScreenMapper(
            scope.get<ErrorPropertyMapper>(null, null),
            scope.get<IciScaffoldPropertyMapper>(null, null),
            scope.get<IciTopAppBarPropertyMapper>(null, null),
            scope.get<IciNavigationBarPropertyMapper>(null, null),
            scope.get<IciTopAppBarButtonPropertyMapper>(null, null),
            scope.get<FilteredRegionPropertyMapper>(null, null),
            scope.get<LazyVerticalGridPropertyMapper>(null, null),
            scope.get<FilteredSecondaryPropertyMapper>(null, null),
            scope.get<StringResources.NewsStrings>(null, null),
            scope.get<IntegerResources>(null, null),
        )
}
