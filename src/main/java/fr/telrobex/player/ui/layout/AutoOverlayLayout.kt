/*
 * Lets a FrameLayout take over the window by shrinking everything else in the view tree. On
 * attach, findRootView walks up from this view, gives each ancestor a random id tag and records
 * those ids in parentIds. Entering fullscreen hides the system UI and measures the screen. It then
 * saves the layout params of every child along that chain and replaces them: views off the chain
 * get 0x0 params, while ancestors and this view get MATCH_PARENT by the measured height. Leaving
 * fullscreen puts the saved params back, and detaching clears all of this state, so attach must
 * always come before going fullscreen.
 */
package fr.telrobex.player.ui.layout

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import fr.telrobex.player.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.extensions.isInPictureInPictureModeCompat
import fr.telrobex.player.util.logger.Log
import java.lang.reflect.InvocationTargetException
import kotlin.math.max
import kotlin.math.min

/**
 * AutoOverlayLayout is a layout which can expand itself to fullscreen by hiding the other views of the hierarchy.
 *
 * How it is used :
 * You will have to extend the AutoOverlayLayout to override onDisplayModeChanged to apply the change you want to this layout.
 */
@Suppress("TooManyFunctions", "LongMethod")
abstract class AutoOverlayLayout : FrameLayout, View.OnSystemUiVisibilityChangeListener {

    /**
     * Tag key holding each view's random id; parentIds and layoutParamsHashMap are both keyed by
     * the value stored under it.
     */
    private val KEY_ID = R.id.tag_view_id

    var displayMode: DisplayMode? = null
    var fullScreenCauseBy: FullScreenCauseBy? = null
    /**
     * System UI flags captured on the first hideSystemUi call; while null, restoreSystemUi leaves
     * the flags as they are.
     */
    private var defaultSystemUiVis: Int? = null
    private var thisRootView: ViewGroup? = null
    /**
     * First view with fitsSystemWindows set, found walking up from this view itself; it is
     * switched off while in fullscreen.
     */
    private var fitsSystemWindowView: ViewGroup? = null
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Layout params each child had before hide replaced them, keyed by its tag id and read back by
     * restore.
     */
    private val layoutParamsHashMap = SparseArray<ViewGroup.LayoutParams>()
    /**
     * Ids of this view and every ancestor below the root; they mark which children lie on the path
     * to this view and so are expanded rather than collapsed.
     */
    private val parentIds = HashSet<Int>()

