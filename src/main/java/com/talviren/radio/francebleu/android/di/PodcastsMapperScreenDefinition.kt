/*
 * Produces a PodcastsMapperScreen from nine dependencies fetched from a Koin scope. They are the
 * layout mappers also used by other screen definitions here, a PodcastPropertyMapper for the
 * podcast items, the podcast-specific strings and the integer resources.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.PodcastPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsMapperScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PodcastsMapperScreenDefinition : Function2<Scope, ParametersHolder, PodcastsMapperScreen> {

    /**
     * The body is a single expression, so the return type is inferred as PodcastsMapperScreen,
     * which matches the Function2 type argument. Lookups run on every invocation in the written
     * order. A missing definition for any type, including StringResources.PodcastsStrings, makes
     * scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PodcastsMapperScreen(
        scope.get<IciScaffoldPropertyMapper>(),
        scope.get<IciTopAppBarPropertyMapper>(),
        scope.get<IciNavigationBarPropertyMapper>(),
        scope.get<LazyVerticalGridPropertyMapper>(),
        scope.get<IciTopAppBarButtonPropertyMapper>(),
        scope.get<ErrorPropertyMapper>(),
        scope.get<PodcastPropertyMapper>(),
        scope.get<StringResources.PodcastsStrings>(),
        scope.get<IntegerResources>(),
    )
}
