/*
 * Concrete binder that links both directions between player code and the view. User actions reach
 * it through the OnActionListener overrides, and each one is forwarded at once, on the calling
 * thread, to a single delegate given to setOnActionListener. Updates go the other way through
 * public setters that pass DTOs to the base class hooks, which post them to the main thread. Each
 * DTO setter has a builder-lambda overload that first builds the DTO with the model's builder
 * function. Release drops the delegate and then runs the base cleanup.
 */
package com.talviren.player.view.binder

import android.os.Bundle
import com.talviren.player.view.PlayerView
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.binder.model.StyleDto
import com.talviren.player.view.binder.model.controls
import com.talviren.player.view.binder.model.data
import com.talviren.player.view.binder.model.progressAod
import com.talviren.player.view.binder.model.progressLive
import com.talviren.player.view.binder.model.queue
import com.talviren.player.view.binder.model.style
import com.talviren.player.view.listener.OnActionListener

internal class DefaultBinder(playerView: PlayerView) : Binder(playerView) {
    /**
     * Null until setOnActionListener is called and again after release. Every override uses a safe
     * call, so actions arriving without a delegate are silently dropped.
     */
    private var actionListener: OnActionListener? = null

    override fun onPlayClick(mediaId: Bundle?) {
        actionListener?.onPlayClick(mediaId)
    }

    override fun onStopClick(mediaId: Bundle?) {
        actionListener?.onStopClick(mediaId)
    }

    override fun onPauseClick(mediaId: Bundle?) {
        actionListener?.onPauseClick(mediaId)
    }

    /**
     * Duration and position are passed on unchanged, with no clamping or checking here.
     */
    override fun onSeekTo(duration: Long, position: Long, mediaId: Bundle?) {
        actionListener?.onSeekTo(duration, position, mediaId)
    }

    override fun onSwipeToDismiss(mediaId: Bundle?) {
        actionListener?.onSwipeToDismiss(mediaId)
    }

    override fun onBackwardClick(duration: Long, mediaId: Bundle?) {
        actionListener?.onBackwardClick(duration, mediaId)
    }

    override fun onForwardClick(duration: Long, mediaId: Bundle?) {
        actionListener?.onForwardClick(duration, mediaId)
    }

    override fun onPreviousClick(mediaId: Bundle?) {
        actionListener?.onPreviousClick(mediaId)
    }

    override fun onNextClick(mediaId: Bundle?) {
        actionListener?.onNextClick(mediaId)
    }

    override fun onExpandedArtClick() {
        actionListener?.onExpandedArtClick()
    }

    override fun onExpandedContentFirstLineClick(value: Any) {
        actionListener?.onExpandedContentFirstLineClick(value)
    }

    override fun onExpandedContentSecondLineClick(value: Any) {
        actionListener?.onExpandedContentSecondLineClick(value)
    }

    override fun onCustomActionClick(action: String, mediaId: Bundle?) {
        actionListener?.onCustomActionClick(action, mediaId)
    }

    /**
     * The state is passed on as the raw Int it arrives as.
     */
    override fun onBottomSheetStateChanged(bottomSheetState: Int, mediaId: Bundle?) {
        actionListener?.onBottomSheetStateChanged(bottomSheetState, mediaId)
    }

    override fun onQueueItemClick(mediaBrowserId: String) {
        actionListener?.onQueueItemClick(mediaBrowserId)
    }

    override fun onQueueItemDelete(mediaBrowserId: String) {
        actionListener?.onQueueItemDelete(mediaBrowserId)
    }

    override fun onQueueItemMove(mediaBrowserId: String, fromPosition: Int, toPosition: Int) {
        actionListener?.onQueueItemMove(mediaBrowserId, fromPosition, toPosition)
    }

    /**
     * Clears the delegate first, then lets the base class clear the view and the update callbacks,
     * so after this neither direction delivers anything.
     */
    override fun onReleased() {
        actionListener = null
        super.onReleased()
    }

    override fun onQueueViewVisibilityChanged(isQueueViewDisplayed: Boolean, mediaId: Bundle?) {
        actionListener?.onQueueViewVisibilityChanged(isQueueViewDisplayed, mediaId)
    }

    override fun onReturnToLiveClick(mediaId: Bundle?) {
        actionListener?.onReturnToLiveClick(mediaId)
    }

    override fun onReplayClicked(mediaId: Bundle?) {
        actionListener?.onReplayClicked(mediaId)
    }

    override fun onSkipAdClicked(mediaId: Bundle?) {
        actionListener?.onSkipAdClicked(mediaId)
    }

    override fun onThumbDragging(position: Long) {
        actionListener?.onThumbDragging(position)
    }

    override fun onThumbDropped(position: Long) {
        actionListener?.onThumbDropped(position)
    }

    override fun onThumbCancelled() {
        actionListener?.onThumbCancelled()
    }

    /**
     * Replaces any earlier delegate, because only one is kept.
     */
    fun setOnActionListener(listener: OnActionListener) {
        actionListener = listener
    }

    /**
     * Goes through the base hook, so the DTO reaches the view's callback only after a post to the
     * main thread, not during this call.
     */
    fun setData(dataDto: DataDto) {
        onDataChanged(dataDto)
    }

    /**
     * Builds the DTO with data(lambda) and then takes the same path as setData(DataDto). For
     * example, setData { ... } leads to data(...), then onDataChanged, then a post to the main
     * thread.
     */
    fun setData(lambda: DataDto.Builder.() -> Unit) {
        setData(data(lambda))
    }

    /**
     * No queue-title setter is exposed here, so this path carries only the QueueDto.
     */
    fun setQueue(queueDto: QueueDto) {
        onQueueChanged(queueDto)
    }

    fun setQueue(lambda: QueueDto.Builder.() -> Unit) {
        setQueue(queue(lambda))
    }

    fun setProgress(progressDto: ProgressDto) {
        onProgressChanged(progressDto)
    }

    /**
     * Builds through progressAod, while setProgressLive builds through progressLive. Both end in
     * setProgress and differ only in the builder function used.
     */
    fun setProgressAod(lambda: ProgressDto.Builder.() -> Unit) {
        setProgress(progressAod(lambda))
    }

    fun setProgressLive(lambda: ProgressDto.Builder.() -> Unit) {
        setProgress(progressLive(lambda))
    }

    /**
     * Same deferred main-thread delivery as setData.
     */
    fun setControls(controlsDto: ControlsDto) {
        onControlsChanged(controlsDto)
    }

    fun setControls(lambda: ControlsDto.Builder.() -> Unit) {
        setControls(controls(lambda))
    }

    fun setStyle(styleDto: StyleDto) {
        onStyleChanged(styleDto)
    }

    /**
     * Builds with style(lambda), then follows setStyle(StyleDto) into onStyleChanged.
     */
    fun setStyle(lambda: StyleDto.Builder.() -> Unit) {
        setStyle(style(lambda))
    }
}
