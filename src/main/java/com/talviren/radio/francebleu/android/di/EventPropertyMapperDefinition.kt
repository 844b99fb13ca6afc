/*
 * Builds an EventPropertyMapper for Koin from a date formatter, an image mapper and drawable
 * resources, each resolved by type from the calling scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.EventPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [EventPropertyMapper].
 */
internal object EventPropertyMapperDefinition : Function2<Scope, ParametersHolder, EventPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventPropertyMapper {
        // ImagePropertyMapper is a dependency here as well as in the concept details mapper, so
        // both receive whatever instance or instances its registration yields.
        return EventPropertyMapper(
            dateFormatter = scope.get<DateFormatter>(),
            imagePropertyMapper = scope.get<ImagePropertyMapper>(),
            drawableResources = scope.get<DrawableResources>(),
        )
    }
}
