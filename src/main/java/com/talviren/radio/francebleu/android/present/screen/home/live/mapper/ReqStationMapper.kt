/*
 * Maps a ReqStation value to Android drawable resource ids for two kinds of artwork: a station
 * icon and a local-area icon. Both functions are plain lookups with no shared state, so they can
 * be called in any order. Each returns 0 for a value it does not list, and Android never assigns 0
 * as a resource id, so a caller should treat 0 as "no icon" rather than pass it to a resource
 * lookup, which would fail. The two tables differ, so a station can have a station icon but no
 * local-area icon, as FRANCE_BLEU_AUXERRE and FRANCE_BLEU_RCFM do.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.mapper

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.android.cruiserapi.common.request.ReqStation.*
import com.talviren.radio.francebleu.android.present.R

/**
 * Returns the station icon resource id by matching the receiver against the listed values, and any
 * value not listed falls through to the trailing else and yields 0. A ReqStation value added
 * elsewhere therefore compiles without any change to this table, and that station gets 0 until a
 * branch is added here.
 */
fun ReqStation.toStationIcon(): Int =
    when (this) {
        FRANCE_BLEU_RCFM -> R.drawable.france_bleu_rcfm
        FRANCE_BLEU_ALSACE -> R.drawable.france_bleu_alsace
        FRANCE_BLEU_ARMORIQUE -> R.drawable.france_bleu_armorique
        FRANCE_BLEU_AUXERRE -> R.drawable.france_bleu_auxerre
        FRANCE_BLEU_BEARN -> R.drawable.france_bleu_bearn_bigorre
        FRANCE_BLEU_BELFORT_MONTBELIARD -> R.drawable.france_bleu_belfort_montbeliard
        FRANCE_BLEU_BERRY -> R.drawable.france_bleu_berry
        FRANCE_BLEU_BESANÇON -> R.drawable.france_bleu_besacon
        FRANCE_BLEU_BOURGOGNE -> R.drawable.france_bleu_bourgogne
        FRANCE_BLEU_BREIZH_IZEL -> R.drawable.france_bleu_breizh_izel
        FRANCE_BLEU_CHAMPAGNE_ARDENNE -> R.drawable.france_bleu_champagne_ardenne
        FRANCE_BLEU_COTENTIN -> R.drawable.france_bleu_cotentin
        FRANCE_BLEU_CREUSE -> R.drawable.france_bleu_creuse
        FRANCE_BLEU_DROME_ARDECHE -> R.drawable.france_bleu_drome_ardeche
        FRANCE_BLEU_GARD_LOZERE -> R.drawable.france_bleu_gard_lozere
        FRANCE_BLEU_GASCOGNE -> R.drawable.france_bleu_gascogne
        FRANCE_BLEU_GIRONDE -> R.drawable.france_bleu_gironde
        FRANCE_BLEU_HERAULT -> R.drawable.france_bleu_herault
        FRANCE_BLEU_ISERE -> R.drawable.france_bleu_isere
        FRANCE_BLEU_LA_ROCHELLE -> R.drawable.france_bleu_la_rochelle
        FRANCE_BLEU_LIMOUSIN -> R.drawable.france_bleu_limousin
        FRANCE_BLEU_LOIRE_OCEAN -> R.drawable.france_bleu_loire_ocean
        FRANCE_BLEU_SUD_LORRAINE -> R.drawable.france_bleu_sud_lorraine
        FRANCE_BLEU_MAYENNE -> R.drawable.france_bleu_mayenne
        FRANCE_BLEU_NORD -> R.drawable.france_bleu_nord
        // Both Normandie values share one station icon, but toLocaleIcon gives each its own local
        // drawable, so the two stations differ only in their local-area icon.
        FRANCE_BLEU_NORMANDIE_CALVADOS_ORNE,
        FRANCE_BLEU_NORMANDIE_SEINE_MARITIME_EURE,
        -> R.drawable.france_bleu_normandie
        FRANCE_BLEU_ORLEANS -> R.drawable.france_bleu_orleans
        FRANCE_BLEU_PAYS_D_AUVERGNE -> R.drawable.france_bleu_pays_auvergne
        FRANCE_BLEU_PAYS_BASQUE -> R.drawable.france_bleu_pays_basque
        FRANCE_BLEU_PAYS_DE_SAVOIE -> R.drawable.france_bleu_pays_savoie
        FRANCE_BLEU_PERIGORD -> R.drawable.france_bleu_perigord
        FRANCE_BLEU_PICARDIE -> R.drawable.france_bleu_picardie
        FRANCE_BLEU_PROVENCE -> R.drawable.france_bleu_provence
        FRANCE_BLEU_TOULOUSE -> R.drawable.france_bleu_occitanie
        FRANCE_BLEU_ROUSSILLON -> R.drawable.france_bleu_roussillon
        FRANCE_BLEU_TOURAINE -> R.drawable.france_bleu_touraine
        FRANCE_BLEU_VAUCLUSE -> R.drawable.france_bleu_vaucluse
        FRANCE_BLEU_AZUR -> R.drawable.france_bleu_azur
        FRANCE_BLEU_LORRAINE_NORD -> R.drawable.france_bleu_lorraine_nord
        FRANCE_BLEU_POITOU -> R.drawable.france_bleu_poitou
        FRANCE_BLEU_PARIS_REGION -> R.drawable.france_bleu_paris
        FRANCE_BLEU_ELSASS -> R.drawable.france_bleu_elsass
        FRANCE_BLEU_MAINE -> R.drawable.france_bleu_maine
        FRANCE_BLEU_SAINT_ETIENNE_LOIRE -> R.drawable.france_bleu_saint_etienne_loire
        else -> 0
    }

