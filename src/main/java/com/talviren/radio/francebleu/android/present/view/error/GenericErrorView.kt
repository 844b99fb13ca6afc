/*
 * Shows an error title, a message and an action button, along with a progress indicator that
 * replaces them while the action runs. setConfig stores the config and writes its three strings
 * into the views. The action button forwards clicks to onGenericActionClickListener, which is read
 * at click time. updateActionInProgress switches between the text-and-button state and the
 * progress state.
 */
package com.talviren.radio.francebleu.android.present.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.talviren.radio.francebleu.android.present.databinding.ViewGenericErrorBinding
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading

/**
 * View used during generic error situation (the ones that can't be resolved without user action).
 * You can configure this view with [GenericErrorConfig] thanks to the method [setConfig].
 */
class GenericErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views directly to this ConstraintLayout.
     */
    private val binding = ViewGenericErrorBinding.inflate(LayoutInflater.from(context), this)

    var onGenericActionClickListener: (() -> Unit)? = null

    private var errorConfig: GenericErrorConfig? = null
    private var inProgress: Boolean = false

    init {
        // The title is marked as a heading once, at creation.
        binding.viewGenericErrorTitle.accessibilityHeading()

        binding.viewGenericErrorAction.setOnClickListener {
            onGenericActionClickListener?.invoke()
        }
    }

    fun setConfig(config: GenericErrorConfig) {
        errorConfig = config
        updateConfig(config)
    }

    private fun updateConfig(config: GenericErrorConfig) {
        binding.viewGenericErrorTitle.text = config.title
        binding.viewGenericErrorMessage.text = config.message
        binding.viewGenericErrorAction.text = config.action
    }

    fun updateActionInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        // Hidden views use isInvisible instead of gone, so they keep their space and the layout
        // does not shift when the progress appears.
        if (inProgress) {
            binding.viewGenericErrorAction.isInvisible = true
            binding.viewGenericErrorMessage.isInvisible = true
            binding.viewGenericErrorTitle.isInvisible = true
            binding.viewGenericErrorActionProgress.isVisible = true
        } else {
            binding.viewGenericErrorActionProgress.isInvisible = true
            binding.viewGenericErrorAction.isVisible = true
            binding.viewGenericErrorMessage.isVisible = true
            binding.viewGenericErrorTitle.isVisible = true
        }
    }
}
