/*
 * Translates between the app's two station enums and turns a live-station response into domain
 * StationDetails. fromId finds a FranceBleuStation by its id string, and the two when blocks
 * convert between FranceBleuStation and RadioStation, one constant for one. map walks the
 * response's stations and logs and drops any entry missing an id, a first line or a stream url, or
 * whose id matches no FranceBleuStation. It joins each remaining entry with the LocalStationEntity
 * of the same station id to fill in cities, department code and site id. The only state is the
 * TimberProvider used for error logging.
 */
package com.talviren.radio.francebleu.android.data.station.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.response.live.TalviRenResponse
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation.*
import com.talviren.radio.francebleu.android.data.station.model.LocalStationEntity
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

class RadioStationMapper(private val timberProvider: TimberProvider) {

    /**
     * Scans every enum constant and compares the id string exactly, returning the first match or
     * null when none matches. Both callers treat null as a station they cannot handle.
     */
    fun fromId(stationId: String): FranceBleuStation? =
        FranceBleuStation.entries.find { it.id == stationId }

    /**
     * The when has no else branch, so adding a RadioStation constant stops compilation until it is
     * mapped here. CHANSON_FRANCAISE is the one target without the FRANCE_BLEU_ prefix.
     */
    fun mapToFranceBleu(radioStation: RadioStation): FranceBleuStation {
        return when (radioStation) {
            RadioStation.RCFM -> FRANCE_BLEU_RCFM
            RadioStation.ALSACE -> FRANCE_BLEU_ALSACE
            RadioStation.ARMORIQUE -> FRANCE_BLEU_ARMORIQUE
            RadioStation.AUXERRE -> FRANCE_BLEU_AUXERRE
            RadioStation.BEARN -> FRANCE_BLEU_BEARN
            RadioStation.BELFORT_MONTBELIARD -> FRANCE_BLEU_BELFORT_MONTBELIARD
            RadioStation.BERRY -> FRANCE_BLEU_BERRY
            RadioStation.BESANCON -> FRANCE_BLEU_BESANCON
            RadioStation.BOURGOGNE -> FRANCE_BLEU_BOURGOGNE
            RadioStation.BREIZH_IZEL -> FRANCE_BLEU_BREIZH_IZEL
            RadioStation.CHAMPAGNE_ARDENNE -> FRANCE_BLEU_CHAMPAGNE_ARDENNE
            RadioStation.COTENTIN -> FRANCE_BLEU_COTENTIN

            RadioStation.CREUSE -> FRANCE_BLEU_CREUSE
            RadioStation.DROME_ARDECHE -> FRANCE_BLEU_DROME_ARDECHE
            RadioStation.GARD_LOZERE -> FRANCE_BLEU_GARD_LOZERE
            RadioStation.GASCOGNE -> FRANCE_BLEU_GASCOGNE
            RadioStation.GIRONDE -> FRANCE_BLEU_GIRONDE
            RadioStation.HERAULT -> FRANCE_BLEU_HERAULT
            RadioStation.ISERE -> FRANCE_BLEU_ISERE
            RadioStation.LA_ROCHELLE -> FRANCE_BLEU_LA_ROCHELLE
            RadioStation.LIMOUSIN -> FRANCE_BLEU_LIMOUSIN
            RadioStation.LOIRE_OCEAN -> FRANCE_BLEU_LOIRE_OCEAN

            RadioStation.SUD_LORRAINE -> FRANCE_BLEU_SUD_LORRAINE
            RadioStation.MAYENNE -> FRANCE_BLEU_MAYENNE
            RadioStation.NORD -> FRANCE_BLEU_NORD
            RadioStation.NORMANDIE_CALVADOS_ORNE -> FRANCE_BLEU_NORMANDIE_CALVADOS_ORNE
            RadioStation.NORMANDIE_SEINE_MARITIME_EURE ->
                FRANCE_BLEU_NORMANDIE_SEINE_MARITIME_EURE
            RadioStation.ORLEANS -> FRANCE_BLEU_ORLEANS

            RadioStation.PAYS_D_AUVERGNE -> FRANCE_BLEU_PAYS_D_AUVERGNE
            RadioStation.PAYS_BASQUE -> FRANCE_BLEU_PAYS_BASQUE
            RadioStation.PAYS_DE_SAVOIE -> FRANCE_BLEU_PAYS_DE_SAVOIE
            RadioStation.PERIGORD -> FRANCE_BLEU_PERIGORD
            RadioStation.PICARDIE -> FRANCE_BLEU_PICARDIE
            RadioStation.PROVENCE -> FRANCE_BLEU_PROVENCE

            RadioStation.ROUSSILLON -> FRANCE_BLEU_ROUSSILLON
            RadioStation.TOURAINE -> FRANCE_BLEU_TOURAINE
            RadioStation.VAUCLUSE -> FRANCE_BLEU_VAUCLUSE
            RadioStation.AZUR -> FRANCE_BLEU_AZUR
            RadioStation.LORRAINE_NORD -> FRANCE_BLEU_LORRAINE_NORD
            RadioStation.POITOU -> FRANCE_BLEU_POITOU
            RadioStation.PARIS_REGION -> FRANCE_BLEU_PARIS_REGION

            RadioStation.ELSASS -> FRANCE_BLEU_ELSASS
            RadioStation.MAINE -> FRANCE_BLEU_MAINE
            RadioStation.TOULOUSE -> FRANCE_BLEU_TOULOUSE
            RadioStation.SAINT_ETIENNE_LOIRE -> FRANCE_BLEU_SAINT_ETIENNE_LOIRE
            RadioStation.CHANSON_FRANCAISE -> CHANSON_FRANCAISE
        }
    }

