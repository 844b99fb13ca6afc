/*
 * Android ViewModel wrapper that builds the shared article details view model through Koin,
 * passing it the navigation arguments and its own coroutine scope. It then forwards state, start
 * and clearing to that inner model.
 */
package com.talviren.radio.francebleu.android.screen.article

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.articledetails.ArticleDetailsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidArticleDetailsViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    KoinComponent {

    private val arguments = ArticleArgs(savedStateHandle)

    /**
     * Koin resolves this lazily on first access, and parametersOf is positional, so the order here
     * must match the inner model's definition.
     */
    private val articleDetailsViewModel: ArticleDetailsViewModel by inject {
        parametersOf(
            arguments.articleId,
            arguments.articleContext,
            arguments.appZoneProvenance,
            arguments.atPosition,
            viewModelScope,
        )
    }

    val state = articleDetailsViewModel.state

    fun start():Unit = articleDetailsViewModel.start()

    override fun onCleared() {
        super.onCleared()
        // Forwards the clear to the wrapped model, which lives exactly as long as this one.
        articleDetailsViewModel.onCleared()
    }
}
