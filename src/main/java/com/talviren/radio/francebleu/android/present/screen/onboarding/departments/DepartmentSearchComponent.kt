/*
 * A search bar view that inflates its own layout, passes each text change to an optional callback
 * and offers a clear button. The text watcher is added only while the view is attached to a window
 * and removed on detach. Text changes made while detached therefore reach no callback. Clearing
 * the field goes through that same watcher, so the host gets the empty text before the close
 * callback runs.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.departments

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isGone

import com.talviren.radio.francebleu.android.present.databinding.ComponentBoardingSearchBinding
import com.talviren.radio.francebleu.android.present.util.extension.hideKeyboard

class DepartmentSearchComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing `this` as parent attaches the inflated layout directly inside this FrameLayout.
     */
    private val binding = ComponentBoardingSearchBinding.inflate(LayoutInflater.from(context), this)

    private val textWatcher = object : TextWatcher {

        // This is the only watcher method that forwards anything; the host gets the full current
        // text, not the changed range.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Both callbacks are set by the host; while null, the matching event is dropped.
     */
    var onTextChanged: ((CharSequence) -> Unit)? = null
    var onCloseButtonClick: (() -> Unit)? = null

    init {
        binding.apply {
            // Raw input type changes what the keyboard offers without changing how the field shows
            // its text.
            searchEdit.setRawInputType(InputType.TYPE_CLASS_TEXT)
            searchClear.setOnClickListener {
                // When attached, nulling the text fires the watcher, so onTextChanged gets empty
                // text before onCloseButtonClick.
                searchEdit.text = null
                onCloseButtonClick?.invoke()
            }
            // Forwards focus changes of the search field to this component's own listener
            searchEdit.setOnFocusChangeListener { view, hasFocus ->
                onFocusChangeListener?.onFocusChange(view, hasFocus)
            }
        }
    }

    fun showCross(visible: Boolean) {
        // Hidden means GONE rather than INVISIBLE, so the cross gives up its space in the layout.
        binding.searchClear.isGone = !visible
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairing add here with remove on detach keeps the watcher from being registered twice
        // across reattachments.
        binding.searchEdit.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.searchEdit.removeTextChangedListener(textWatcher)
    }

    fun hideKeyboard() {
        binding.searchEdit.hideKeyboard()
    }
}