/**
 * Returns the local-area icon resource id the same way as toStationIcon but from a shorter table,
 * so some values that have a station icon reach the else branch and yield 0, for example
 * FRANCE_BLEU_NORD, FRANCE_BLEU_BERRY or FRANCE_BLEU_POITOU.
 */
fun ReqStation.toLocaleIcon(): Int =
    when (this) {
        FRANCE_BLEU_ALSACE -> R.drawable.locale_alsace
        FRANCE_BLEU_ARMORIQUE -> R.drawable.locale_armorique
        FRANCE_BLEU_BEARN -> R.drawable.locale_bearn_bigorre
        FRANCE_BLEU_BOURGOGNE -> R.drawable.locale_bourgogne
        FRANCE_BLEU_BREIZH_IZEL -> R.drawable.locale_breizh_izel
        FRANCE_BLEU_CHAMPAGNE_ARDENNE -> R.drawable.locale_champagne_ardenne
        FRANCE_BLEU_COTENTIN -> R.drawable.locale_cotentin
        FRANCE_BLEU_GARD_LOZERE -> R.drawable.locale_gard_lozere
        FRANCE_BLEU_GIRONDE -> R.drawable.locale_gironde
        FRANCE_BLEU_HERAULT -> R.drawable.locale_herault
        FRANCE_BLEU_ISERE -> R.drawable.locale_isere
        FRANCE_BLEU_SUD_LORRAINE -> R.drawable.locale_sud_lorraine
        FRANCE_BLEU_NORMANDIE_CALVADOS_ORNE -> R.drawable.locale_normandie_caen
        FRANCE_BLEU_NORMANDIE_SEINE_MARITIME_EURE -> R.drawable.locale_normandie_rouen
        FRANCE_BLEU_ORLEANS -> R.drawable.locale_orleans
        FRANCE_BLEU_PAYS_BASQUE -> R.drawable.locale_pays_basque
        FRANCE_BLEU_PAYS_DE_SAVOIE -> R.drawable.locale_pays_de_savoie
        FRANCE_BLEU_PICARDIE -> R.drawable.locale_picardie
        FRANCE_BLEU_PROVENCE -> R.drawable.locale_provence
        FRANCE_BLEU_TOULOUSE -> R.drawable.locale_occitanie
        FRANCE_BLEU_TOURAINE -> R.drawable.locale_tourraine
        FRANCE_BLEU_VAUCLUSE -> R.drawable.locale_vaucluse
        FRANCE_BLEU_AZUR -> R.drawable.locale_azur
        FRANCE_BLEU_LORRAINE_NORD -> R.drawable.locale_lorraine_nord
        FRANCE_BLEU_PARIS_REGION -> R.drawable.locale_paris
        FRANCE_BLEU_ELSASS -> R.drawable.locale_elsass
        FRANCE_BLEU_MAINE -> R.drawable.locale_maine
        else -> 0
    }
