/*
 * Koin definition for DateItemPropertyMapper. Its only dependency is the DateFormatter, resolved
 * from the calling scope each time invoke runs, and no call parameters are read.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.DateItemPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DateItemPropertyMapperDefinition : Function2<Scope, ParametersHolder, DateItemPropertyMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DateItemPropertyMapper {
        return DateItemPropertyMapper(
            scope.get<DateFormatter>(),
        )
    }
}
