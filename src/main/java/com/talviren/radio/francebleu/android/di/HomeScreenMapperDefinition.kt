/*
 * Builds a HomeScreenMapper for Koin by resolving twenty-two collaborators from the invoking scope
 * and handing them straight to its constructor. They are sixteen property mappers for layout
 * pieces and content cards, then two formatters, then string, integer and drawable resource
 * holders. Nothing is cached here: every invocation runs a fresh set of lookups. Whether those
 * lookups return shared instances depends on how each type is defined in the container. The object
 * holds no state of its own, so it can be registered as a plain definition function.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.AddressFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.AlertPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleCardPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardCategoriesPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardPlayPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardPlaysPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardShowsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.EventsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.FTVReplaysPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ShowReplayItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.TodayPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.home.HomeScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [HomeScreenMapper].
 */
internal object HomeScreenMapperDefinition : (Scope, ParametersHolder) -> HomeScreenMapper {

    /**
     * The arguments are positional, and each scope.get(X::class) call returns the type it names,
     * so the lookups must stay in the HomeScreenMapper constructor's parameter order. Lookups run
     * top to bottom, and the first type with no reachable definition makes Koin throw, so
     * construction is abandoned. TodayPropertyMapperDefinition in this package builds a
     * TodayPropertyMapper. When it backs this lookup, resolving TodayPropertyMapper here also
     * resolves a date formatter, a weather formatter, an information button mapper, a
     * BiomePropertyMapper and accessibility strings.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = HomeScreenMapper(
        scope.get(IciScaffoldPropertyMapper::class),
        scope.get(IciTopAppBarPropertyMapper::class),
        scope.get(IciNavigationBarPropertyMapper::class),
        scope.get(LazyVerticalGridPropertyMapper::class),
        scope.get(AlertPropertyMapper::class),
        scope.get(TodayPropertyMapper::class),
        scope.get(CardCategoriesPropertyMapper::class),
        scope.get(ShowReplayItemPropertyMapper::class),
        scope.get(CardPlayPropertyMapper::class),
        scope.get(FTVReplaysPropertyMapper::class),
        scope.get(ArticlePropertyMapper::class),
        scope.get(ArticleCardPropertyMapper::class),
        scope.get(ErrorPropertyMapper::class),
        scope.get(CardShowsPropertyMapper::class),
        scope.get(CardPlaysPropertyMapper::class),
        scope.get(EventsPropertyMapper::class),
        scope.get(DurationFormatter::class),
        scope.get(AddressFormatter::class),
        scope.get(StringResources.HomeLiveStrings::class),
        scope.get(StringResources.AccessibilityStrings::class),
        scope.get(IntegerResources::class),
        scope.get(DrawableResources::class),
    )
}
