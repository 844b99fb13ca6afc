package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardPlaysProperty
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

/**
 * Wraps one CardPlayProperty per audio in a horizontal grid-margin container.
 */
class CardPlaysPropertyMapper(
    private val cardPlayPropertyMapper: CardPlayPropertyMapper,
) {
    /**
     * Keeps input order, and an empty list gives empty listItems. Each card's lambdas capture
     * their own audio, so callbacks receive the audio that was tapped. currentMediaId and
     * currentPlayer are shared by all cards.
     */
    fun map(
        audios: List<Audio>,
        currentMediaId: String?,
        currentPlayer: IciPlaybackStateCompat?,
        onToListenDetailsRequest: (audio: Audio) -> Unit,
        onToListenPlayRequest: (audio: Audio) -> Unit,
    ): CardPlaysProperty = CardPlaysProperty(
        cardPlayProperties = audios.map { audio ->
            cardPlayPropertyMapper.map(
                audio = audio,
                currentMediaId = currentMediaId,
                currentPlayer = currentPlayer,
                onToListenClick = { onToListenDetailsRequest(audio) },
                onToListenPlayRequest = { onToListenPlayRequest(audio) },
            )
        },
        marginHorizontal = MarginHorizontalProperty.Grid,
    )
}
