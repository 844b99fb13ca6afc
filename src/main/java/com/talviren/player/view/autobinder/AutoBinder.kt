/*
 * Connects a PlayerView to a player service's media session and keeps the view in step with it in
 * both directions. On construction it connects through PlayerConnector; on success it stores the
 * MediaControllerCompat, registers connectorCallback and runs a full sync. Session callbacks
 * (playback state, metadata, queue) flow into private onXChanged methods that read missing values
 * from the controller, build DTOs through the overridable map* hooks and push them to the Binder's
 * onXChanged(dto) methods. View gestures go the other way, as transport controls or PlayerAction
 * custom actions, and do nothing while mediaController is still null. ProgressHandler re-runs the
 * progress mapping between session events.
 */
package com.talviren.player.view.autobinder

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.talviren.player.PlayerConnector
import com.talviren.player.PlayerService
import com.talviren.player.action.PlayerAction
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.getMediaCurrentPositionMillis
import com.talviren.player.playback.getMediaType
import com.talviren.player.playback.isNone
import com.talviren.player.playback.isTimeShift
import com.talviren.player.utils.getMediaStartTime
import com.talviren.player.utils.isPersisted
import com.talviren.player.view.PlayerView
import com.talviren.player.view.autobinder.extension.getIndexOfActiveQueueItem
import com.talviren.player.view.autobinder.extension.isPlayingOrBuffering
import com.talviren.player.view.autobinder.handler.ProgressHandler
import com.talviren.player.view.autobinder.mapper.ControlsMapper
import com.talviren.player.view.autobinder.mapper.DataMapper
import com.talviren.player.view.autobinder.mapper.ProgressMapper
import com.talviren.player.view.autobinder.mapper.QueueMapper
import com.talviren.player.view.binder.Binder
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.binder.model.SnackMessageDto
import com.talviren.player.view.binder.model.ViewChangeDto
import com.talviren.player.view.extension.fromSecondsToMillis
import com.talviren.player.view.extension.parseClassFromName
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * Construction needs two things: the attrs must name a PlayerService subclass, or
 * parsePlayerServiceClass throws, and requireContext() must be an AppCompatActivity, or the hard
 * cast in playerConnector throws. Both are checked during construction, because init forces
 * playerConnector.
 */
