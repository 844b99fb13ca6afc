/*
 * Registers six screen ViewModels in a Koin module, so each can be requested by type and built
 * through Koin's ViewModel factory.
 */
package com.talviren.android.rfengage.di

import com.talviren.android.rfengage.ui.screens.audioquestion.AudioQuestionFragmentViewModel
import com.talviren.android.rfengage.ui.screens.audiosending.AudioSendingFragmentViewModel
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel
import com.talviren.android.rfengage.ui.screens.pollquestion.PollQuestionFragmentViewModel
import com.talviren.android.rfengage.ui.screens.pollresult.PollResultViewModel
import com.talviren.android.rfengage.ui.screens.userinformation.UserInformationViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val viewModelsModule = module {
    // viewModelOf fills each constructor parameter from the Koin graph, so every constructor
    // dependency must be declared in a loaded module or creation fails at runtime.
    viewModelOf(::EngageDialogViewModel)
    viewModelOf(::UserInformationViewModel)
    viewModelOf(::PollQuestionFragmentViewModel)
    viewModelOf(::PollResultViewModel)
    viewModelOf(::AudioQuestionFragmentViewModel)
    viewModelOf(::AudioSendingFragmentViewModel)
}
