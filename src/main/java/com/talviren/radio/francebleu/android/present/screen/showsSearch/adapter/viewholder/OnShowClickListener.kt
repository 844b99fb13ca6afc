/*
 * Callbacks raised by a show card: opening a show, and the favourite button reporting the show's
 * id and title.
 */
package com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder

import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi

interface OnShowClickListener {
    fun onShowClick(show: ShowUi)
    fun onFavouriteClick(id: String?, title: String?)
}
