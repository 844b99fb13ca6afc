/*
 * Loads the horoscope and keeps the horoscope next-article list in step with it, returning null
 * when fetching fails. On failure the list is cleared, so old links are not offered.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.horoscope.model.Horoscope
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class HoroscopeUseCase(private val horoscopeRepository: HoroscopeRepository, private val nextRepository: NextRepository) {
    fun exec(): Horoscope? {
        val result = horoscopeRepository.fetch()
        var horoscope: Horoscope? = null
        // exceptionOrNull is null only for a success, so getOrThrow cannot throw here.
        if (result.exceptionOrNull() == null) {
            horoscope = handleSuccess(result.getOrThrow())
        } else {
            nextRepository.clear(ArticleContext.HOROSCOPE)
        }

        return horoscope
    }

    private fun handleSuccess(data: Horoscope): Horoscope {
        // The stored links are the articles as fetched, before their covers are rewritten.
        nextRepository.clearAndAppend(ArticleContext.HOROSCOPE, data.articles)
        // Only the first article keeps a cover (the concept's); every audio gets the concept's cover
        val updatedArticles = data.articles.mapIndexed { index, article ->
            val cover = data.concept?.cover
            // With no concept, cover is null, so every article and audio ends up without a cover.
            // Articles without audio keep audio null.
            val audio = article.audio?.copy(cover = cover)
            when (index) {
                0 -> article.copy(cover = cover, audio = audio)
                else -> article.copy(cover = null, audio = audio)
            }
        }
        return data.copy(articles = updatedArticles)
    }
}
