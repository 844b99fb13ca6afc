/*
 * Builds a BoardingDepartmentsScreenMapper by pulling each of its seven collaborators out of the
 * Koin scope it is given. The object is a plain function of (Scope, ParametersHolder), which
 * matches Koin's Scope.(ParametersHolder) -> T definition shape, so it can stand in for an inline
 * lambda.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.SettingSearchEntryPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.boardingdepartments.BoardingDepartmentsScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless singleton; whether each resolved dependency is fresh or shared depends only on how
 * that type is registered in the scope.
 */
internal object BoardingDepartmentsScreenMapperDefinition : (Scope, ParametersHolder) -> BoardingDepartmentsScreenMapper {
    /**
     * Parameters are ignored, and any type with no definition in reach makes scope.get throw,
     * which aborts building the mapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BoardingDepartmentsScreenMapper =
        BoardingDepartmentsScreenMapper(
            iciScaffoldPropertyMapper = scope.get<IciScaffoldPropertyMapper>(),
            iciTopAppBarPropertyMapper = scope.get<IciTopAppBarPropertyMapper>(),
            iciTopAppBarButtonPropertyMapper = scope.get<IciTopAppBarButtonPropertyMapper>(),
            errorPropertyMapper = scope.get<ErrorPropertyMapper>(),
            settingSearchEntryPropertyMapper = scope.get<SettingSearchEntryPropertyMapper>(),
            boardingStrings = scope.get<StringResources.BoardingStrings>(),
            integerResources = scope.get<IntegerResources>(),
        )
}
