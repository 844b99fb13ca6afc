/*
 * Gives any Context a layoutInflater property, built through LayoutInflater.from on each read.
 */
package com.talviren.radio.francebleu.android.design.extension

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater get() {
    return LayoutInflater.from(this)
}
