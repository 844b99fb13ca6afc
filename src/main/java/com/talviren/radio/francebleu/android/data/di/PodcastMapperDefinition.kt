/*
 * Stateless Koin definition object for PodcastMapper, the type that the PodcastsDatastore single
 * in the datastore module requests; it needs nothing from the scope, so it cannot fail on a
 * missing definition.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.podcasts.mapper.PodcastMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PodcastMapper factory.
 */
internal object PodcastMapperDefinition : Function2<Scope, ParametersHolder, PodcastMapper> {
    /**
     * Ignores parameters and builds a new PodcastMapper on every call, since it needs no
     * dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PodcastMapper {
        return PodcastMapper()
    }
}
