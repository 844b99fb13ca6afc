/*
 * Assembles the IciBottomSheetPropertyMapper by combining a LazyVerticalGridPropertyMapper and an
 * ActionItemPropertyMapper taken from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ActionItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciBottomSheetPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IciBottomSheetPropertyMapperFactory : (Scope, ParametersHolder) -> IciBottomSheetPropertyMapper {

    /**
     * Both dependencies are resolved by type when this runs. If either has no Koin definition,
     * creation throws and no mapper is returned.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        IciBottomSheetPropertyMapper(
            scope.get<LazyVerticalGridPropertyMapper>(),
            scope.get<ActionItemPropertyMapper>()
        )
}
