/*
 * A card that switches between a static label (presentation mode) and an editable search field
 * with a clear button (edition mode). The starting mode and the hint come from XML attributes, and
 * the hint is copied into both the label and the field. While the card is attached to a window,
 * every text change is forwarded to onTextChanged and sets the clear button's visibility. The
 * watcher is removed on detach, so changes made while detached are not reported. Keyboard and
 * click behaviour go through extension functions.
 */
package com.talviren.radio.francebleu.android.present.view.component

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.card.MaterialCardView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ComponentShowSearchBinding
import com.talviren.radio.francebleu.android.present.util.extension.disableClick
import com.talviren.radio.francebleu.android.present.util.extension.enableClick
import com.talviren.radio.francebleu.android.present.util.extension.hideKeyboard
import com.talviren.radio.francebleu.android.present.util.extension.showKeyboard

class SearchComponent @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(
    context,
    set,
    defStyle
) {
    companion object {
        /**
         * These values match the integers read from the mode attribute in init.
         */
        private const val MODE_PRESENTATION = 0
        private const val MODE_EDITION = 1
    }

    private val binding: ComponentShowSearchBinding =
        ComponentShowSearchBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until a mode is first applied, so the first call to presentationMode or editionMode
     * always runs its body.
     */
    private var currentMode: Int? = null

    /**
     * Receives the field's whole text after each change, but only while the view is attached.
     */
    var onTextChanged: ((CharSequence) -> Unit)? = null

    init {
        val array = context.theme
            .obtainStyledAttributes(set, R.styleable.SearchComponent, defStyle, 0)
        try {
            // A missing attribute means presentation mode. Any other integer applies neither mode,
            // so the child views keep their layout visibility and currentMode stays null.
            when (array.getInteger(R.styleable.SearchComponent_mode, MODE_PRESENTATION)) {
                MODE_PRESENTATION ->
                    presentationMode()
                MODE_EDITION ->
                    editionMode()
            }
            array.getString(R.styleable.SearchComponent_android_hint)?.let {
                updateHint(it)
            }
        } finally {
            // The array is recycled in finally, so it is released even if reading an attribute
            // throws.
            array.recycle()
        }

        // Radius and elevation are set after the superclass constructor, so they replace any
        // values given in XML.
        radius = resources.getDimensionPixelSize(R.dimen.card_corner_radius_4dp)
            .toFloat()
        cardElevation = resources.getDimension(R.dimen.card_elevation_8dp)

        with(binding) {
            searchEdit.setRawInputType(InputType.TYPE_CLASS_TEXT)
            // ON CLEAR CLICKED
            searchClear.setOnClickListener {
                // Clearing goes through setText, so the watcher sees empty text, reports it and
                // hides the clear button.
                searchEdit.setText(null)
            }
        }
    }

    fun updateHint(text: String?) = binding.run {
        searchEdit.hint = text
        searchLabel.text = text
    }

    /**
     * textWatcher is declared after init, so it is initialized later, but it is first used on
     * attach, which happens after construction.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s)
            // Visibility follows the field's total length, not the number of characters inserted
            // by this change.
            binding.searchClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }

        override fun afterTextChanged(s: Editable) = Unit
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding on attach and removing on detach keep one registration per attachment, so
        // re-attaching does not add the watcher twice.
        binding.searchEdit.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.searchEdit.removeTextChangedListener(textWatcher)
    }

    fun presentationMode() {
        // Presentation mode makes the card clickable through enableClick and removes the field and
        // clear button from layout.
        if (currentMode != MODE_PRESENTATION) {
            enableClick()
            currentMode = MODE_PRESENTATION
            binding.searchLabel.visibility = View.VISIBLE
            binding.searchClear.visibility = View.GONE
            binding.searchEdit.visibility = View.GONE
        }
    }

    fun editionMode() {
        // Repeated calls return early, so calling this again does not reset the clear button
        // visibility the watcher has set.
        if (currentMode != MODE_EDITION) {
            disableClick()
            currentMode = MODE_EDITION
            binding.searchLabel.visibility = View.GONE
            // INVISIBLE keeps the button's space in layout, unlike the GONE used in presentation
            // mode.
            binding.searchClear.visibility = View.INVISIBLE
            binding.searchEdit.visibility = View.VISIBLE
        }
    }

    fun showKeyboard() = binding.searchEdit.showKeyboard()
    fun hideKeyboard() = binding.searchEdit.hideKeyboard()

    /**
     * Forces the button visible whatever the field's text is; the next text change sets it again
     * from the length.
     */
    fun showClearBtn() {
        binding.searchClear.visibility = View.VISIBLE
    }
}