open class AutoBinder(
    playerView: PlayerView,
    attrs: TypedArray?,
) : Binder(playerView) {
    companion object {
        private val LOG_TAG: String = AutoBinder::class.java.simpleName
    }

    /**
     * Stays null until the connect callback runs, so every `?.` call below does nothing before
     * then, or after a failed connect.
     */
    private var mediaController: MediaControllerCompat? = null

    private val logEnable: Boolean = parseAttrLogEnable(attrs)

    /**
     * The thread is only started when callbackHandler is first read, which happens on the first
     * window focus gain.
     */
    private val callbackHandlerThread = HandlerThread(
        "PlayerAutoBinder.HandlerThread",
        Process.THREAD_PRIORITY_DISPLAY
    )
    private val callbackHandler by lazy {
        callbackHandlerThread.start()
        Handler(callbackHandlerThread.looper)
    }
    /**
     * Each tick calls onProgressChanged with its defaults, so it re-reads the controller's current
     * state, and with adaptHandler false, so the handler's own ticks never re-adjust the handler.
     */
    private val progressHandler = ProgressHandler { onProgressChanged() }

    private val dataMapper = DataMapper(playerView.context.applicationContext.resources)
    private val queueMapper = QueueMapper(playerView.context.applicationContext, logEnable)

    /**
     * Marked lazy, but init reads it right away, so the connector and its attribute parsing are
     * created during construction.
     */
    private val playerConnector by lazy {
        PlayerConnector(
            context = playerView.context.applicationContext,
            playerClass = parsePlayerServiceClass(
                playerView.context.applicationContext,
                attrs
            ),
            logEnable = logEnable,
            playerAppCompatActivity = requireContext() as AppCompatActivity,
        )
    }
    private val connectorCallback = object :
        MediaControllerCompat.Callback() {
        // Holds the last playback state integer seen. It starts at 0, the value of
        // PlaybackStateCompat.STATE_NONE, so isNotPlaying reports true until a first state
        // arrives.
        val currentPlaybackState = AtomicInteger()
        override fun onSessionReady() {
            super.onSessionReady()
            log("session ready: link controller to activity")
            // The `!!` relies on mediaController being assigned before the callback is registered
            // in the connect success block.
            linkMediaControllerToActivity(playerView.context, mediaController!!)
        }

        // Visibility, controls and progress (with handler adaptation) are refreshed on every state
        // update. Data is not refreshed here; only metadata changes and syncs rebuild it.
        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
            log("connectorCallback.onPlaybackStateChanged($playbackState)")
            onVisibilityChanged(playbackState = playbackState)
            onControlsChanged(playbackState)
            onProgressChanged(playbackState = playbackState, adaptHandler = true)

            // The queue is rebuilt only when the state integer changes, because the queue mapping
            // takes the playback state. For example, PAUSED (2) to PLAYING (3) rebuilds it, while
            // repeated PLAYING updates with new positions do not.
            if (currentPlaybackState.get() != playbackState.state) {
                onQueueChanged(playbackState = playbackState)
                currentPlaybackState.set(playbackState.state)
            }
            // This check runs outside the change test, so each STATE_ERROR update shows a message,
            // even when the previous update was also an error.
            if (playbackState.state == PlaybackStateCompat.STATE_ERROR) {
                onPlaybackErrorHappened(playbackState)
            }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            log("connectorCallback.onMetadataChanged($metadata)")
            onVisibilityChanged(metadata = metadata)
            onDataChanged(metadata = metadata)
            // Controls are not refreshed on metadata changes, so the ad flag they use is only
            // picked up on the next playback-state update or sync.
            onProgressChanged(metadata = metadata, adaptHandler = true)
        }

        override fun onQueueTitleChanged(title: CharSequence?) {
            // Falls back from the callback's title to the controller's stored title, then to an
            // empty string.
            val queueTitle = title ?: mediaController?.queueTitle ?: ""
            onQueueTitleChanged(queueTitle.toString())
        }

        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
            // Calls the outer private onQueueChanged with the new list; playback state and flags
            // come from the controller defaults.
            this@AutoBinder.onQueueChanged(queue)
        }

        private fun linkMediaControllerToActivity(context: Context, mediaController: MediaControllerCompat) {
            // Only an Activity context can hold a media controller; any other context skips the
            // link silently.
            val activity = context as? Activity ?: return
            MediaControllerCompat.setMediaController(activity, mediaController)
        }
    }

    init {
        log("init()")
        // The sync after registration pushes whatever state the session already had, since the
        // callback only reports later changes. A failed connect is only logged.
        playerConnector.connect(
            connectSucceedCallback = { _, mediaController: MediaControllerCompat ->
                log("connectorCallback.onConnectSucceed(..)")
                this@AutoBinder.mediaController = mediaController
                this@AutoBinder.mediaController?.registerCallback(connectorCallback)
                syncWithPlayer()
            },
            connectFailedCallback = { errorCode, throwable ->
                log("connectorCallback.onConnectFailed($errorCode, ${throwable.message})")
            },
        )
    }

    // region QUERIES
    override fun onPlayClick(extras: Bundle?) {
        log("onPlayClick(extras=$extras)")
        mediaController?.transportControls?.play()
    }

    override fun onStopClick(extras: Bundle?) {
        log("onStopClick(extras=$extras)")
        mediaController?.transportControls?.stop()
    }

    override fun onPauseClick(extras: Bundle?) {
        log("onPauseClick(extras=$extras)")
        mediaController?.transportControls?.pause()
    }

    override fun isNotPlaying(): Boolean {
        // Reads the cached value from connectorCallback, not the controller, so it reflects the
        // last state delivered to the callback.
        return connectorCallback.currentPlaybackState.toInt().isNone()
    }

    override fun onSeekTo(
        oldPositionInMillis: Long,
        positionInMillis: Long,
        extras: Bundle?,
    ) {
        log("onSeekTo(oldPositionInMillis=$oldPositionInMillis, positionInMillis=$positionInMillis)")
        // The old position is only logged; the seek uses the absolute target.
        mediaController?.transportControls?.seekTo(positionInMillis)
    }

    override fun onThumbDragging(positionInMillis: Long) {
    }

    override fun onThumbDropped(positionInMillis: Long) {
    }

    override fun onThumbCancelled() {
    }

    override fun onSwipeToDismiss(extras: Bundle?) {
        log("onSwipeToDismiss(extras=$extras)")
        mediaController?.transportControls?.let {
            // Swipe-to-dismiss sends the custom stop action with its flag set, rather than the
            // plain transportControls.stop().
            PlayerAction.Sender.sendCustomPlayerAction(it, PlayerAction.PlaybackCustomStop(true))
        }
    }

    override fun onBackwardClick(
        deltaTimeInSec: Long,
        extras: Bundle?,
    ) {
        log("onBackwardClick(deltaTimeInSec=$deltaTimeInSec, extras=$extras)")
        // The delta is added as is in seekWithDelta, so a backward seek needs the caller to pass a
        // negative deltaTimeInSec.
        seekWithDelta(deltaTimeInSec)
    }

    override fun onForwardClick(
        deltaTimeInSec: Long,
        extras: Bundle?,
    ) {
        log("onForwardClick(deltaTimeInSec=$deltaTimeInSec, extras=$extras)")
        seekWithDelta(deltaTimeInSec)
    }

    override fun onPreviousClick(extras: Bundle?) {
        log("onPreviousClick(extras=$extras)")
        // In time-shift playback, "previous" means seeking back to the program start instead of
        // skipping to the previous item.
        val isInTimeShift = mediaController?.playbackState?.getMediaType()?.isTimeShift() == true
        if (isInTimeShift) {
            val metadata = mediaController?.metadata
            // The start time is treated as seconds, so a start of 3_600 gives 3_600_000 ms. When
            // metadata or the start time is missing, this seeks to 0.
            val timeShiftPoint = (metadata?.description?.getMediaStartTime() ?: 0L) * 1000
            val oldPositionInMillis = mediaController?.playbackState?.getMediaCurrentPositionMillis() ?: 0L

            // Goes through onSeekTo so the seek is logged like a user seek; the extras bundle is
            // unused there.
            onSeekTo(oldPositionInMillis, timeShiftPoint, Bundle())
        } else {
            mediaController?.transportControls?.skipToPrevious()
        }
    }

    override fun onNextClick(extras: Bundle?) {
        log("onNextClick(extras=$extras)")
        mediaController?.transportControls?.skipToNext()
    }

    override fun onReturnToLiveClick(extras: Bundle?) {
        log("onReturnToLiveClick extras=$extras")
        mediaController?.transportControls?.let {
            PlayerAction.Sender.sendCustomPlayerAction(it, PlayerAction.ReturnToLive())
        }
    }

    override fun onReplayClicked(extras: Bundle?) {
        log("onReplayClicked extras=$extras")
        mediaController?.transportControls?.let {
            PlayerAction.Sender.sendCustomPlayerAction(it, PlayerAction.Replay())
        }
    }

    override fun onSkipAdClicked(extras: Bundle?) {
        log("onSkipAdClicked extras=$extras")
        mediaController?.transportControls?.let {
            PlayerAction.Sender.sendCustomPlayerAction(it, PlayerAction.SkipAd())
        }
    }

    override fun onExpandedArtClick() {
        log("onExpandedArtClick()")
    }

    override fun onExpandedContentFirstLineClick(value: Any) {
        log("onExpandedContentFirstLineClick(value=$value)")
    }

    override fun onExpandedContentSecondLineClick(value: Any) {
        log("onExpandedContentSecondLineClick(value=$value)")
    }

    override fun onCustomActionClick(
        action: String,
        extras: Bundle?,
    ) {
        log("onCustomActionClick(action=$action, extras=$extras)")
        // The action string and extras are passed to the session unchanged.
        mediaController?.transportControls?.sendCustomAction(action, extras)
    }

    override fun onBottomSheetStateChanged(
        state: Int,
        extras: Bundle?,
    ) {
        log("onBottomSheetStateChanged(state=$state, extras=$extras)")
        // Only the progress handler reacts to the sheet state; nothing else is updated.
        progressHandler.adaptToBottomSheetState(state)
    }

    override fun onQueueItemClick(mediaBrowserId: String) {
        log("onQueueItemClick(mediaId=$mediaBrowserId)")
        mediaController?.transportControls?.playFromMediaId(mediaBrowserId, null)
    }

    override fun onQueueItemDelete(mediaBrowserId: String) {
        log("onQueueItemDelete(mediaId=$mediaBrowserId)")
        // Removes by the description of the first queue item whose mediaId matches. If no item
        // matches, null is passed to removeQueueItem.
        mediaController?.apply {
            removeQueueItem(
                queue
                    .firstOrNull { it.description.mediaId == mediaBrowserId }
                    ?.description,
            )
        }
    }

    override fun onQueueItemMove(
        mediaBrowserId: String,
        dragFrom: Int,
        dragTo: Int,
    ) {
        log("onQueueItemMove(mediaId=$mediaBrowserId, dragFrom=$dragFrom, dragTo=$dragTo)")
        mediaController?.apply {
            // If the id is not in the queue, `return@apply` leaves only the apply block and
            // nothing is sent.
            val queueItem = queue.firstOrNull { it.description.mediaId == mediaBrowserId } ?: return@apply
            val currentlyPlayingIndex = getIndexOfActiveQueueItem()
            // dragTo is an offset from the playing item, and dragFrom is only logged. For example,
            // with the active item at index 2 and dragTo = 3, the item is added at index 5.
            val newPosition = currentlyPlayingIndex + dragTo
            addQueueItem(queueItem.description, newPosition)
        }
    }

    override fun onQueueViewVisibilityChanged(
        visible: Boolean,
        extras: Bundle?,
    ) {
        log("onQueueViewVisibilityChanged(isVisible=$visible, extras=$extras)")
    }

    override fun onReleased() {
        log("onReleased()")
        // Unregistering first keeps session callbacks from reaching the view while the connector,
        // progress handler and callback thread are torn down. Super runs last.
        mediaController?.unregisterCallback(connectorCallback)
        playerConnector.disconnect()
        progressHandler.release()
        callbackHandlerThread.quit()
        super.onReleased()
    }

    override fun onPlayerViewWindowsFocusGained() {
        log("onPlayerViewWindowsFocusGained()")
        super.onPlayerViewWindowsFocusGained()
        // Posting creates and starts the callback thread on first use, so the sync runs on that
        // thread. Its final progress step re-adapts the handler that focus loss stopped.
        callbackHandler.post {
            syncWithPlayer()
        }
    }

    override fun onPlayerViewWindowsFocusLost() {
        log("onPlayerViewWindowsFocusLost()")
        super.onPlayerViewWindowsFocusLost()
        // Only progress updates stop. Session callbacks stay registered and keep updating the
        // view.
        progressHandler.stop()
    }
    // endregion

    // region VISIBILITY
    private fun onVisibilityChanged(
        playbackState: PlaybackStateCompat? = mediaController?.playbackState,
        metadata: MediaMetadataCompat? = mediaController?.metadata,
    ) {
        log("onVisibilityChanged(playbackState=$playbackState, metadata=$metadata)")
        // No state means no change. STOPPED keeps the current visibility. Hide is chosen only for
        // STATE_NONE with no metadata; STATE_NONE with metadata, or any other state, shows the
        // view.
        if (playbackState == null) {
            return
        }
        if (playbackState.state == PlaybackStateCompat.STATE_STOPPED) {
            return
        }

        val viewChangeDto = if (playbackState.state == PlaybackStateCompat.STATE_NONE && metadata == null) {
            ViewChangeDto.Hide
        } else {
            ViewChangeDto.Show
        }

        onViewChangeFired(viewChangeDto)
    }

    private fun onPlaybackErrorHappened(playbackState: PlaybackStateCompat?) {
        log("onPlaybackErrorHappened(playbackState=$playbackState)")
        // The fallback default string is used both when the state has no error message and when
        // extractErrorMessage yields null, because the elvis covers the whole chain.
        val errorMessageToDisplay = playbackState?.errorMessage
            ?.toString()
            ?.let { PlayerErrorType.extractErrorMessage(it) }
            ?: requireContext().getString(com.talviren.player.R.string.player_error_default)

        onSnackMessageFired(errorMessageToDisplay)
    }

    // endregion

    // region DATAS
    private fun onDataChanged(
        playbackState: PlaybackStateCompat? = mediaController?.playbackState,
        metadata: MediaMetadataCompat? = mediaController?.metadata,
        sessionExtras: Bundle? = mediaController?.extras,
        // Queue items other than the playing one that are persisted
        numberOfPersistedQueueItems: Int = mediaController?.queue
            ?.filterNot { item -> item.isPlayingOrBuffering(playbackState) }
            ?.count { queueItem -> queueItem.description.extras.isPersisted() }
            ?: 0,
    ) {
        // The count default is evaluated with this call's playbackState argument, so an explicit
        // state also decides which item counts as playing. For example, a queue of 4 with 1
        // playing and 2 of the other 3 persisted gives 2.
        log("onDataChanged(metadata=$metadata, sessionExtras=$sessionExtras)")
        val dataDto = mapData(
            playbackState = playbackState,
            metadata = metadata,
            castDeviceName = sessionExtras.getCastDeviceName(),
            adPlaying = mediaController.isAdPlaying(),
            numberOfPersistedQueueItems = numberOfPersistedQueueItems,
        )
        onDataChanged(dataDto)
    }

    /**
     * Open hook for subclasses to build their own DataDto. The default delegates to DataMapper
     * with the same inputs.
     */
    open fun mapData(
        playbackState: PlaybackStateCompat?,
        metadata: MediaMetadataCompat?,
        castDeviceName: String?,
        adPlaying: Boolean,
        numberOfPersistedQueueItems: Int,
    ): DataDto = dataMapper.from(
        playbackState = playbackState,
        metadata = metadata,
        castDeviceName = castDeviceName,
        adPlaying = adPlaying,
        numberOfPersistedQueueItems = numberOfPersistedQueueItems,
    )
    // endregion

    // region QUEUE
    private fun onQueueChanged(
        queueItems: MutableList<MediaSessionCompat.QueueItem>? = mediaController?.queue,
        playbackState: PlaybackStateCompat? = mediaController?.playbackState,
        sessionFlags: Long? = mediaController?.flags,
    ) {
        log("onQueueChanged(items=$queueItems, playbackState=$playbackState, sessionFlags=$sessionFlags)")
        // queueTitle is not passed, so mapQueue's default empty title applies here.
        val queueDto = mapQueue(
            playbackState = playbackState,
            queueItems = queueItems,
            sessionFlags = sessionFlags,
        )
        onQueueChanged(queueDto)
    }

    /**
     * Open hook for subclasses. The default passes all four inputs to QueueMapper.
     */
    open fun mapQueue(
        queueTitle: CharSequence? = "",
        queueItems: MutableList<MediaSessionCompat.QueueItem>?,
        playbackState: PlaybackStateCompat?,
        sessionFlags: Long?,
    ): QueueDto =
        queueMapper.from(
            queueTitle = queueTitle,
            queueItems = queueItems,
            playbackState = playbackState,
            sessionFlags = sessionFlags,
        )
    // endregion

    // region CONTROLS
    private fun onControlsChanged(playbackState: PlaybackStateCompat? = mediaController?.playbackState) {
        log("onControlsChanged(playbackState=$playbackState)")
        if (playbackState == null) {
            return
        }
        // Controls are always built as enabled. Cast availability comes from the CAST_ENABLE
        // session extra, and the ad flag comes from metadata.
        val controlsDto = mapControls(
            playbackState = playbackState,
            castEnable = mediaController.isControlCastEnable(),
            controlEnable = true,
            adPlaying = mediaController.isAdPlaying(),
        )
        onControlsChanged(controlsDto)
    }

    /**
     * Open hook for subclasses. The default delegates to the ControlsMapper object.
     */
    open fun mapControls(
        playbackState: PlaybackStateCompat,
        castEnable: Boolean,
        controlEnable: Boolean,
        adPlaying: Boolean,
    ): ControlsDto =
        ControlsMapper.from(
            playbackState = playbackState,
            castEnable = castEnable,
            controlEnable = controlEnable,
            adPlaying = adPlaying,
        )
    // endregion

    // region PROGRESS
    private fun onProgressChanged(
        playbackState: PlaybackStateCompat? = mediaController?.playbackState,
        metadata: MediaMetadataCompat? = mediaController?.metadata,
        adaptHandler: Boolean = false,
    ) {
        // Without a playback state there is nothing to measure, so neither the view nor the
        // handler is touched.
        if (playbackState == null) {
            return
        }
        val progressDto = mapProgress(playbackState, metadata)
        onProgressChanged(progressDto)
        if (adaptHandler) {
            // The handler is adapted with the DTO just pushed, so its next tick starts from the
            // same values.
            progressHandler.adaptToPlayerStateAndMetadata(playbackState, progressDto)
        }
    }

    /**
     * Open hook for subclasses. The default uses ProgressMapper with the state and metadata.
     */
    open fun mapProgress(
        playbackState: PlaybackStateCompat,
        metadata: MediaMetadataCompat?,
    ): ProgressDto =
        ProgressMapper.from(
            playbackState = playbackState,
            metadata = metadata,
        )
    // endregion

    // region MESSAGE
    protected fun onSnackMessageFired(@StringRes messageResId: Int) {
        // Resolves the resource with requireContext(), then shows it with the default short
        // length.
        onSnackMessageFired(requireContext().getString(messageResId))
    }

    protected fun onSnackMessageFired(
        message: String,
        messageLength: Int = Toast.LENGTH_SHORT,
    ) {
        onSnackMessageFired(
            SnackMessageDto(
                message = message,
                messageLength = messageLength,
            ),
        )
    }
    // endregion

    private fun syncWithPlayer() {
        // Each step reads the controller's current values through its defaults. With no
        // controller, visibility, controls and progress return early, while data and queue are
        // still mapped from nulls.
        log("syncWithPlayer()")
        onVisibilityChanged()
        onDataChanged()
        onQueueChanged()
        onControlsChanged()
        onProgressChanged(adaptHandler = true)
    }

    private fun seekWithDelta(deltaTimeInSec: Long) {
        // Does nothing without a playback state. The target is clamped at 0 but not at the media
        // duration, so 5_000 ms with a -10 s delta seeks to 0.
        mediaController?.playbackState?.let { playbackState ->
            mediaController?.transportControls?.seekTo(
                max(
                    0L,
                    playbackState.getMediaCurrentPositionMillis() + deltaTimeInSec.fromSecondsToMillis(),
                ),
            )
        }
    }

    private fun MediaControllerCompat?.isControlCastEnable(): Boolean =
        this?.extras?.getBoolean("com.talviren.player.CAST_ENABLE", false) ?: false

    private fun Bundle?.getCastDeviceName(): String? =
        this?.getString("com.talviren.player.CAST_CONNECTED_NAME")

    private fun MediaControllerCompat?.isCastConnected(): Boolean =
        this?.extras?.getString("com.talviren.player.CAST_CONNECTED_NAME")
            .let { !it.isNullOrEmpty() }

    private fun MediaControllerCompat?.isAdPlaying(): Boolean =
        this?.metadata?.getLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT) == 1L

    @Suppress("UNCHECKED_CAST")
    private fun parsePlayerServiceClass(
        context: Context,
        attrs: TypedArray?,
    ): Class<out PlayerService> =
        context.parseClassFromName(attrs?.getString(R.styleable.PlayerView_pv_autoBinderService)) as? Class<out PlayerService>
            ?: throw RuntimeException("Cannot init PlayerConnector for AutoBinder, attrs 'pv_binderService' should be define with PlayerService class name in layout PlayerView component.")

    private fun parseAttrLogEnable(attrs: TypedArray?): Boolean =
        attrs?.getBoolean(R.styleable.PlayerView_pv_autoBinderLogEnable, false) ?: false

    /**
     * Every log call in this class goes through this gate, including the one in init, which is
     * safe because logEnable is declared before init.
     */
    private fun log(text: String) {
        if (logEnable) {
            Log.d(LOG_TAG, text)
        }
    }
}
