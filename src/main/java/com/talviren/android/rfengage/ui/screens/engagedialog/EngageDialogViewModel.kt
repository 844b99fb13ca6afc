/*
 * Loads an interaction for a segment and turns it into a page title plus a first screen, which the
 * activity receives through two LiveData fields. loadScreen fetches on the IO dispatcher, then
 * sets the title and calls navigateTo back on the main thread. navigateTo sends a tracking event
 * only for the user information screen, then posts the screen. Screen values are Parcelable, so a
 * screen and its data can be written to a Bundle.
 */
package com.talviren.android.rfengage.ui.screens.engagedialog

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * The use case is called only from loadScreen, inside withContext(Dispatchers.IO).
 */
class EngageDialogViewModel(
    private val engageUseCase: InteractionUseCase
) : ViewModel() {

    /**
     * Set with value rather than postValue, which works because viewModelScope resumes on the main
     * thread after withContext returns.
     */
    val pageTitleLiveData = MutableLiveData<String?>()
    /**
     * If several screens are posted before the main thread runs, observers may see only the last
     * one.
     */
    val navigationLiveData = MutableLiveData<Screen>()

    /**
     * The screen the activity last put in place; it outlives a recreated activity.
     */
    var shownScreen: Screen? = null

    /**
     * May be called from any thread, because the screen is delivered with postValue; a null
     * trackingListener means no event is sent.
     */
    fun navigateTo(screen: Screen) {
        when (screen) {
            is Screen.UserInformation -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.EngageTrackingScreen.OnUserInformationScreen
                )
            }
            else -> {}
        }
        navigationLiveData.postValue(screen)
    }

    /**
     * Returns the launched Job, which is cancelled when the view model is cleared; a null title
     * falls back to a string resource chosen by the interaction type.
     */
    fun loadScreen(context: Context, apiKey: String, segmentId: Int, title: String?) =
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                engageUseCase.getInteractionFromSegmentId(apiKey, segmentId)
            }) {
                is Result.Success -> {
                    // Any other type leaves both the title and the screen unchanged.
                    when (result.data.type) {
                        Interaction.Type.Audio -> {
                            pageTitleLiveData.value = title
                                ?: context.getString(R.string.voice_message_page_title)
                            // Audio starts with no user information; later screens carry it
                            // forward.
                            navigateTo(Screen.RecordAudio(result.data, null))
                        }
                        Interaction.Type.Poll -> {
                            pageTitleLiveData.value =
                                title ?: context.getString(R.string.poll_page_title)
                            navigateTo(Screen.Poll(result.data))
                        }
                        Interaction.Type.Combined -> {
                            pageTitleLiveData.value =
                                title ?: context.getString(R.string.combined_page_title)
                            // Combined interactions open the same Poll screen and differ only in
                            // their default title.
                            navigateTo(Screen.Poll(result.data))
                        }
                        else -> {}
                    }
                }
                is Result.Error -> {
                    // No screen can be shown, so the title tells the user the interaction failed.
                    pageTitleLiveData.value = context.getString(R.string.error_server_message)
                }
            }
        }

    sealed class Screen : Parcelable {
        @Parcelize
        data class RecordAudio(
            val interaction: Interaction,
            val userInformation: com.talviren.android.rfengage.domain.models.UserInformation?
        ) : Screen(), Parcelable

        @Parcelize
        data class Poll(val interaction: Interaction) : Screen(), Parcelable

        /**
         * Inside Screen, the name Result means this class, not the imported domain Result used in
         * loadScreen.
         */
        @Parcelize
        data class Result(
            val interaction: Interaction,
            val alreadyParticipated: Boolean
        ) : Screen(), Parcelable

        @Parcelize
        data class UserInformation(
            val channelId: Int,
            val segmentId: Int,
            val interaction: Interaction,
            val audioPathFilename: String,
            val userInformation: com.talviren.android.rfengage.domain.models.UserInformation?
        ) : Screen(), Parcelable

        /**
         * Holds the same fields as UserInformation, so one can be built directly from the other.
         */
        @Parcelize
        data class SendAudio(
            val channelId: Int,
            val segmentId: Int,
            val interaction: Interaction,
            val audioPathFilename: String,
            val userInformation: com.talviren.android.rfengage.domain.models.UserInformation?
        ) : Screen(), Parcelable
    }
}
