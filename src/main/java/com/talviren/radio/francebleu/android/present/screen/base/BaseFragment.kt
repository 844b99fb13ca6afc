/*
 * Base fragment that implements BaseView from the fragment's attached state and root view, and
 * offers helpers for postponed enter transitions, back navigation and a PIP-close broadcast. The
 * postponed-transition helper registers a one-shot layout listener that starts the transition on
 * the first layout pass and then removes itself.
 */
package com.talviren.radio.francebleu.android.present.screen.base

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

abstract class BaseFragment : Fragment(), BaseView {
    /**
     * True only while the fragment is added to an activity.
     */
    override val isActive: Boolean
        get() = isAdded

    override fun announceForAccessibility(message: String) {
        view?.announceForAccessibility(message)
    }

    /**
     * Without a view, before creation or after destruction, the announcement is dropped.
     */
    override fun announceForAccessibility(stringId: Int) {
        view?.announceForAccessibility(getString(stringId))
    }

    /**
     * Call when you need to wait that a view is drawn
     * in order to start postponed enter transitions
     */
    protected fun startPostponedEnterTransitionOnGlobalLayout(view: View) {
        view.viewTreeObserver?.addOnGlobalLayoutListener(StartPostponed(this))
    }

    protected fun navigateBack() {
        activity?.onBackPressed()
    }

    protected fun closeActivityPipIfExist() {
        val intent = Intent("BROADCAST_PIP")
        context?.sendBroadcast(intent)
    }

    /**
     * Allows to scroll a content to the top
     */
    open fun scrollToTop() = Unit

    protected class StartPostponed(fragment: BaseFragment) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Held weakly so a pending listener does not keep a destroyed fragment alive; if it is
         * collected, onGlobalLayout does nothing.
         */
        private val fragmentRef = WeakReference<BaseFragment?>(fragment)

        override fun onGlobalLayout() {
            fragmentRef.get()?.apply {
                startPostponedEnterTransition()
                // Removing the listener keeps the transition from starting again on later layouts;
                // the label is required because inside apply, this is the fragment.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this@StartPostponed)
            }
        }
    }
}
