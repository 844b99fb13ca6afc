/*
 * Feed error row with a retry action. A tap calls the optional listener and then pushes Unit into
 * the Subject given to bind. setNetworkError and setServerError pick the texts, and setLoading
 * toggles the action's progress state. The Subject is held only weakly, so if it is unbound or has
 * been collected, a tap reaches only the listener.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFeedErrorBinding
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference

class FeedErrorViewHolder(
    private val binding: ItemViewFeedErrorBinding,
    onRetryClickListener: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    private val actionClickConsumer = RetryClickConsumer()

    init {
        // Registered once in init; bind only changes which Subject receives the tap.
        binding.itemViewFeedErrorView.setOnGenericActionClickListener {
            onRetryClickListener?.invoke()
            actionClickConsumer.accept(Unit)
        }
    }

    fun setNetworkError() {
        binding.itemViewFeedErrorView.setConfig(
            GenericErrorConfig(
                itemView.context,
                R.string.error_network_title,
                R.string.error_network_message,
                R.string.error_action_retry
            )
        )
    }

    fun setServerError() {
        binding.itemViewFeedErrorView.setConfig(
            GenericErrorConfig(
                itemView.context,
                R.string.error_server_title,
                R.string.error_server_message,
                R.string.error_action_retry
            )
        )
    }

    fun setLoading(loading: Boolean) {
        binding.itemViewFeedErrorView.updateActionInProgress(loading)
    }

    fun bind(requestMoreObservable: Subject<Any>) {
        actionClickConsumer.bindRequestMoreObservable(requestMoreObservable)
    }

    class RetryClickConsumer : Consumer<Any> {

        /**
         * A weak reference keeps this holder from keeping the Subject alive.
         */
        private var requestMoreObservableRef: WeakReference<Subject<Any>>? = null

        override fun accept(t: Any?) {
            // The argument is ignored and Unit is always emitted; with no live Subject the tap is
            // dropped.
            requestMoreObservableRef?.get()?.onNext(Unit)
        }

        /**
         * Rebinding replaces the earlier Subject, so only the most recently bound one receives
         * retries.
         */
        fun bindRequestMoreObservable(requestMoreObservable: Subject<Any>) {
            requestMoreObservableRef = WeakReference(requestMoreObservable)
        }
    }
}
