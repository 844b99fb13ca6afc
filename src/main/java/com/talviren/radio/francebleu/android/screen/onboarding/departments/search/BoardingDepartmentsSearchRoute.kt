/*
 * Composable entry point for the department search screen. It gets the Android view model from
 * Koin and collects its state with lifecycle awareness. The current value is then handed to
 * IciScaffold for rendering.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import org.koin.androidx.compose.koinViewModel

/**
 * Route to display the search for department screen.
 */
@Composable
fun BoardingDepartmentsSearchRoute(
    modifier: Modifier = Modifier,
    model: AndroidBoardingSearchDepartmentViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val property by model.state.collectAsStateWithLifecycle()
    // State is typed StateFlow<*>, so any value that is not an IciScaffoldProperty throws
    // ClassCastException here.
    IciScaffold(property = property as IciScaffoldProperty, modifier = modifier)
}
