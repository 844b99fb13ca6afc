/*
 * Wraps the shared SecondaryDepartmentsViewModel in an Android ViewModel, so the inner model works
 * in viewModelScope and lives as long as this object, and forwards its state and start unchanged.
 */
package com.talviren.radio.francebleu.android.screen.secondarydepartments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.secondarydepartments.SecondaryDepartmentsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidSecondaryDepartmentViewModel : ViewModel(), KoinComponent {

    // Resolved from the root scope, bound to this ViewModel's coroutine scope
    private val secondaryDepartmentsViewModel: SecondaryDepartmentsViewModel by inject {
        parametersOf(viewModelScope)
    }

    /**
     * Reading the injected property here resolves the lazy inject, so the inner model is created
     * when this class is constructed.
     */
    val state = secondaryDepartmentsViewModel.state

    fun start() {
        secondaryDepartmentsViewModel.start()
    }
}
