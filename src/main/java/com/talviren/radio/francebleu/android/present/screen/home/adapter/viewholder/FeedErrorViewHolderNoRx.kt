/*
 * Feed error row without Rx: bind wires the retry button to a RetryClickListener, always shows the
 * server error texts and applies the loading state fixed at construction.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFeedErrorBinding
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig

class FeedErrorViewHolderNoRx(
    private val binding: ItemViewFeedErrorBinding,
    private val isLoading: Boolean = false,
    private val retryClickListener: RetryClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // The listener goes on the action child found by id inside the error view, not on the
        // error view itself.
        binding.itemViewFeedErrorView.findViewById<View>(R.id.view_generic_error_action)
            .setOnClickListener {
                retryClickListener.onRetryClick()
            }
        setServerError()
        // isLoading is a val, so this holder's loading state cannot change after construction.
        setLoading(isLoading)
    }

    private fun setServerError() {
        binding.itemViewFeedErrorView.setConfig(
            GenericErrorConfig(
                itemView.context,
                R.string.error_server_title,
                R.string.error_server_message,
                R.string.error_action_retry
            )
        )
    }

    private fun setLoading(loading: Boolean) {
        binding.itemViewFeedErrorView.updateActionInProgress(loading)
    }
}