    /**
     * Mirrors mapToFranceBleu, and the same exhaustiveness applies to FranceBleuStation. Keeping
     * both blocks in step makes a round trip such as RadioStation.NORD -> FRANCE_BLEU_NORD ->
     * RadioStation.NORD return the value it started with.
     */
    fun toRadioStation(radioStationId: FranceBleuStation): RadioStation = when (radioStationId) {
        FRANCE_BLEU_RCFM -> RadioStation.RCFM
        FRANCE_BLEU_ALSACE -> RadioStation.ALSACE
        FRANCE_BLEU_ARMORIQUE -> RadioStation.ARMORIQUE
        FRANCE_BLEU_AUXERRE -> RadioStation.AUXERRE
        FRANCE_BLEU_BEARN -> RadioStation.BEARN
        FRANCE_BLEU_BELFORT_MONTBELIARD -> RadioStation.BELFORT_MONTBELIARD
        FRANCE_BLEU_BERRY -> RadioStation.BERRY
        FRANCE_BLEU_BESANCON -> RadioStation.BESANCON
        FRANCE_BLEU_BOURGOGNE -> RadioStation.BOURGOGNE
        FRANCE_BLEU_BREIZH_IZEL -> RadioStation.BREIZH_IZEL
        FRANCE_BLEU_CHAMPAGNE_ARDENNE -> RadioStation.CHAMPAGNE_ARDENNE
        FRANCE_BLEU_COTENTIN -> RadioStation.COTENTIN

        FRANCE_BLEU_CREUSE -> RadioStation.CREUSE
        FRANCE_BLEU_DROME_ARDECHE -> RadioStation.DROME_ARDECHE
        FRANCE_BLEU_GARD_LOZERE -> RadioStation.GARD_LOZERE
        FRANCE_BLEU_GASCOGNE -> RadioStation.GASCOGNE
        FRANCE_BLEU_GIRONDE -> RadioStation.GIRONDE
        FRANCE_BLEU_HERAULT -> RadioStation.HERAULT
        FRANCE_BLEU_ISERE -> RadioStation.ISERE
        FRANCE_BLEU_LA_ROCHELLE -> RadioStation.LA_ROCHELLE
        FRANCE_BLEU_LIMOUSIN -> RadioStation.LIMOUSIN
        FRANCE_BLEU_LOIRE_OCEAN -> RadioStation.LOIRE_OCEAN

        FRANCE_BLEU_SUD_LORRAINE -> RadioStation.SUD_LORRAINE
        FRANCE_BLEU_MAYENNE -> RadioStation.MAYENNE
        FRANCE_BLEU_NORD -> RadioStation.NORD
        FRANCE_BLEU_NORMANDIE_CALVADOS_ORNE -> RadioStation.NORMANDIE_CALVADOS_ORNE
        FRANCE_BLEU_NORMANDIE_SEINE_MARITIME_EURE ->
            RadioStation.NORMANDIE_SEINE_MARITIME_EURE
        FRANCE_BLEU_ORLEANS -> RadioStation.ORLEANS

        FRANCE_BLEU_PAYS_D_AUVERGNE -> RadioStation.PAYS_D_AUVERGNE
        FRANCE_BLEU_PAYS_BASQUE -> RadioStation.PAYS_BASQUE
        FRANCE_BLEU_PAYS_DE_SAVOIE -> RadioStation.PAYS_DE_SAVOIE
        FRANCE_BLEU_PERIGORD -> RadioStation.PERIGORD
        FRANCE_BLEU_PICARDIE -> RadioStation.PICARDIE
        FRANCE_BLEU_PROVENCE -> RadioStation.PROVENCE

        FRANCE_BLEU_ROUSSILLON -> RadioStation.ROUSSILLON
        FRANCE_BLEU_TOURAINE -> RadioStation.TOURAINE
        FRANCE_BLEU_VAUCLUSE -> RadioStation.VAUCLUSE
        FRANCE_BLEU_AZUR -> RadioStation.AZUR
        FRANCE_BLEU_LORRAINE_NORD -> RadioStation.LORRAINE_NORD
        FRANCE_BLEU_POITOU -> RadioStation.POITOU
        FRANCE_BLEU_PARIS_REGION -> RadioStation.PARIS_REGION

        FRANCE_BLEU_ELSASS -> RadioStation.ELSASS
        FRANCE_BLEU_MAINE -> RadioStation.MAINE
        FRANCE_BLEU_TOULOUSE -> RadioStation.TOULOUSE
        FRANCE_BLEU_SAINT_ETIENNE_LOIRE -> RadioStation.SAINT_ETIENNE_LOIRE
        CHANSON_FRANCAISE -> RadioStation.CHANSON_FRANCAISE
    }

