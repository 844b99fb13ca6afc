/*
 * Keeps the articles widget's data in a private mutable state flow and exposes it, mapped to the
 * display property, as a read-only StateFlow. request() first reports the widget as alive, then
 * loads articles off the main thread and replaces the state, which the mapping pipeline turns into
 * a new property. onDeleted() reports that the widget was removed.
 */
package com.talviren.radio.francebleu.android.widgets.articles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.domain.articles.usecase.WidgetArticlesUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.AppWidgetInstallUseCase
import com.talviren.radio.francebleu.android.widgets.articles.model.ArticlesAppWidgetProperty
import com.talviren.radio.francebleu.android.widgets.articles.model.ArticlesAppWidgetState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import org.koin.core.component.KoinComponent

class ArticlesAppWidgetViewModel(
    private val articlesAppWidgetPropertyMapper: ArticlesAppWidgetPropertyMapper,
    private val articleUseCase: WidgetArticlesUseCase,
    private val appWidgetInstallUseCase: AppWidgetInstallUseCase
) : ViewModel(), KoinComponent {

    private val model =
        MutableStateFlow(ArticlesAppWidgetState())

    /**
     * Eager sharing starts collecting when the view model is created. Readers see the empty list
     * and null until the mapper has handled the first model value.
     */
    val state: StateFlow<ArticlesAppWidgetProperty> = model
        .map { mapToUI(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ArticlesAppWidgetProperty(emptyList(), null)
        )

    private fun mapToUI(state: ArticlesAppWidgetState) =
        articlesAppWidgetPropertyMapper.map(state)

    suspend fun request() {
        appWidgetInstallUseCase.notifyAppWidgetAlive()
        // The model is replaced only after the use case returns. If the call throws, the exception
        // leaves request() and the previous state stays.
        model.value = withContext(Dispatchers.IO) {
            articleUseCase().let {
                ArticlesAppWidgetState(it)
            }
        }
    }

    fun onDeleted() {
        appWidgetInstallUseCase.notifyAppWidgetDeleted()
    }
}
