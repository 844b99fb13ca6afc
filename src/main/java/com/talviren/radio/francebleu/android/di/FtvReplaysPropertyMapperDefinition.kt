/*
 * Koin definition that builds an FTVReplaysPropertyMapper from two dependencies resolved out of
 * the Scope. The ParametersHolder is ignored.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.FTVReplaysPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplaysPropertyMapperDefinition :
    Function2<Scope, ParametersHolder, FTVReplaysPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FTVReplaysPropertyMapper {
        // The type of each argument comes from the constructor signature, matched position by
        // position.
        return FTVReplaysPropertyMapper(
            scope.get(),
            scope.get(),
        )
    }
}
