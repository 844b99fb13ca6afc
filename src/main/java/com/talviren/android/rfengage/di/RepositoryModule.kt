/*
 * Registers the repository implementations in a Koin module as singletons bound to their domain
 * interfaces, so any code asking for an interface gets one shared instance.
 */
package com.talviren.android.rfengage.di

import com.talviren.android.rfengage.data.interaction.InteractionRepositoryImpl
import com.talviren.android.rfengage.data.userinformation.UserInformationRepositoryImpl
import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.UserInformationRepository
import org.koin.dsl.module

val repositoryModule = module {
    single<UserInformationRepository> {
        UserInformationRepositoryImpl(
            sharedPreferencesManager = get(),
        )
    }

    // Each get() is resolved from the named parameter's type when this repository is first
    // requested, so every dependency needs a definition in a loaded module.
    single<InteractionRepository> {
        InteractionRepositoryImpl(
            voxmApi = get(),
            segmentChoiceMapper = get(),
            voxmStatusMapper = get(),
            voxmSegmentMapper = get(),
            googleVoiceApi = get(),
        )
    }
}
