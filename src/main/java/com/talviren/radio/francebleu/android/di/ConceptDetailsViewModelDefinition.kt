/*
 * Builds the concept details view model as a Koin definition. The concept id, app zone provenance
 * and coroutine scope must be passed by the caller and are matched by type. The use cases,
 * navigator, mappers, providers and dispatchers are resolved from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.screen.conceptdetails.ConceptDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object ConceptDetailsViewModelDefinition : (Scope, ParametersHolder) -> ConceptDetailsViewModel {
    /**
     * If any of the three call-site values is missing, construction stops with a
     * DefinitionParameterException naming its type; for instance, requesting the view model with
     * only an id and a provenance fails on CoroutineScope. Because matching is by type, the id
     * must be the only String passed.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ConceptDetailsViewModel =
        ConceptDetailsViewModel(
            conceptId = parameter.getOrNull<String>(String::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${String::class.getFullName()}'"
                ),
            appZoneProvenance = parameter.getOrNull<AppZoneProvenance>(AppZoneProvenance::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${AppZoneProvenance::class.getFullName()}'"
                ),
            scope = parameter.getOrNull<CoroutineScope>(CoroutineScope::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${CoroutineScope::class.getFullName()}'"
                ),
            useCases = scope.get(),
            navigator = scope.get(),
            conceptDetailsScreenMapper = scope.get(),
            iciAlertDialogPropertyMapper = scope.get(),
            iciSnackBarPropertyMapper = scope.get(),
            actionHandler = scope.get(),
            rgpdConsentProvider = scope.get(),
            bodyMarkdownProvider = scope.get(),
            playerStateProvider = scope.get(),
            timberProvider = scope.get(),
            dispatchers = scope.get(),
        )
}
