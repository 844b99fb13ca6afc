/*
 * Gives a view binding the context of its root view.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import android.content.Context

import androidx.viewbinding.ViewBinding

inline val ViewBinding.context: Context get() = root.context
