/*
 * Renders a folder's Markdown description in a list header and, when the text runs past its line
 * cap, shows a see-more control that expands it. bind passes the text to Markwon, then waits for
 * layout before choosing between the expandable state and a direct full expansion. An empty text
 * hides the description instead. Both ways of expanding raise maxLines to MAX_LINES and then call
 * disableDescriptionExpand, which hides see-more.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFolderHeaderBinding
import com.talviren.radio.francebleu.android.present.util.extension.disableClick
import com.talviren.radio.francebleu.android.present.util.extension.enableClick
import io.noties.markwon.Markwon

class FolderHeaderViewHolder(
    private val binding: ItemViewFolderHeaderBinding,
    private val markwon: Markwon,
    private val screenReaderUseCase: ScreenReaderEnabledUseCase
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: String) {
        displayDescription(data)
    }

    private fun displayDescription(description: String) {
        if (description.isNotEmpty()) {
            markwon.setMarkdown(binding.folderDescription, description)
            // Wait for layout so that the line count is known
            binding.folderDescription.post {
                binding.folderDescription.visibility = View.VISIBLE
                seeMoreVisibility()
            }
        } else {
            binding.folderDescription.visibility = View.GONE
            disableDescriptionExpand()
        }
    }

    private fun seeMoreVisibility() {
        with(binding.folderDescription) {
            // Example: with a cap of 3 and text laid out on 5 lines, 5 > 3, so see-more is shown.
            // While a screen reader is on, the full text is shown at once and no tap is needed.
            if (lineCount > maxLines && !screenReaderUseCase.exec()) {
                setOnClickListener { expandWithAnimation() }
                binding.folderSeemore.setOnClickListener { expandWithAnimation() }
                enableDescriptionExpand()
            } else {
                expandWithoutAnimation()
            }
        }
    }

    private fun expandWithAnimation() {
        // Animate the TextView's max lines up to MAX_LINES
        val animator = ObjectAnimator.ofInt(
            binding.folderDescription,
            "maxLines",
            MAX_LINES
        )
        // The duration is in milliseconds, so the text grows over one second. With only one value
        // given, the animator starts from the view's current maxLines.
        animator.duration = DURATION_ANIMATION
        animator.start()
        disableDescriptionExpand()
    }

    private fun expandWithoutAnimation() {
        binding.folderDescription.maxLines = MAX_LINES
        disableDescriptionExpand()
    }

    private fun enableDescriptionExpand() {
        binding.folderDescription.isVisible = true
        binding.folderSeemore.isVisible = true
        binding.folderSeemore.enableClick()
        binding.folderDescription.enableClick()
    }

    private fun disableDescriptionExpand() {
        binding.folderSeemore.isVisible = false
        binding.folderSeemore.disableClick()
        binding.folderDescription.disableClick()
    }

    companion object {
        /**
         * This is the cap once the text is expanded, so text longer than 100 lines stays cut off.
         */
        const val MAX_LINES = 100
        const val DURATION_ANIMATION = 1000L
    }
}
