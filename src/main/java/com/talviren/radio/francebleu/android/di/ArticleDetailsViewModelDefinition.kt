/*
 * Builds the article details view model as a Koin definition: the object has the shape of a Koin
 * definition lambda, taking the resolving scope and the parameters supplied where the view model
 * is requested. Five values come from those call-site parameters, each matched by type rather than
 * position. The remaining dependencies are resolved from the graph through the scope. A missing
 * call-site value fails at once with a DefinitionParameterException naming the absent type.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.present.screen.articledetails.ArticleDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object ArticleDetailsViewModelDefinition : (Scope, ParametersHolder) -> ArticleDetailsViewModel {
    /**
     * The only String among the parameters becomes articleId, so the id needs no fixed position in
     * the list; the same type match picks the context, provenance, position and coroutine scope.
     * Each graph dependency uses scope.get with its type inferred from the constructor parameter,
     * so each needs a definition of exactly that type.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ArticleDetailsViewModel =
        ArticleDetailsViewModel(
            articleId = parameter.getOrNull<String>(String::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${String::class.getFullName()}'"
                ),
            articleContext = parameter.getOrNull<ArticleContext>(ArticleContext::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${ArticleContext::class.getFullName()}'"
                ),
            appZoneProvenance = parameter.getOrNull<AppZoneProvenance>(AppZoneProvenance::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${AppZoneProvenance::class.getFullName()}'"
                ),
            atPosition = parameter.getOrNull<AtPosition>(AtPosition::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${AtPosition::class.getFullName()}'"
                ),
            scope = parameter.getOrNull<CoroutineScope>(CoroutineScope::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${CoroutineScope::class.getFullName()}'"
                ),
            navigator = scope.get(),
            articleDetailsScreenMapper = scope.get(),
            useCases = scope.get(),
            dispatcherProvider = scope.get(),
            actionHandler = scope.get(),
            bodyMarkdownProvider = scope.get(),
            playerStateProvider = scope.get(),
            rgpdConsentProvider = scope.get(),
            timberProvider = scope.get(),
        )
}
