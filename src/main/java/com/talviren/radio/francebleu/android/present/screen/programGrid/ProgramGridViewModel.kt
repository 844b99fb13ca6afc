/*
 * Builds the paged program grid for one day and turns player state changes into one-shot UI events
 * for the live stream and for single diffusions. The init coroutine loads the station, its
 * timeshift and the grid slots, then builds the data source from a start/end window computed from
 * those slots. getProgramGrid suspends on a deferred until that data source exists, so collection
 * may start before init ends. Playback states go through updatePlayerPlaybackState, which picks a
 * buffering or an error path and fires the matching events. The factory's mutable fields choose
 * the day offset and link key for each ViewModel it creates.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talviren.player.playback.isLive
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.analytic.model.ProgramGridDay
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.ViewModelException
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ProgramGridSlotDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.programGrid.mapper.ProgramGridMapper
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto
import com.talviren.radio.francebleu.android.present.screen.programGrid.paging.ProgramGridDataSourceImpl
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEmptyEvent
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ProgramGridViewModel(
    private val context: Context,
    private val daysOffset: Int,
    nextLinkKey: String,
    private val programGridUseCases: ProgramGridUseCases,
    programGridActualityMapper: ProgramGridMapper,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    lateinit var programGridDataSourceImpl: ProgramGridDataSourceImpl
    /**
     * Completed once at the end of init; getProgramGrid awaits it so that
     * programGridDataSourceImpl is never read before it is assigned.
     */
    private val programGridDataSourceReady = CompletableDeferred<ProgramGridDataSourceImpl>()
    /**
     * Stays 0 until init reads the value from remote config for the current station's id.
     */
    var timeshift: Long = 0L
    val liveStoppedEvent = MutableLiveEmptyEvent()
    val livePlayingEvent = MutableLiveEmptyEvent()
    val liveShowLiveLoadingEvent = MutableLiveEvent<Boolean>()
    val showErrorEvent = MutableLiveEvent<String>()

    val diffusionPauseEvent = MutableLiveEvent<String>()
    val diffusionStopperEvent = MutableLiveEmptyEvent()
    val hideDiffusionLoadingEvent = MutableLiveEmptyEvent()
    val showDiffusionLoadingByIdEvent = MutableLiveEvent<String>()
    val setDiffusionPlayingByIdEvent = MutableLiveEvent<String>()
    /**
     * Built with asLiveData, so the use case's flow is collected only while this LiveData has
     * active observers.
     */
    val playerPlaybackStateEvent: LiveData<Player.PlaybackState> =
        programGridUseCases.getPlayerPlaybackStateUseCase
            .execFlow()
            .asLiveData()
    val showShimmer = MutableLiveEvent<Boolean>()

    /**
     * Empty until init loads it; with no slots, the calendar getters find no match and keep the
     * current hour and minute.
     */
    private var programGridSlot = emptyList<ProgramGridSlotDto>()

    /**
     * English day names, uppercased in the calendar getters, so a Monday is compared against a
     * slot day of "MONDAY".
     */
    private val simpleDateFormatDay = SimpleDateFormat("EEEE", Locale.ENGLISH)

    init {
        viewModelScope.launch {
            // A missing station throws inside the coroutine, so the rest of init does not run.
            bleuStation = programGridUseCases.getStationUseCase.exec()
                ?: throw ViewModelException("Error bleuStation")
            timeshift = remoteConfigUseCase.getTimeshift(bleuStation.reqStation.id)

            // Must be loaded before the data source is built, because calendarStartDate and
            // calendarEndDate read it.
            programGridSlot = remoteConfigUseCase.getProgramGridSlot()

            // getProgramGrid waits for this to have run before reading programGridDataSourceImpl.
            programGridDataSourceImpl = ProgramGridDataSourceImpl(
                calendarStartDate.time,
                calendarEndDate.time,
                nextLinkKey,
                programGridUseCases,
                programGridActualityMapper
            )
            programGridDataSourceReady.complete(programGridDataSourceImpl)
        }
    }

    fun onStateLoading() {
        showShimmer.postFire(true)
    }

    fun onStateNotLoading() {
        showShimmer.postFire(false)
    }

    /**
     * A ConnectionException gets the network message and any other throwable gets the server
     * message.
     */
    fun onStateError(error: Throwable) {
        val errorMessage = if (error is ConnectionException) {
            context.getString(R.string.error_network_message)
        } else {
            context.getString(R.string.error_server_message)
        }
        showErrorEvent.postFire(errorMessage)
    }

    class ProgramGridViewModelFactory @Inject constructor(
        private val context: Context,
        private val programGridUseCases: ProgramGridUseCases,
        private val programGridActualityMapper: ProgramGridMapper,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {
        /**
         * These are set on the factory before create is called; each ViewModel copies the values
         * current at that moment. The defaults are offset 0 and the today key.
         */
        var daysOffset: Int = 0
        var nextLinkKey: String = ProgramGridDay.PROGRAM_GRID_TODAY.toString()

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ProgramGridViewModel(context, daysOffset, nextLinkKey, programGridUseCases, programGridActualityMapper, screenDisplayBinding, remoteConfigUseCase, dispatcherProvider) as T
        }
    }

    fun getProgramGrid(): Flow<PagingData<ProgramGridDto>> {
        // The flow first waits for the deferred from init and then re-emits the data source's
        // paging flow; cachedIn keeps the latest PagingData in viewModelScope. Each call builds a
        // new cached flow.
        return flow { emitAll(programGridDataSourceReady.await().programGrid) }.cachedIn(viewModelScope)
    }

    fun trackScreen(programGridDay: ProgramGridDay) {
        screenDisplayBinding.bindProgramGridDisplayed(programGridDay)
    }

    fun togglePlayLive() {
        programGridUseCases.playerToggleLiveUseCase.exec()
    }

    fun togglePlayStep(step: StepDto) {
        // Only the step toggle is moved to the io dispatcher; the live and diffusion toggles run
        // on the caller's thread.
        viewModelScope.launch(dispatcherProvider.io) {
            programGridUseCases.toggleStepUseCase.exec(step)
        }
    }

    fun togglePlayDiffusion(id: String) {
        programGridUseCases.playerToggleDiffusionUseCase.exec(id)
    }

    fun updatePlayerPlaybackState(playbackState: Player.PlaybackState) {
        // States without a media id are ignored, because the diffusion id is taken from it.
        val mediaId = playbackState.mediaId ?: return

        // Raw state codes as reported by the player
        when (playbackState.state) {
            // Codes 3, 6 and 8 take the buffering path, and 1, 2 and 7 take the error path; any
            // other code fires nothing.
            3, 6 -> playbackBuffering(playbackState, mediaId)
            8 -> playbackBuffering(playbackState, mediaId)
            1, 2, 7 -> playbackError(playbackState, mediaId)
        }
    }

    private fun playbackError(state: Player.PlaybackState, mediaId: String) {
        // Live media clears the live loading flag and marks live as stopped; other media pauses
        // the diffusion whose id is taken from the media id.
        if (state.mediaType.isLive()) {
            liveStoppedEvent.fire()
            liveShowLiveLoadingEvent.fire(false)
        } else {
            val diffusionId = MediaIdHelper.getDiffusionIdFromMediaId(mediaId)
            diffusionPauseEvent.fire(diffusionId)
        }
    }

    private fun playbackBuffering(state: Player.PlaybackState, mediaId: String) {
        if (state.mediaType.isLive()) {
            // Code 3 hides the live loader while 6 and 8 show it; the live stream is then marked
            // as playing and any playing diffusion is told to stop.
            if (state.state == 3) liveShowLiveLoadingEvent.fire(
                false
            ) else liveShowLiveLoadingEvent.fire(true)
            livePlayingEvent.fire()
            diffusionStopperEvent.fire()
        } else {
            // A diffusion playing means live is not, so live is marked as stopped before the
            // diffusion is shown as loading or as playing.
            liveStoppedEvent.fire()
            val diffusionId = MediaIdHelper.getDiffusionIdFromMediaId(mediaId)
            if (state.state == 3) hideDiffusionLoadingEvent.fire() else showDiffusionLoadingByIdEvent.fire(
                diffusionId
            )
            setDiffusionPlayingByIdEvent.fire(diffusionId)
        }
    }

    /**
     * Today plus daysOffset in the application time zone, set to the start time of the slot whose
     * day matches. For example, with daysOffset 1 on a Monday and a Tuesday slot at 05:00, the
     * result is Tuesday 05:00:00.000; with no matching slot, the current hour and minute are kept.
     */
    private val calendarStartDate: Calendar
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeZone = DateTextUtils.applicationTimeZone
            calendar.add(Calendar.DATE, daysOffset)
            val slot = programGridSlot.firstOrNull {
                simpleDateFormatDay.format(calendar.time).uppercase() == it.day
            }
            if (slot != null) {
                calendar[Calendar.HOUR_OF_DAY] = slot.startTime.hours
                calendar[Calendar.MINUTE] = slot.startTime.minutes
            }
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar
        }

    /**
     * Same as the start date but one day later, with the next day's slot start, so the window runs
     * from one slot start to the next; Tuesday 05:00 to Wednesday at Wednesday's slot time.
     */
    private val calendarEndDate: Calendar
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeZone = DateTextUtils.applicationTimeZone
            calendar.add(Calendar.DATE, daysOffset + 1)
            val slot = programGridSlot.firstOrNull {
                simpleDateFormatDay.format(calendar.time).uppercase() == it.day
            }
            if (slot != null) {
                calendar[Calendar.HOUR_OF_DAY] = slot.startTime.hours
                calendar[Calendar.MINUTE] = slot.startTime.minutes
            }
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar
        }

    companion object {
        /**
         * Held in the companion object, so every instance shares one station and each init
         * overwrites it; it is read only after its assignment in init.
         */
        private lateinit var bleuStation: BleuStation
    }
}
