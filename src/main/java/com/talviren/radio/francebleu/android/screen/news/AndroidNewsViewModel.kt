/*
 * Android ViewModel for the news screen: reads navigation arguments through NewsArgs and hands
 * them, with viewModelScope, to a NewsViewModel resolved lazily through Koin.
 */
package com.talviren.radio.francebleu.android.screen.news

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.news.NewsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidNewsViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    private val arguments = NewsArgs(savedStateHandle)
    private val newsViewModel by inject<NewsViewModel> {
        // Missing arguments become empty strings, so the shared view model never receives null;
        // the order must match the order the Koin definition reads its parameters.
        parametersOf(
            viewModelScope,
            arguments.departmentCode.orEmpty(),
            arguments.rubricId.orEmpty(),
            arguments.articleId.orEmpty(),
        )
    }

    val state = newsViewModel.state

    fun start() {
        newsViewModel.start()
    }
}
