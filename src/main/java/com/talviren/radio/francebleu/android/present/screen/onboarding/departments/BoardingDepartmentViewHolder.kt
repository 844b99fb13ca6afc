/*
 * Draws one department row: the title with its matched ranges in bold, a selection mark, and a
 * click handler. The three bind steps are independent and run again each time the row is recycled.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.departments

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartmentUi
import com.talviren.radio.francebleu.android.present.databinding.ItemViewBoardingDepartmentBinding

class BoardingDepartmentViewHolder(private val binding: ItemViewBoardingDepartmentBinding) : RecyclerView.ViewHolder(binding.root) {

    //Actions -----------------------------------------------------------------------------------------------------------------------------------------------

    fun bind(model: FilteredDepartmentUi, onDepartmentSelected: (String) -> Unit) {
        bindName(model)
        bindSelectedState(model)
        bindListener(model, onDepartmentSelected)
    }

    private fun bindName(model: FilteredDepartmentUi) {
        // Each entry in matches is a start and end index into title, with the end exclusive; for
        // the title "Gironde" and a match of 0 to 3, "Gir" is bold. Indices past the title length
        // make setSpan throw.
        SpannableStringBuilder(model.title).also { spannableBuilder ->
            val colorSpanner = StyleSpan(Typeface.BOLD)
            for (group in model.matches) {
                spannableBuilder.setSpan(colorSpanner, group.first, group.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            binding.departmentLabel.text = spannableBuilder
        }
    }

    private fun bindSelectedState(model: FilteredDepartmentUi) {
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the mark.
        binding.departmentSelected.visibility = if (model.selected) View.VISIBLE else View.GONE
    }

    private fun bindListener(model: FilteredDepartmentUi, onDepartmentSelected: (String) -> Unit) {
        // Set again on every bind, so a recycled row reports the code of the model it now shows.
        binding.root.setOnClickListener {
            onDepartmentSelected(model.code)
        }
    }

    //DEPARTMENT --------------------------------------------------------------------------------------------------------------------------------------------

    companion object {

        /**
         * attachToRoot is false because RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup) = BoardingDepartmentViewHolder(
            ItemViewBoardingDepartmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
