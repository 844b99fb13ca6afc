/*
 * Builds a WebRadioDetailScreenMapper for Koin by resolving eleven dependencies from the invoking
 * scope and passing them positionally to its constructor. Eight are property mappers: scaffold,
 * top app bar, navigation bar, lazy grid, error, top app bar button, header and song item. The
 * home-live and web radio string sets and the integer resources follow them.
 * HomeScreenMapperDefinition requests the same types for the scaffold, top app bar, navigation
 * bar, grid and error mappers, the home-live strings and the integer resources.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.SongItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WebRadioDetailHeaderPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.webradiodetails.WebRadioDetailScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [WebRadioDetailScreenMapper].
 */
internal object WebRadioDetailScreenMapperDefinition : (Scope, ParametersHolder) -> WebRadioDetailScreenMapper {

    /**
     * Lookups happen in list order each time this runs. If any type lacks a definition, Koin
     * throws at that point and the mapper is never built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WebRadioDetailScreenMapper(
        scope.get(IciScaffoldPropertyMapper::class),
        scope.get(IciTopAppBarPropertyMapper::class),
        scope.get(IciNavigationBarPropertyMapper::class),
        scope.get(LazyVerticalGridPropertyMapper::class),
        scope.get(ErrorPropertyMapper::class),
        scope.get(IciTopAppBarButtonPropertyMapper::class),
        scope.get(WebRadioDetailHeaderPropertyMapper::class),
        scope.get(SongItemPropertyMapper::class),
        scope.get(StringResources.HomeLiveStrings::class),
        scope.get(StringResources.WebRadioStrings::class),
        scope.get(IntegerResources::class),
    )
}
