/*
 * Declares a Koin module that holds each use case as a singleton, with its constructor
 * dependencies filled by type from the other loaded modules, such as the repository bindings.
 */
package com.talviren.android.rfengage.di

import com.talviren.android.rfengage.domain.usecase.GetVoteResultsUseCase
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.domain.usecase.MicrophonePermissionUseCase
import com.talviren.android.rfengage.domain.usecase.SendAudioUseCase
import com.talviren.android.rfengage.domain.usecase.SendChoiceUseCase
import com.talviren.android.rfengage.domain.usecase.UserInformationUseCase
import org.koin.dsl.module

val useCaseModule = module {
    // The two positional get() calls are matched by each constructor parameter's type, not by the
    // order of any definitions.
    single { SendChoiceUseCase(get(), get()) }
    single { GetVoteResultsUseCase(get()) }
    single { InteractionUseCase(get()) }
    single { MicrophonePermissionUseCase() }
    single { SendAudioUseCase(interactionRepository = get()) }
    single { UserInformationUseCase(get()) }
}