    /**
     * The output keeps the response order with the skipped entries removed. localStations must
     * hold an entity for each known station the response contains, because the lookup below uses
     * first.
     */
    fun map(
        external: TalviRenResponse,
        localStations: List<LocalStationEntity>
    ): List<StationDetails> {
        // A missing stations list gives an empty result rather than an error.
        val stations = external.stations ?: return emptyList()

        return stations.mapNotNull { station ->
            if (station.id == null ||
                station.firstLine == null ||
                station.audioLiveStream?.url == null
            ) {
                // A station missing id, name (firstLine) or stream url is logged and skipped rather than
                // failing the whole list.
                timberProvider.e(RequireFieldNullException("Live station field null : $this"))
                null
            } else {
                // The null check above is what keeps these !! from throwing. The id must still
                // match a FranceBleuStation, so an id the enum does not list is logged and the
                // entry is dropped.
                val franceBleuAppStation = fromId(station.id!!)
                if (franceBleuAppStation == null) {
                    timberProvider.e(
                        RequireFieldNullException("Unknown station : $this")
                    )
                    null
                } else {
                    // first throws NoSuchElementException when no local entity has this station
                    // id, which ends the whole map call instead of skipping one entry. With
                    // duplicate entities, the earliest in the list wins.
                    val local =
                        localStations.first { it.stationId == franceBleuAppStation.id }
                    // id is taken from the response, and it equals franceBleuAppStation.id because
                    // fromId matched on it. cities is joined with the default ", " separator, so
                    // ["Nancy", "Toul"] becomes "Nancy, Toul".
                    StationDetails(
                        id = station.id!!,
                        radioStation = toRadioStation(franceBleuAppStation),
                        title = station.firstLine!!,
                        cities = local.citiesNames.joinToString(),
                        departmentCode = local.departmentCode,
                        atSiteId = local.atSiteId
                    )
                }
            }
        }
    }
}
