/*
 * Shows a page's full-screen custom view, usually video, in a full-screen dialog and restores the
 * screen afterwards. onShowCustomView stores the callback and opens a FullScreenDialog that holds
 * the view. Either a back press or the dialog's detach calls onHideCustomView, which clears state,
 * dismisses the dialog and tells the WebView the view is hidden. While attached, the dialog hides
 * navigation and pins the Activity to its current orientation, then restores both on detach. When
 * the screen is not landscape, the content view is turned 90 degrees to fill it sideways.
 */
package com.talviren.android.markdown.webview.fullscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.view.Surface
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout

public class FullScreenChromeClient(public val context: Context) : WebChromeClient() {

    /**
     * Non-null only between onShowCustomView and onHideCustomView; it starts as null from the init
     * block.
     */
    private var dialog: Dialog?

    private var customViewCallback: CustomViewCallback? = null

    /**
     * Both overrides in the anonymous dialog call onHideCustomView, so whichever of back press or
     * detach happens first does the cleanup.
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        customViewCallback = callback
        dialog = object : FullScreenDialog(context) {
            override fun onBackPressed() {
                onHideCustomView()
                super.onBackPressed()
            }

            override fun onDetachedFromWindow() {
                onHideCustomView()
                super.onDetachedFromWindow()
            }
        }.apply { show(view) }
    }

    /**
     * The callback field is cleared before dismiss. If dismissing triggers the dialog's detach
     * override and re-enters this method, it finds no callback there, so onCustomViewHidden runs
     * only once.
     */
    override fun onHideCustomView() {
        val hiddenCallback = customViewCallback
        customViewCallback = null
        dialog?.dismiss()
        dialog = null
        hiddenCallback?.onCustomViewHidden()
    }
    public open class FullScreenDialog(private val dialogContext: Context) :
            Dialog(dialogContext, android.R.style.Theme_NoTitleBar_Fullscreen) {

        /**
         * Captured in onAttachedToWindow and written back in onDetachedFromWindow; both stay 0
         * until the first attach.
         */
        private var oldSystemUiVisibility: Int = 0
        private var oldRequestedOrientation: Int = 0


        /**
         * Hides the navigation bar, and IMMERSIVE keeps it hidden until the user swipes from the
         * edge.
         */
        private val fullScreenSystemUiVisibility: Int by lazy {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            window?.decorView?.let { decor ->
                oldSystemUiVisibility = decor.windowSystemUiVisibility
                decor.systemUiVisibility = fullScreenSystemUiVisibility
                if (dialogContext is Activity) {
                    oldRequestedOrientation = dialogContext.requestedOrientation
                    // Locks the Activity to the orientation it shows now, so turning the device
                    // does not rotate the activity under the video.
                    dialogContext.requestedOrientation = dialogContext.currentOrientation
                }
            }
        }

        @SuppressLint("WrongConstant")
        override fun onDetachedFromWindow() {
            window?.decorView?.systemUiVisibility = oldSystemUiVisibility
            if (dialogContext is Activity) {
                dialogContext.requestedOrientation = oldRequestedOrientation
            }
            super.onDetachedFromWindow()
        }

        /**
         * Plain show() is blocked so every caller passes the view and goes through the rotation
         * check.
         */
        override fun show() {
            throw IllegalStateException("Use FullScreenDialog.show(View) instead")
        }

        public fun show(view: View) {
            setContentView(view)
            // A view whose class is named ContentVideoView is shown as is, without the rotation
            // check.
            if (view.javaClass.simpleName != "ContentVideoView") {
                // True only when the Activity is currently landscape or reverse landscape.
                // Portrait, or a context that is not an Activity, gives false, and the view is
                // rotated.
                val isAutoRotationOn = if(dialogContext is Activity) {
                    val orientation = dialogContext.currentOrientation
                    when(orientation) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE  -> true
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> true
                        else -> false
                    }
                }else{
                    false
                }
                if (!isAutoRotationOn) { // If not auto rotation,we rotate the content view
                    rotateView(view, ROTATION_DEGREES)
                }
            }
            super.show()
        }

        /**
         * Runs in view.post so that width and height are already measured. The view pivots on its
         * top-left corner, turns by the given angle and is moved right by its width. Its layout
         * params then swap the two sizes, so a view measured 1080 wide and 1920 high gets params
         * 1920 wide and 1080 high.
         */
        private fun rotateView(view: View, degrees: Float) {
            view.post {
                view.pivotX = 0f
                view.pivotY = 0f
                view.rotation = degrees
                view.x = view.width.toFloat()
                view.y = 0f
                view.layoutParams = FrameLayout.LayoutParams(view.height, view.width)
            }
        }

        /**
         * Combines the display rotation with which side is longer, which separates devices that
         * are naturally portrait from those that are naturally landscape. For example, ROTATION_90
         * with size 1920×1080 gives LANDSCAPE, and the same rotation with 1080×1920 gives
         * REVERSE_PORTRAIT. ROTATION_0 falls to the else branch.
         */
        private val Activity.currentOrientation: Int
            get() {
                val windowManager = windowManager
                val defaultDisplay = windowManager.defaultDisplay
                val rotation = defaultDisplay.rotation
                val size = Point()
                defaultDisplay.getSize(size)
                return when (rotation) {
                    Surface.ROTATION_90 -> {
                        if (size.x > size.y)
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        else
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    }
                    Surface.ROTATION_180 -> {
                        if (size.y > size.x)
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        else
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                    Surface.ROTATION_270 -> {
                        if (size.x > size.y)
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        else
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    else -> {
                        if (size.y > size.x)
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        else
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
    }

    companion object {
        /**
         * The angle rotateView applies when the screen is not in landscape.
         */
        private const val ROTATION_DEGREES = 90f
    }

    init {
        this.dialog = null
    }
}
