/*
 * Gets a LayoutInflater from this Context each time the property is read.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
