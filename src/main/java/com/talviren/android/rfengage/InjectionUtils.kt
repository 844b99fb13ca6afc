/*
 * Builds the engage feature's view model factories, manager, use cases, repositories and data
 * stores by hand, each layer from the one below it. A public factory provider walks down the
 * private providers: the factory gets a use case, the use case gets a repository, and the
 * repository gets a data store backed by SharedPreferencesManager. Every call creates new objects,
 * except that the EngageRepository comes from EngageRepository.getInstance. Where a dispatcher is
 * passed, it is Dispatchers.IO.
 */
package com.talviren.android.rfengage

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.talviren.android.rfengage.app.AudioQuestionFragmentViewModel
import com.talviren.android.rfengage.app.AudioSendingFragmentViewModel
import com.talviren.android.rfengage.app.EngageDialogFragmentViewModel
import com.talviren.android.rfengage.app.EngageManager
import com.talviren.android.rfengage.app.PollQuestionFragmentViewModel
import com.talviren.android.rfengage.app.PollResultViewModel
import com.talviren.android.rfengage.app.UserInformationViewModel
import com.talviren.android.rfengage.data.GoogleApi
import com.talviren.android.rfengage.data.access.local.SharedPreferencesManager
import com.talviren.android.rfengage.data.engage.EngageApi
import com.talviren.android.rfengage.data.engage.EngageRepository
import com.talviren.android.rfengage.data.gatherinformation.GatherInformationDataStore
import com.talviren.android.rfengage.data.gatherinformation.UserInformationRepository
import com.talviren.android.rfengage.data.userid.UserIdDatastore
import com.talviren.android.rfengage.data.userid.UserIdRepository
import com.talviren.android.rfengage.domain.usecase.GetInteractionUseCase
import com.talviren.android.rfengage.domain.usecase.GetVoteResultsUseCase
import com.talviren.android.rfengage.domain.usecase.MicrophonePermissionUseCase
import com.talviren.android.rfengage.domain.usecase.SendAudioUseCase
import com.talviren.android.rfengage.domain.usecase.SendChoiceUseCase
import com.talviren.android.rfengage.domain.usecase.ShowUserInformationUseCase
import com.talviren.android.rfengage.domain.usecase.UserIdUseCase
import kotlinx.coroutines.Dispatchers

/**
 * The object holds no fields, so nothing it builds is cached here. A caller that wants several
 * factories to share one EngageManager must pass the same instance to each of them.
 */
object InjectionUtils {

    /**
     * The dialog view model gets a UserIdUseCase built from the application, used as a plain
     * Context, and Dispatchers.IO as its dispatcher.
     */
    fun providePollDialogFragmentViewModelFactory(
        application: Application,
        engageManager: EngageManager,
    ): EngageDialogFragmentViewModel.Factory {
        return EngageDialogFragmentViewModel.Factory(
            engageManager,
            provideUserIdUseCase(application),
            Dispatchers.IO
        )
    }
    /**
     * Sending a choice needs both the engage repository and a user id repository, so each call
     * also builds a new UserIdRepository and its preferences-backed data store.
     */
    fun providePollFragmentViewModelFactory(
        application: Application,
        engageManager: EngageManager,
    ): PollQuestionFragmentViewModel.Factory {
        return PollQuestionFragmentViewModel.Factory(
            engageManager,
            provideSendChoiceUseCase(application)
        )
    }

    fun providePollResultViewModelFactory(
        application: Application,
        engageManager: EngageManager,
    ): PollResultViewModel.Factory {
        return PollResultViewModel.Factory(
            engageManager,
            provideGetVoteResultsUseCase(application)
        )
    }

    /**
     * The microphone permission use case is built with no arguments, so its chain needs no
     * Context.
     */
    fun provideAudioQuestionFragmentViewModelFactory(
        application: Application,
        engageManager: EngageManager,
    ): AudioQuestionFragmentViewModel.Factory {
        return AudioQuestionFragmentViewModel.Factory(
            engageManager,
            provideMicrophonePermissionUseCase()
        )
    }

    /**
     * Unlike the sibling factories, this one takes the use case first and the manager second.
     */
    fun provideAudioSendingFragmentViewModelFactory(
        application: Application,
        engageManager: EngageManager,
    ): AudioSendingFragmentViewModel.Factory {
        return AudioSendingFragmentViewModel.Factory(
            provideSendAudioUseCase(application),
            engageManager
        )
    }

    /**
     * This takes a plain Context because the user information chain only passes it down to
     * SharedPreferencesManager.
     */
    fun provideUserInformationFragmentViewModelFactory(
        context: Context
    ): UserInformationViewModel.Factory {
        return UserInformationViewModel.Factory(
            provideUserInformationUseCase(context)
        )
    }

    /**
     * Each call makes a separate manager. View models built with different managers do not share a
     * newTrackingListener.
     */
    fun provideEngageManager(application: Application): EngageManager {
        return EngageManager(application, Dispatchers.IO)
    }

    /**
     * This is the public way to fetch interactions, and it goes through the same getInstance-based
     * repository path as the choice, vote and audio use cases.
     */
    fun provideGetInteractionUseCase(
        application: Application
    ): GetInteractionUseCase {
        return GetInteractionUseCase(provideEngageRepository(application))
    }

    private fun provideUserIdUseCase(context: Context): UserIdUseCase {
        return UserIdUseCase(provideUserIdRepository(context))
    }

    private fun provideMicrophonePermissionUseCase(): MicrophonePermissionUseCase {
        return MicrophonePermissionUseCase()
    }

    private fun provideUserInformationUseCase(
        context: Context
    ): ShowUserInformationUseCase {
        return ShowUserInformationUseCase(
            provideUserInformationRepository(context)
        )
    }

    private fun provideSendChoiceUseCase(application: Application): SendChoiceUseCase {
        return SendChoiceUseCase(
            provideEngageRepository(application),
            provideUserIdRepository(application)
        )
    }

    private fun provideGetVoteResultsUseCase(application: Application): GetVoteResultsUseCase {
        return GetVoteResultsUseCase(provideEngageRepository(application))
    }

    private fun provideSendAudioUseCase(application: Application): SendAudioUseCase {
        return SendAudioUseCase(provideEngageRepository(application))
    }

    private fun provideUserInformationRepository(context: Context): UserInformationRepository {
        return UserInformationRepository(provideGatherInformationDatastore(context))
    }

    private fun provideUserIdRepository(context: Context): UserIdRepository {
        return UserIdRepository(provideUserIdDatastore(context))
    }

    /**
     * Each data store wraps its own new SharedPreferencesManager, so the user id store and the
     * information store never share a manager instance.
     */
    private fun provideUserIdDatastore(context: Context): UserIdDatastore {
        return UserIdDatastore(SharedPreferencesManager(context))
    }

    /**
     * A new Gson is created here on every call, next to the store's own preferences manager.
     */
    private fun provideGatherInformationDatastore(context: Context): GatherInformationDataStore {
        return GatherInformationDataStore(SharedPreferencesManager(context), Gson())
    }

    /**
     * This goes through EngageRepository.getInstance rather than a constructor, handing it a new
     * EngageApi and GoogleApi on each call. Whether later calls reuse the first pair depends on
     * getInstance.
     */
    fun provideEngageRepository(application: Application): EngageRepository {
        return EngageRepository.getInstance(EngageApi(application), GoogleApi(), Dispatchers.IO)
    }
}
