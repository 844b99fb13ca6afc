/*
 * Shows a Material bottom sheet that lists custom actions, marks the selected one with a check,
 * and reports the user's pick back to the caller. The caller must set title, customActions,
 * onSelectedAction and appearance before the dialog is shown, because getTheme and onViewCreated
 * read them. An instance without them dismisses itself in onCreate. The inner adapter builds each
 * row and tags it as checked or not. The item click handler uses that tag to find the previously
 * checked row, moves the check to the tapped row, invokes the callback and closes the sheet.
 */
package com.talviren.player.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.talviren.player.view.binder.model.CustomActionBottomSheetAppearanceDto
import com.talviren.player.view.binder.model.OptionalAction
import com.talviren.player.view.extension.isSpeedOptionSelected
import com.talviren.player.view.extension.setAppearance
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

internal class CustomActionsBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * These views are looked up on first access and then cached; they are only read from
     * onViewCreated, once the fragment's view exists.
     */
    private val titleTextView: TextView? by lazy {
        view?.findViewById(R.id.view_custom_action_title_textview)
    }
    private val closeButton: MaterialButton? by lazy {
        view?.findViewById(R.id.view_custom_action_close_button)
    }
    private val customActionsList: ListView? by lazy {
        view?.findViewById(R.id.view_custom_actions_list)
    }

    /**
     * These four have no defaults and are never restored from saved state, so the caller sets all
     * of them before showing; title doubles as the check for whether that happened.
     */
    lateinit var title: String
    lateinit var customActions: List<OptionalAction.Custom>
    lateinit var onSelectedAction: (OptionalAction.Custom) -> Unit
    lateinit var appearance: CustomActionBottomSheetAppearanceDto

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener runs once the dialog is on screen, when Material's design_bottom_sheet
            // container exists; forcing STATE_EXPANDED opens the sheet at full height instead of
            // at its collapsed peek height.
            setOnShowListener { dialog ->
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                ) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.view_player_custom_actions_bottom_sheet,
            container,
            false,
        )
    }

    /**
     * This is called while the dialog is built, so the theme from appearance applies only when the
     * caller set it beforehand; otherwise the fragment's default theme is used.
     */
    override fun getTheme(): Int {
        return if (::appearance.isInitialized) appearance.bottomSheetAppearanceRes else super.getTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Properties are set by the caller, not restored from a Bundle, so a fragment recreated by
        // the system (e.g. after process death) has none of them and closes; onViewCreated then
        // skips reading them.
        if (!::title.isInitialized) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::title.isInitialized) {
            return
        }
        titleTextView?.text = title
        titleTextView?.setAppearance(appearance.bottomSheetTitleAppearanceRes)

        // Reads buttonTextStyle from the close button's style resource; if that style has no such
        // attribute, the library's default button text style is applied instead.
        with(
            requireContext().obtainStyledAttributes(
                appearance.closeButtonAppearanceRes,
                intArrayOf(R.attr.buttonTextStyle),
            ),
        ) {
            closeButton?.setAppearance(
                getResourceId(
                    R.styleable.CustomActionBottomSheetDialogButton_buttonTextStyle,
                    R.style.CustomActionBottomSheetDialog_Appearance_Button_TextStyle,
                ),
            )
            // Frees the TypedArray, so it must come after every read from it.
            recycle()
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
        customActionsList?.adapter = CustomActionListAdapter(
            layoutInflater,
            appearance.actionAppearanceRes,
            customActions,
        )
        // findViewWithTag searches only the row views the ListView currently holds, so if the
        // checked row is not among them nothing is unchecked; the callback still gets the action
        // at the tapped position.
        customActionsList?.setOnItemClickListener { _, selectedView, position, _ ->
            val currentCheckedView = customActionsList?.findViewWithTag<View>(CHECKED_ACTION)
            onSelectedAction(currentCheckedView, selectedView, customActions[position])
            dismiss()
        }

        customActionsList?.divider = ColorDrawable(appearance.actionDividerColor)
        customActionsList?.dividerHeight =
            resources.getDimensionPixelSize(R.dimen.view_bottom_sheet_dialog_divider_size)
    }

    /**
     * Moves the check from the old row to the new one before calling the caller's callback; when
     * no row is tagged as checked, only the tapped row changes.
     */
    private fun onSelectedAction(
        currentCheckedView: View?,
        selectedView: View,
        selectedAction: OptionalAction.Custom,
    ) {
        currentCheckedView?.uncheck()
        selectedView.check()
        onSelectedAction.invoke(selectedAction)
    }

    /**
     * check and uncheck keep a row's tag in step with its CheckBox, because the click handler
     * finds the selected row by its tag, not by the CheckBox state.
     */
    private fun View.uncheck() {
        findViewById<CheckBox>(R.id.custom_action_checkbox)?.isChecked = false
        tag = UNCHECK_ACTION
    }

    private fun View.check() {
        findViewById<CheckBox>(R.id.custom_action_checkbox)?.isChecked = true
        tag = CHECKED_ACTION
    }

    private fun <T : View> BottomSheetDialog.bind(id: Int): Lazy<T?> =
        lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

    /**
     * Backs the list with one row per custom action; item ids are the positions themselves.
     */
    @Suppress("SameParameterValue")
    private class CustomActionListAdapter(
        private val layoutInflater: LayoutInflater,
        @StyleRes private val customActionAppearanceRes: Int,
        private val customActions: List<OptionalAction.Custom>,
    ) : BaseAdapter() {

        override fun getCount(): Int = customActions.size

        override fun getItem(position: Int): Any = customActions[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = true

        @SuppressLint("ResourceType")
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup?,
        ): View {
            // Reuses a recycled row when the ListView offers one; every field below is reset for
            // the new position, so nothing carries over from the row's previous action.
            val view =
                convertView ?: layoutInflater.inflate(
                    R.layout.item_view_speed_checkedtextview,
                    parent,
                    false,
                )
            val label: TextView? = view.findViewById(R.id.custom_action_label)
            val checkBox: CheckBox? = view.findViewById(R.id.custom_action_checkbox)
            // Indexes in the returned TypedArray follow the order of this array, so the
            // R.styleable constants used below must match that order: checkMark, checkMarkTint,
            // checkedTextStyle.
            with(
                view.context.obtainStyledAttributes(
                    customActionAppearanceRes,
                    intArrayOf(
                        android.R.attr.checkMark,
                        android.R.attr.checkMarkTint,
                        R.attr.checkedTextStyle,
                    ),
                ),
            ) {
                label?.text = customActions[position].label
                checkBox?.isChecked = customActions[position].isSpeedOptionSelected()
                // The tag mirrors the initial check state so that the click handler can find the
                // preselected row with findViewWithTag.
                view.tag = when (customActions[position].isSpeedOptionSelected()) {
                    true -> CHECKED_ACTION
                    false -> UNCHECK_ACTION
                }
                label?.setAppearance(
                    getResourceId(
                        R.styleable.CustomActionsCheckedTextView_checkedTextStyle,
                        R.style.CustomActionBottomSheetDialog_Appearance_CheckedTextView_TextStyle,
                    ),
                )
                checkBox?.setButtonDrawable(
                    getDrawable(R.styleable.CustomActionsCheckedTextView_android_checkMark),
                )
                checkBox?.buttonTintList = getColorStateList(
                    R.styleable.CustomActionsCheckedTextView_android_checkMarkTint,
                )
                recycle()
            }
            return view
        }

        override fun areAllItemsEnabled(): Boolean = true

        override fun isEnabled(position: Int): Boolean = true

        override fun isEmpty(): Boolean = customActions.isEmpty()
    }

    /**
     * These are the tag values that mark a row as checked or unchecked; only CHECKED_ACTION is
     * ever searched for.
     */
    companion object {
        const val UNCHECK_ACTION = ""
        const val CHECKED_ACTION = "checked"
    }
}
