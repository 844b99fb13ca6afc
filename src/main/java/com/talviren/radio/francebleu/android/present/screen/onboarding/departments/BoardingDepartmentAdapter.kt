/*
 * Feeds department rows to a RecyclerView. The list set through updateDepartments is rendered by
 * view holders, and a click on a row passes that department's code to the callback given at
 * construction.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.departments

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartmentUi

class BoardingDepartmentAdapter(private val onDepartmentSelected: (String) -> Unit) : RecyclerView.Adapter<BoardingDepartmentViewHolder>() {

    //Members -----------------------------------------------------------------------------------------------------------------------------------------------

    private var departments: List<FilteredDepartmentUi> = listOf()

    //Publics -----------------------------------------------------------------------------------------------------------------------------------------------

    override fun getItemCount() = departments.size

    fun updateDepartments(items: List<FilteredDepartmentUi>) {
        this.departments = items
        // Redraws every row, since no diff against the old list is computed; an empty list clears
        // the view.
        notifyDataSetChanged()
    }

    //RecyclerView --------------------------------------------------------------------------------------------------------------------------------------------

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardingDepartmentViewHolder {
        return BoardingDepartmentViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BoardingDepartmentViewHolder, position: Int) {
        // The position comes from RecyclerView and is below getItemCount, so the index stays valid
        // as long as departments is only swapped through updateDepartments.
        this.departments[position].let {
            holder.bind(it, onDepartmentSelected)
        }
    }
}
