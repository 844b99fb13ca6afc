/*
 * Defines the two article sources a row can mark, each paired with a small logo drawable resource.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import androidx.annotation.DrawableRes
import com.talviren.radio.francebleu.android.present.R

enum class ArticleSourceUi(@DrawableRes val icon: Int) {
    FRANCE_BLEU(R.drawable.ic_bleu_logo_small),
    FRANCE_TV(R.drawable.ic_ftv_logo_small)
}
