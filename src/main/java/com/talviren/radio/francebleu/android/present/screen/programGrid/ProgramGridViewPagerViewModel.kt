/*
 * Supplies the tab descriptions for the program grid pager. It runs the use case synchronously and
 * maps each result to a UI model using the context. The nested factory builds the view model from
 * injected dependencies.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talviren.radio.francebleu.android.domain.program.GetProgramGridViewPagerUseCase
import com.talviren.radio.francebleu.android.present.screen.programGrid.mapper.toProgramTabGridUi
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramTabGridUi

import javax.inject.Inject

class ProgramGridViewPagerViewModel(
    private val context: Context,
    private val getProgramGridViewPagerUseCase: GetProgramGridViewPagerUseCase
) : ViewModel() {

    fun getGridTab(): List<ProgramTabGridUi> {
        return getProgramGridViewPagerUseCase.exec().map { it.toProgramTabGridUi(context) }
    }

    class ProgramGridViewPagerViewModelFactory @Inject constructor(
        private val context: Context,
        private val getProgramGridViewPagerUseCase: GetProgramGridViewPagerUseCase
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProgramGridViewPagerViewModel(
                context,
                getProgramGridViewPagerUseCase
            ) as T
        }
    }
}
