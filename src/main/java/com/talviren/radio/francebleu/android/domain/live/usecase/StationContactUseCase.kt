/*
 * Resolves a station's phone, mail, Twitter and Facebook contacts from the repository's contact
 * list, matching on a type string and taking the url of the first match. Phone falls back to
 * StationDomain.getPhoneNumber and mail to the station's email, while Twitter and Facebook have no
 * fallback. A null station skips the repository, so phone still asks StationDomain and mail
 * returns null.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase

import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

import javax.inject.Inject

class StationContactUseCase @Inject constructor(
    private val liveNowRepository: LiveNowRepository,
    private val stationDomain: StationDomain
) {

    fun phone(station: BleuStation?): String =
            findContact(station, TYPE_PHONE) ?: stationDomain.getPhoneNumber(station)

    fun twitter(station: BleuStation?): String? = findContact(station, TYPE_TWITTER)

    fun mail(station: BleuStation?): String? =
            findContact(station, TYPE_MAIL) ?: station?.email

    fun facebook(station: BleuStation?): String? = findContact(station, TYPE_FACEBOOK)

    private fun findContact(station: BleuStation?, type: String): String? =
            station?.let {
                liveNowRepository.stationContacts(station.reqStation).find { it.type == type }?.url
            }

    companion object {
        private const val TYPE_PHONE = "phone"
        private const val TYPE_TWITTER = "twitter"
        private const val TYPE_FACEBOOK = "facebook"
        private const val TYPE_MAIL = "mail"
    }
}
