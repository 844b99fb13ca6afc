/*
 * Carries state and UI updates from player code to a PlayerView, and tears that link down when the
 * view leaves its window. Each kind of update has one nullable callback slot, filled by an
 * internal setter. A protected hook posts the DTO to the main thread, and the slot's current
 * callback is invoked there. Detaching the view calls onReleased, which empties the view reference
 * and every slot, so later posts do nothing and requireContext or requirePlayerView throw. Window
 * focus changes are routed to two overridable hooks, and user actions come in through the
 * OnActionListener methods that subclasses implement.
 */
package com.talviren.player.view.binder

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.talviren.player.view.PlayerView
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.binder.model.SnackMessageDto
import com.talviren.player.view.binder.model.StyleDto
import com.talviren.player.view.binder.model.ViewChangeDto
import com.talviren.player.view.listener.OnActionListener

/**
 * Internal class that allow to bind data, progress, control and callbacks to the view.
 */
internal abstract class Binder(playerView: PlayerView) : OnActionListener {
    /**
     * Bound to the main looper, so callbacks always run on the main thread whichever thread calls
     * a hook. Even a call made on the main thread is queued rather than run inline.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Nullable only so that onReleased can drop it, and no member sets it again afterwards.
     */
    private var playerView: PlayerView? = playerView

    /**
     * Throws IllegalArgumentException from requireNotNull once onReleased has cleared playerView.
     */
    fun requireContext(): Context = requireNotNull(playerView?.context)

    protected fun requirePlayerView(): PlayerView = requireNotNull(playerView)

    /**
     * Each slot holds at most one callback, and a setter call replaces any earlier one instead of
     * adding to it.
     */
    private var dataListener: ((DataDto) -> Unit)? = null
    private var queueTitleListener: ((String) -> Unit)? = null
    private var queueListener: ((QueueDto) -> Unit)? = null
    private var progressListener: ((ProgressDto) -> Unit)? = null
    private var controlsListener: ((ControlsDto) -> Unit)? = null
    private var styleListener: ((StyleDto) -> Unit)? = null
    private var viewChangeListener: ((ViewChangeDto) -> Unit)? = null
    private var snackMessageListener: ((SnackMessageDto) -> Unit)? = null
    private var onMediaDescriptionChange: ((String?) -> Unit)? = null

    protected open fun onDataChanged(dataDto: DataDto) {
        // The slot is read when the runnable runs, not when it is posted. An update posted before
        // onReleased but run after it finds null and is dropped, and one posted just before a
        // setter call reaches the new callback.
        uiHandler.post { dataListener?.invoke(dataDto) }
    }

    protected open fun onQueueTitleChanged(queueTitle: String) {
        uiHandler.post { queueTitleListener?.invoke(queueTitle) }
    }

    protected open fun onQueueChanged(queueDto: QueueDto) {
        uiHandler.post { queueListener?.invoke(queueDto) }
    }

    protected open fun onProgressChanged(progressDto: ProgressDto) {
        uiHandler.post { progressListener?.invoke(progressDto) }
    }

    protected open fun onControlsChanged(controlsDto: ControlsDto) {
        uiHandler.post { controlsListener?.invoke(controlsDto) }
    }

    protected open fun onStyleChanged(styleDto: StyleDto) {
        uiHandler.post { styleListener?.invoke(styleDto) }
    }

    protected open fun onViewChangeFired(viewChangeDto: ViewChangeDto) {
        uiHandler.post { viewChangeListener?.invoke(viewChangeDto) }
    }

    protected open fun onSnackMessageFired(snackMessageDto: SnackMessageDto) {
        uiHandler.post { snackMessageListener?.invoke(snackMessageDto) }
    }

    protected open fun onMediaDescriptionLabelChange(label: String?) {
        uiHandler.post { onMediaDescriptionChange?.invoke(label) }
    }

    /**
     * Runnables already queued on uiHandler stay queued but invoke nothing once the slots are
     * null. Subclasses that override this must call super, or the view and the callbacks stay
     * referenced.
     */
    protected open fun onReleased() {
        playerView = null
        dataListener = null
        queueTitleListener = null
        queueListener = null
        progressListener = null
        controlsListener = null
        styleListener = null
        viewChangeListener = null
        snackMessageListener = null
        onMediaDescriptionChange = null
    }

    /**
     * Method of [Binder]'s implementations is mandatory to trigger release of [Binder] resources
     * when its [PlayerView] was detached from window.
     */
    internal fun onViewDetachedFromWindow() {
        // Release cannot be undone: no member restores playerView, so after this the binder can no
        // longer serve a view.
        onReleased()
    }

    /**
     * Dispatches the windows focus changes of its [PlayerView] to the focus gained / lost hooks.
     */
    internal fun onViewWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) onPlayerViewWindowsFocusGained() else onPlayerViewWindowsFocusLost()
    }

    protected open fun onPlayerViewWindowsFocusLost() {
        // Nothing to do by default
    }

    protected open fun onPlayerViewWindowsFocusGained() {
        // Nothing to do by default
    }

    /**
     * Base answer for subclasses that do not override it, DefaultBinder among them.
     */
    open fun isNotPlaying(): Boolean {
        return false
    }

    /**
     * Only stores the callback without posting anything, so it affects runnables that execute
     * after this call, including ones already queued.
     */
    internal fun setOnDataChangedListener(listener: (DataDto) -> Unit) {
        dataListener = listener
    }

    internal fun setOnQueueTitleChangedListener(listener: (String) -> Unit) {
        queueTitleListener = listener
    }

    internal fun setOnQueueChangedListener(listener: (QueueDto) -> Unit) {
        queueListener = listener
    }

    internal fun setOnProgressChangedListener(listener: (ProgressDto) -> Unit) {
        progressListener = listener
    }

    internal fun setOnControlsChangedListener(listener: (ControlsDto) -> Unit) {
        controlsListener = listener
    }

    internal fun setOnStyleChangedListener(listener: (StyleDto) -> Unit) {
        styleListener = listener
    }

    internal fun setOnViewChangeFiredListener(listener: (ViewChangeDto) -> Unit) {
        viewChangeListener = listener
    }

    internal fun setOnSnackMessageFiredListener(listener: (SnackMessageDto) -> Unit) {
        snackMessageListener = listener
    }

    internal fun setOnMediaDescriptionLabelChange(listener: (String?) -> Unit) {
        onMediaDescriptionChange = listener
    }
}
