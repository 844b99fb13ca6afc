/*
 * Produces a ChipsPropertyMapper for Koin, wiring in folder strings, news strings and a date
 * formatter resolved from the calling scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.ChipsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [ChipsPropertyMapper].
 */
internal object ChipsPropertyMapperDefinition : Function2<Scope, ParametersHolder, ChipsPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChipsPropertyMapper {
        // The two string groups are nested types of StringResources and are resolved as separate
        // definitions, not read from a StringResources instance.
        return ChipsPropertyMapper(
            folderStrings = scope.get<StringResources.FolderStrings>(),
            newsStrings = scope.get<StringResources.NewsStrings>(),
            dateFormatter = scope.get<DateFormatter>(),
        )
    }
}
