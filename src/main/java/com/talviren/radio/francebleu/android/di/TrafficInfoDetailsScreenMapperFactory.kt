/*
 * Wires up the TrafficInfoDetailsScreenMapper from fifteen dependencies pulled out of the Koin
 * scope. They fall into three groups: property mappers for the general screen layout (top app bar
 * and its buttons, navigation bar, scaffold, grid, error state), traffic-specific pieces (address,
 * maps, article) with duration and distance formatters, and resource sets for strings, drawables
 * and integers. Koin builds the mapper once, on first request, and every consumer then shares it.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DistanceFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.InfoTrafficAddressPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.InfoTrafficMapsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.trafficinfodetails.TrafficInfoDetailsScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrafficInfoDetailsScreenMapperFactory : (Scope, ParametersHolder) -> TrafficInfoDetailsScreenMapper {

    /**
     * Arguments are positional and must match the constructor order. Two separate StringResources
     * subtypes are requested, so the screen receives only the traffic-info and accessibility
     * string sets. For a single definition all fifteen lookups happen once, and any type that
     * cannot be resolved aborts creation with a Koin exception.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TrafficInfoDetailsScreenMapper(
            scope.get<IciTopAppBarPropertyMapper>(),
            scope.get<IciNavigationBarPropertyMapper>(),
            scope.get<IciScaffoldPropertyMapper>(),
            scope.get<LazyVerticalGridPropertyMapper>(),
            scope.get<IciTopAppBarButtonPropertyMapper>(),
            scope.get<ErrorPropertyMapper>(),
            scope.get<InfoTrafficAddressPropertyMapper>(),
            scope.get<InfoTrafficMapsPropertyMapper>(),
            scope.get<DurationFormatter>(),
            scope.get<DistanceFormatter>(),
            scope.get<ArticlePropertyMapper>(),
            scope.get<StringResources.TrafficInfoStrings>(),
            scope.get<StringResources.AccessibilityStrings>(),
            scope.get<DrawableResources>(),
            scope.get<IntegerResources>()
        )
}
