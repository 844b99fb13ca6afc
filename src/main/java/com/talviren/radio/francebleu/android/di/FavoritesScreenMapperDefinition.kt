/*
 * Builds the FavoritesScreenMapper for Koin as a function of the resolving scope and the call
 * parameters, which is the shape of a Koin definition. It gathers ten collaborators from that
 * scope: the concept, action item, error, scaffold, top bar, top bar button, navigation bar and
 * grid property mappers, plus the favorites strings and integer resources.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ActionItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ConceptPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavoritesScreenMapperDefinition : Function2<Scope, ParametersHolder, FavoritesScreenMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FavoritesScreenMapper {
        // Order here is the constructor's positional order. Each get runs in turn, so the first
        // type without a binding in the scope stops construction with a Koin error.
        return FavoritesScreenMapper(
            scope.get<ConceptPropertyMapper>(),
            scope.get<IciScaffoldPropertyMapper>(),
            scope.get<IciTopAppBarPropertyMapper>(),
            scope.get<IciNavigationBarPropertyMapper>(),
            scope.get<LazyVerticalGridPropertyMapper>(),
            scope.get<IciTopAppBarButtonPropertyMapper>(),
            scope.get<ErrorPropertyMapper>(),
            scope.get<ActionItemPropertyMapper>(),
            scope.get<StringResources.FavoritesStrings>(),
            scope.get<IntegerResources>(),
        )
    }
}
