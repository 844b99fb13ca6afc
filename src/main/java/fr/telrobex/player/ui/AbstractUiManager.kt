/*
 * Base for player UI managers that show one current view, either the loader or the controller,
 * inside a parent ViewGroup. Subclasses must assign attributes, controllerView and loaderView
 * before any other call, because those fields are lateinit. setCurrentView changes the parent's
 * children only while the manager is enabled, and it does so in a task posted to the parent.
 * disable empties the parent but keeps currentView, so a later enable can add that view again.
 */
package fr.telrobex.player.ui

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.views.AbstractFtvControllerView
import fr.telrobex.player.ui.views.FtvLoaderView
import fr.telrobex.player.ui.views.IFtvControllerItemView

abstract class AbstractUiManager(
    val context: Context,
    protected val eventsManager: EventsManager
) : BaseUiManager {

    protected var listener: UiManager.Listener? = null
    protected lateinit var loaderView: View
    protected lateinit var controllerView: AbstractFtvControllerView
    protected lateinit var attributes: FtvPlayerAttrs

    /**
     * The setter gets a different JVM name so that the generated property setter does not clash
     * with the setCurrentView(View?) method below.
     */
    @set:JvmName("assignCurrentView")
    protected var currentView: View? = null
    protected var parentView: ViewGroup? = null
    private var isEnabled = false

    protected fun initLoaderView(context: Context): View {
        // Width wraps the content, height comes from the loader size dimension, and the view is
        // centred in the parent.
        val dimension = context.resources.getDimensionPixelSize(R.dimen.ftv_player_loader_size)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            dimension
        ).apply {
            gravity = Gravity.CENTER
        }

        return FtvLoaderView(context).apply {
            layoutParams = params
            id = R.id.ftv_player_loader
        }
    }

    override fun setParent(parentView: ViewGroup?) {
        // Only ACTION_UP becomes a controller click, so controllerView must be assigned before the
        // first release; all other touch events return false.
        parentView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                controllerView.performClick()
            } else {
                false
            }
        }
        this.parentView = parentView
    }

    protected open fun setCurrentView(currentView: View?) {
        val viewHasChanged = this.currentView != currentView
        val currentViewIsDisplayed = currentView?.parent != null
        // Nothing happens only when the same view is requested and it is already attached, for
        // example a repeated setCurrentView(loaderView) while the loader is on screen.
        if (viewHasChanged || !currentViewIsDisplayed) {
            if (this.currentView is AbstractFtvControllerView) {
                (this.currentView as? AbstractFtvControllerView)?.hide()
            }
            this.currentView = currentView

            if (isEnabled) {
                // Clearing the parent first leaves only the current view in it; a null current
                // view leaves the parent empty.
                parentView?.post {
                    parentView?.removeAllViews()
                    currentView?.let { view ->
                        // Detach the view from any previous parent before adding it
                        val alreadyAdded = view.parent
                        if (alreadyAdded is ViewGroup) {
                            // A view still attached to another parent must be detached first,
                            // because addView throws on a view that already has a parent.
                            alreadyAdded.removeView(view)
                        }
                        if (view is IFtvControllerItemView) {
                            (view as? IFtvControllerItemView)?.updateDimensions()
                        }

                        parentView?.addView(view)
                    }
                }
            }
        }
    }

    protected fun delayHide() {
        controllerView.delayHide()
    }

    protected open fun toggle() {
        controllerView.toggle()
    }

    override fun enable(enabled: Boolean) {
        isEnabled = true
        setParent(parentView)
        setCurrentView(currentView)
    }

    override fun disable() {
        isEnabled = false
        parentView?.let {
            it.removeAllViews()
            it.setOnClickListener(null)
            it.isClickable = false
        }
    }

    override fun release() {
        disable()
    }

    fun setUiListener(listener: UiManager.Listener) {
        this.listener = listener
    }

    protected abstract fun initControllerView(): AbstractFtvControllerView
}
