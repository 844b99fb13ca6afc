/*
 * Creates a ConceptDetailsScreenMapper from dependencies looked up in a Koin scope. They are
 * shared layout mappers for the scaffold, top bar and navigation bar, content mappers for the
 * concept, replays and expressions, a markdown body provider, and string and integer resources.
 * The function object stores nothing itself, so every call asks the scope again.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ConceptDetailsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ShowReplayItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.conceptdetails.ConceptDetailsScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConceptDetailsScreenMapperDefinition : Function2<Scope, ParametersHolder, ConceptDetailsScreenMapper> {
    /**
     * Eleven values are fetched in order and passed by position, so this list has to follow the
     * constructor's parameter order. Only the concept-specific StringResources.ConceptStrings is
     * requested. Whether each result is shared or fresh depends on how its type is declared in the
     * module, and a missing declaration makes the call throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ConceptDetailsScreenMapper(
            scope.get<IciScaffoldPropertyMapper>(),
            scope.get<IciTopAppBarPropertyMapper>(),
            scope.get<IciTopAppBarButtonPropertyMapper>(),
            scope.get<IciNavigationBarPropertyMapper>(),
            scope.get<BodyMarkdownProvider>(),
            scope.get<ConceptDetailsPropertyMapper>(),
            scope.get<ShowReplayItemPropertyMapper>(),
            scope.get<ErrorPropertyMapper>(),
            scope.get<ExpressionPropertyMapper>(),
            scope.get<StringResources.ConceptStrings>(),
            scope.get<IntegerResources>(),
        )
}
