/*
 * Callback for taps on link rows in the favorites list.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites

import com.talviren.radio.francebleu.android.present.screen.favorites.model.Link

interface LinkClickListener {
    fun onLinkClick(link: Link)
}
