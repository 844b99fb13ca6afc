/*
 * Drives an engage dialog: the fragment observes navigation, image and page-title LiveData, and
 * this class fills them from EngageManager settings. When the ViewModel is created it launches a
 * coroutine that passes the manager's userId to UserIdUseCase. Screen destinations are Parcelable,
 * so a destination can be stored in a Bundle, and Factory builds the ViewModel from the same three
 * dependencies.
 */
package com.talviren.android.rfengage.app

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.R
import com.talviren.android.rfengage.domain.models.EngagePoll
import com.talviren.android.rfengage.domain.models.Segment
import com.talviren.android.rfengage.domain.usecase.UserIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

internal class EngageDialogFragmentViewModel(
    private val engageManager: EngageManager,
    private val userIdUseCase: UserIdUseCase,
    private val iosDispatcher: CoroutineDispatcher
) : ViewModel() {

    sealed class Screen : Parcelable {

        object Poll : Screen() {
            override fun describeContents(): Int = 0
            /**
             * Poll writes one int by hand, and CREATOR reads that int back before returning the
             * singleton, so the two methods must stay in step.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Poll> {
                override fun createFromParcel(parcel: Parcel): Poll {
                    parcel.readInt()
                    return Poll
                }
                override fun newArray(size: Int): Array<Poll?> = arrayOfNulls(size)
            }
        }

        @Parcelize
        data class Result(val alreadyParticipated: Boolean) : Screen()

        @Parcelize
        data class RecordAudio(
            val userInformation: com.talviren.android.rfengage.domain.models.UserInformation?
        ) : Screen()

        @Parcelize
        data class SendAudio(
            val channelId: Int,
            val segmentId: Int,
            val audioPathFilename: String,
            val userInformation: com.talviren.android.rfengage.domain.models.UserInformation?
        ) : Screen()

        @Parcelize
        data class UserInformation(
            val channelId: Int,
            val segmentId: Int,
            val audioPathFilename: String,
            val userInformation: com.talviren.android.rfengage.domain.models.UserInformation?
        ) : Screen()
    }

    class Factory(
        private val engageManager: EngageManager,
        private val userIdUseCase: UserIdUseCase,
        private val iosDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored; this factory always builds this ViewModel with the dependencies
         * it holds.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = EngageDialogFragmentViewModel(
            engageManager,
            userIdUseCase,
            iosDispatcher
        ) as T
    }

    /**
     * Fed only by navigateTo through postValue, so several quick calls can merge and only the last
     * screen is delivered.
     */
    val navigationLiveData = MutableLiveData<Screen>()

    /**
     * The screen the fragment last put in place; it outlives a recreated fragment.
     */
    var shownScreen: Screen? = null
    val imageLiveData = MutableLiveData<Any>()

    val pageTitleLiveData = MutableLiveData<Int>()

    init {
        // Runs in viewModelScope, so the update is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch(iosDispatcher) {
            userIdUseCase.updateUserId(engageManager.userId)
        }
    }

    fun loadImage() {
        // The first non-null source wins. For example, with backendImageUrl null and
        // customImageUrl set, the custom URL is posted. postValue lets this be called from any
        // thread.
        imageLiveData.postValue(
            (engageManager.backendImageUrl
                ?: engageManager.customImageUrl
                ?: engageManager.fallbackImage)
        )
    }

    fun setPoll(engagePoll: EngagePoll) {
        // When dynamicPageTitle is off, pageTitleLiveData is left untouched. Setting value
        // directly means this must run on the main thread.
        if (engageManager.dynamicPageTitle) {
            when (engagePoll.segment.type) {
                Segment.Type.Audio -> R.string.voice_message_page_title
                Segment.Type.Poll -> R.string.poll_page_title
                Segment.Type.Combined -> R.string.combined_page_title
            }.let {
                pageTitleLiveData.value = it
            }
        }
    }

    fun navigateTo(screen: Screen) {
        // The tracking event fires only for the user-information screen, before the screen is
        // posted, and is skipped when no listener is set.
        if (screen is Screen.UserInformation) {
            engageManager.newTrackingListener?.invoke(TrackingEvent.RfEngageTrackingScreen.OnUserInformationScreen)
        }
        navigationLiveData.postValue(screen)
    }
}
