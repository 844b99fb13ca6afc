/*
 * Displays an error as a vertical stack of an optional heading, a message and an optional action
 * button. setConfig copies an ErrorProperty into the bound views, resolving each TextProperty
 * through getString into literal text, a string resource or a plural.
 */
package com.talviren.radio.francebleu.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.talviren.radio.francebleu.android.databinding.ViewErrorBinding
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.util.extension.accessibilityHeading

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent adds the layout's views directly under this view, so they follow the
     * orientation and gravity set in init.
     */
    private val binding =
        ViewErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        binding.errorTitle.accessibilityHeading()
    }

    fun setConfig(config: ErrorProperty) = with(config) {
        // A null title sets null text on the heading; the heading view itself stays visible.
        binding.errorTitle.text = title?.let { getString(it) }
        binding.errorMessage.text = getString(message)

        val action = config.action
        if (action == null) {
            binding.errorActionButton.visibility = View.GONE
        } else {
            binding.errorActionButton.visibility = View.VISIBLE
            binding.errorActionButton.text = getString(action)
        }

        // The listener is set on every call and reads onActionClick from the config just given, so
        // a later setConfig replaces the callback; a null callback makes a click do nothing.
        binding.errorActionButton.setOnClickListener {
            onActionClick?.invoke()
        }
    }

    private fun getString(property: TextProperty): String = when (property) {
        is TextProperty.Char -> property.text
        is TextProperty.Res -> resources.getString(property.stringResId)
        is TextProperty.Plural -> resources.getQuantityString(property.pluralsRes, property.count)
    }
}
