package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

/**
 * Listener on retry button click
 */
interface RetryClickListener {
    /**
     * User clicked retry
     */
    fun onRetryClick()
}
