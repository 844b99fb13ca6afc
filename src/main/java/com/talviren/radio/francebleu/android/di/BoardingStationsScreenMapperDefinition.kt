/*
 * Assembles a BoardingStationsScreenMapper from five scope lookups: three app-bar and scaffold
 * mappers, the boarding strings and a radio station mapper. Creation takes no runtime parameters.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.RadioStationPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.boardingstations.BoardingStationsScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The nested StringResources.BoardingStrings type is its own key, so resolving it does not depend
 * on a StringResources binding.
 */
internal object BoardingStationsScreenMapperDefinition : (Scope, ParametersHolder) -> BoardingStationsScreenMapper {
    /**
     * Named arguments let the lookups be listed in any order, and Kotlin still runs them top to
     * bottom as written.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BoardingStationsScreenMapper =
        BoardingStationsScreenMapper(
            iciScaffoldPropertyMapper = scope.get<IciScaffoldPropertyMapper>(),
            iciTopAppBarPropertyMapper = scope.get<IciTopAppBarPropertyMapper>(),
            iciTopAppBarButtonPropertyMapper = scope.get<IciTopAppBarButtonPropertyMapper>(),
            boardingStrings = scope.get<StringResources.BoardingStrings>(),
            radioStationPropertyMapper = scope.get<RadioStationPropertyMapper>()
        )
}
