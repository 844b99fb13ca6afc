package com.talviren.android.markdown.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class MarkdownFragment : Fragment() {

    lateinit var markdownView: View

    /**
     * Returns the view handed to newInstance; a fragment the system rebuilt without it (after
     * process death) has no view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            if (::markdownView.isInitialized) markdownView else null

    companion object {
        /**
         * retainInstance keeps this same instance across configuration changes, so markdownView,
         * which only this factory sets, is kept with it.
         */
        fun newInstance(markdownView: View) = MarkdownFragment().apply {
            this.markdownView = markdownView
            this.retainInstance = true
        }
    }
}