    /**
     * The long side of the measured screen, while landscapeHeight holds the short side; e.g.
     * 1080x2250 gives portrait 2250 and landscape 1080.
     */
    private var portraitHeight: Int = 0
    private var landscapeHeight: Int = 0
    private var fullscreenHeight: Int = 0
    /**
     * Sum of the top and bottom safe cutout insets; only set on API 28-29, so it stays 0 elsewhere
     * and subtracting it changes nothing there.
     */
    private var notchHeight: Int = 0

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attributeSet, defStyleAttr, defStyleRes)

    /**
     * Skipped in the layout editor preview, where there is no real window to query.
     */
    init {
        if (!isInEditMode) {
            init()
        }
    }

    override fun onAttachedToWindow() {
        if (isInEditMode) {
            super.onAttachedToWindow()
            return
        }
        super.onAttachedToWindow()
        // Also fills parentIds and fitsSystemWindowView as a side effect, which hideOtherViews
        // depends on.
        thisRootView = findRootView()

        //Retrieve notch size
        if (DeviceUtil.hasSdkVersion(Build.VERSION_CODES.P) && !DeviceUtil.hasSdkVersion(Build.VERSION_CODES.R)) {
            val top = rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
            val bottom = rootWindowInsets?.displayCutout?.safeInsetBottom ?: 0
            notchHeight = top + bottom
            refreshFullscreenHeight()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the height for the new orientation, since portrait and landscape use different
        // stored values.
        refreshFullscreenHeight()
    }

    /**
     * With the FULLSCREEN_ONLY cause in picture-in-picture mode, the whole chain is set to
     * MATCH_PARENT. Otherwise it writes the orientation's height only when in fullscreen, and does
     * nothing when inline.
     */
    protected open fun refreshFullscreenHeight() {
        if (!isAttachedToWindow) {
            return
        }

        if (fullScreenCauseBy == FullScreenCauseBy.FULLSCREEN_ONLY && (context as? Activity)?.isInPictureInPictureModeCompat() == true) {
            setFullscreenHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            return
        }

        when {
            isDisplayModeFullscreen() -> setFullscreenHeight(if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeHeight
            } else {
                // Retrieve the height of the screen when no notch is present
                when {
                    DeviceUtil.hasSdkVersion(Build.VERSION_CODES.R) -> portraitHeight
                    // Before api 30, the height returned included the notch hence we need to substract it so that the layout is not larger than the actual size
                    else -> portraitHeight - notchHeight
                }
            })
        }
    }

    /**
     * Writes the height into the existing params of this view and each ancestor, stopping before
     * the root, which has no ViewGroup parent.
     */
    private fun setFullscreenHeight(height: Int) {
        var view: View = this
        while (view.parent is ViewGroup) {
            view.layoutParams.height = height
            view = view.parent as ViewGroup
        }
    }

    /**
     * Sibling views must be tagged before hide can key their saved params, and fullscreenHeight
     * must be set before hide, because hideOrExpand reads it when building the expanded params.
     */
    open fun hideOtherViews() {
        findViewToHide(thisRootView)
        fullscreenHeight = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitHeight - notchHeight
        } else {
            landscapeHeight
        }
        hide(thisRootView)

        // hide skips this view, so its params are still the original ones here; they also supply
        // the class used to build its expanded params.
        originalLayoutParams = layoutParams
        hideOrExpand(this, originalLayoutParams)
        fitsSystemWindowView?.fitsSystemWindows = false
    }

    open fun restoreOtherViews() {
        restore(thisRootView)
        restoreParams(this, originalLayoutParams)
        fitsSystemWindowView?.fitsSystemWindows = true
    }

    /**
     * displayMode is set to InLine before measuring so that, on API 30+, retrieveFullscreenHeight
     * subtracts the navigation bar insets too.
     */
    private fun init() {
        setOnSystemUiVisibilityChangeListener(this)
        displayMode = DisplayMode.InLine
        setWillNotDraw(false)
        retrieveFullscreenHeight()
    }

    /**
     * On API 30+ the window bounds lose the cutout insets, and the navigation bar insets too when
     * not in Fullscreen; e.g. bounds 1080x2400 with 150 px of vertical insets give 1080x2250.
     * Before API 30 the real display size is used unchanged.
     */
    private fun retrieveFullscreenHeight() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val horizontalInsets: Int
        val verticalInsets: Int
        // Retrieve the screen size; from api 30 the cutout insets (and the navigation bars when not in fullscreen) are removed
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    when (displayMode) {
                        DisplayMode.Fullscreen -> WindowInsets.Type.displayCutout()
                        else -> WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                    }
                )
            horizontalInsets = insets.right + insets.left
            verticalInsets = insets.top + insets.bottom

            val bounds = windowMetrics.bounds
            val width = bounds.width() - horizontalInsets
            val height = bounds.height() - verticalInsets
            landscapeHeight = min(width, height)
            portraitHeight = max(width, height)
        } else {
            val size = Point()
            val display = windowManager.defaultDisplay
            display.getRealSize(size)
            landscapeHeight = min(size.x, size.y)
            portraitHeight = max(size.x, size.y)
        }
    }

    /**
     * The returned root is the topmost ViewGroup, which is itself neither tagged nor added to
     * parentIds.
     */
    private fun findRootView(): ViewGroup {
        var view: ViewGroup = this
        while (view.parent is ViewGroup) {
            setTag(view)
            parentIds.add(getUniqueId(view))

            if (view.fitsSystemWindows && fitsSystemWindowView == null) {
                fitsSystemWindowView = view
            }
            view = view.parent as ViewGroup
        }
        return view
    }

    /**
     * Descends only into children on the path to this view; every other child just gets an id tag,
     * so hide and restore can key it. The cast holds because findRootView only records ViewGroups.
     */
    private fun findViewToHide(root: ViewGroup?) {
        root?.let {
            for (x in 0 until it.childCount) {
                val child = it.getChildAt(x)

                if (child != this) {
                    if (parentIds.contains(getUniqueId(child))) {
                        findViewToHide(child as ViewGroup)
                    } else {
                        setTag(child)
                    }
                }
            }
        }
    }

    /**
     * Each child's params are saved before hideOrExpand replaces them, and the saved object is
     * what hideOrExpand uses to pick the params class.
     */
    private fun hide(root: ViewGroup?) {
        root?.let {
            for (x in 0 until it.childCount) {
                val child = it.getChildAt(x)

                if (child != this) {
                    // Register the actual layout params
                    layoutParamsHashMap.append(getUniqueId(child), child.layoutParams)

                    // Change layout params
                    hideOrExpand(child)

                    if (parentIds.contains(getUniqueId(child))) {
                        // recursively hide view
                        hide(child as ViewGroup)
                    }
                }
            }
        }
    }

    private fun hideOrExpand(child: View) {
        // Change layout params
        hideOrExpand(child, layoutParamsHashMap[getUniqueId(child)])
    }

    /**
     * Builds new params through the first public constructor of the saved params' class, called
     * with two ints. Any reflection exception is only logged, and the child keeps the params it
     * already had.
     */
    private fun hideOrExpand(child: View, layoutParams: ViewGroup.LayoutParams?) {
        layoutParams?.let {
            val constructor = it.javaClass.constructors[0]
            try {
                // Views off the path are collapsed to 0x0 rather than made GONE, so their
                // visibility is left untouched.
                if (!parentIds.contains(getUniqueId(child)) && child != this) {
                    // If this child is not a parent, we can simply hide it
                    child.layoutParams = constructor.newInstance(0, 0) as ViewGroup.LayoutParams
                } else {
                    // If this item is a parent, we expand it to the fullscreen size
                    val layoutParam = constructor.newInstance(ViewGroup.LayoutParams.MATCH_PARENT, fullscreenHeight) as ViewGroup.LayoutParams

                    // Force layout to be centered vertically and horizontally
                    if (layoutParam is FrameLayout.LayoutParams) {
                        layoutParam.gravity = Gravity.CENTER
                    }
                    child.layoutParams = layoutParam
                }
            } catch (e: IllegalArgumentException) {
                Log.d(LOG_TAG, e.message)
            } catch (e: IllegalAccessException) {
                Log.d(LOG_TAG, e.message)
            } catch (e: InstantiationException) {
                Log.d(LOG_TAG, e.message)
            } catch (e: InvocationTargetException) {
                Log.d(LOG_TAG, e.message)
            }
        }
    }

    /**
     * Walks the same path as hide, putting back each child's saved params.
     */
    private fun restore(root: ViewGroup?) {
        root?.let {
            for (x in 0 until it.childCount) {
                val child = it.getChildAt(x)
                if (child != this) {
                    restoreParams(child)

                    if (parentIds.contains(getUniqueId(child))) {
                        restore(child as ViewGroup)
                    }
                }
            }
        }
    }

    private fun restoreParams(child: View) {
        restoreParams(child, layoutParamsHashMap[getUniqueId(child)])
    }

    /**
     * A null means nothing was saved for this view, so its current params are kept.
     */
    private fun restoreParams(child: View, layoutParams: ViewGroup.LayoutParams?) {
        if (layoutParams != null) {
            child.layoutParams = layoutParams
        }
    }

    /**
     * A tag is assigned only once, a random value in [0, Int.MAX_VALUE), so ids stay the same
     * across repeated walks of the tree.
     */
    private fun setTag(view: View?) {
        view ?: return
        if (view.getTag(KEY_ID) == null) {
            view.setTag(KEY_ID, (Math.random() * Int.MAX_VALUE).toInt())
        }
    }

    /**
     * Returns -1 for untagged views, which never matches a stored id.
     */
    private fun getUniqueId(view: View?): Int = view?.getTag(KEY_ID) as Int? ?: -1

    /**
     * The id tags stay on the views; the next attach rebuilds parentIds and the root from them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thisRootView = null
        fitsSystemWindowView = null
        originalLayoutParams = null
        layoutParamsHashMap.clear()
        parentIds.clear()
    }

    /**
     * Only the first call records the flags, so later calls, such as from
     * onSystemUiVisibilityChange, do not overwrite them with the fullscreen flags.
     */
    protected fun hideSystemUi() {
        if (defaultSystemUiVis == null) {
            defaultSystemUiVis = systemUiVisibility
        }
        systemUiVisibility = DeviceUtil.getFullscreenSystemUiVisibility()
    }

    protected fun restoreSystemUi() {
        defaultSystemUiVis?.let {
            systemUiVisibility = it
        }
    }

    /**
     * Requests for the mode already shown return early, so onDisplayModeChanged fires only on an
     * actual switch.
     */
    protected fun goFullscreenMode(state: Boolean, fullScreenCauseBy: FullScreenCauseBy) {
        Log.v(LOG_TAG, "goFullscreenMode: $state")
        if (state) {
            if (isDisplayModeFullscreen()) {
                return
            }
            // Hide system UI and other views
            displayFullscreen(fullScreenCauseBy)
        } else {
            if (!isDisplayModeFullscreen()) {
                return
            }
            displayInline(fullScreenCauseBy)
        }
    }

    /**
     * @return true if the layout is currently displayed in [DisplayMode.Fullscreen]
     */
    protected fun isDisplayModeFullscreen(): Boolean {
        return displayMode == DisplayMode.Fullscreen
    }

    /**
     * The mode and cause are stored before processing, so overrides of processInline and the
     * callback see the new values.
     */
    private fun displayInline(fullScreenCauseBy: FullScreenCauseBy) {
        displayMode = DisplayMode.InLine
        this.fullScreenCauseBy = fullScreenCauseBy
        processInline()
        onDisplayModeChanged(displayMode!!, fullScreenCauseBy)
    }

    /**
     * displayMode must be Fullscreen before processFullscreen, so retrieveFullscreenHeight
     * subtracts only the cutout insets.
     */
    private fun displayFullscreen(fullScreenCauseBy: FullScreenCauseBy) {
        displayMode = DisplayMode.Fullscreen
        this.fullScreenCauseBy = fullScreenCauseBy
        processFullscreen()
        onDisplayModeChanged(displayMode!!, fullScreenCauseBy)
    }

    /**
     * Called when leaving fullscreen: restores the system UI and the other views.
     */
    protected open fun processInline() {
        restoreSystemUi()
        restoreOtherViews()
    }

    /**
     * Called when entering fullscreen: hides the system UI and the other views.
     */
    protected open fun processFullscreen() {
        hideSystemUi()
        retrieveFullscreenHeight()
        hideOtherViews()
    }

    /**
     * The next onAttachedToWindow replaces this value with the root it finds itself.
     */
    fun setRootView(viewGroup: ViewGroup?) {
        thisRootView = viewGroup
    }

    /**
     * Hides the system UI again whenever it reappears during fullscreen.
     */
    override fun onSystemUiVisibilityChange(visibility: Int) {
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE && displayMode == DisplayMode.Fullscreen) {
            hideSystemUi()
        }
    }

    /**
     * Called after the layout and system UI have been switched for the new mode.
     */
    protected abstract fun onDisplayModeChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy)

    companion object {
        private val LOG_TAG = AutoOverlayLayout::class.java.simpleName
    }
}
