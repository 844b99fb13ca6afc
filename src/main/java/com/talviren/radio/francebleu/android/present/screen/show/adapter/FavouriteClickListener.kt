/*
 * Callback with no arguments, invoked when a favourite row is clicked.
 */
package com.talviren.radio.francebleu.android.present.screen.show.adapter

interface FavouriteClickListener {
    fun onClick()
}
