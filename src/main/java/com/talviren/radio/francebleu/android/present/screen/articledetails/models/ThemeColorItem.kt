/*
 * Associates each article theme with a display label, a color resource and an optional fallback
 * drawable, one enum constant per theme. Many themes share a color, so the color alone does not
 * identify a theme, and every constant listed uses the same fallback_ici drawable.
 */
package com.talviren.radio.francebleu.android.present.screen.articleDetails.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.talviren.radio.francebleu.android.present.R

/**
 * Declaration order fixes each constant's ordinal and the order returned by values(), so
 * reordering entries changes both.
 */
enum class ThemeColorItem(
    val id: String,
    @ColorRes val color: Int,
    @DrawableRes val fallbackDrawableId: Int?
) {
    /**
     * UNKNOWN uses its own constant name as its id and shares purple_light with CULTURE and
     * several leisure themes.
     */
    UNKNOWN("UNKNOWN", R.color.purple_light, R.drawable.fallback_ici),
    INFO("Faits divers - Justice", R.color.justice_grey, R.drawable.fallback_ici),
    SOCIETY("Société", R.color.persian_bleu, R.drawable.fallback_ici),
    ECONOMY("Economie - Social", R.color.ocre, R.drawable.fallback_ici),
    POLITIC("Politique", R.color.carmin, R.drawable.fallback_ici),
    EDUCATION("Education", R.color.deep_green, R.drawable.fallback_ici),
    TRANSPORTS("Transport", R.color.dark_grey, R.drawable.fallback_ici),
    ENVIRONMENT("Environnement", R.color.forest_green, R.drawable.fallback_ici),
    AGRICULTURE("Agriculture - Pêche", R.color.rose_red, R.drawable.fallback_ici),
    SCIENCE("Santé - Sciences", R.color.metallic_bleu, R.drawable.fallback_ici),
    UNUSUAL("Insolite", R.color.dark_purple, R.drawable.fallback_ici),
    CULTURE("Culture - Loisirs", R.color.purple_light, R.drawable.fallback_ici),
    PEOPLE("Médias - People", R.color.red_media, R.drawable.fallback_ici),
    METEO("Météo", R.color.meteo_bleu, R.drawable.fallback_ici),
    INTERNATIONAL("International", R.color.charcoal, R.drawable.fallback_ici),
    /**
     * ELECTIONS reuses carmin from POLITIC.
     */
    ELECTIONS("Election", R.color.carmin, R.drawable.fallback_ici),
    /**
     * The sport entries from RUGBY through SPORTS, plus HIPPIQUES, all use orange_clay.
     */
    RUGBY("Rugby", R.color.orange_clay, R.drawable.fallback_ici),
    FOOTBALL("Football", R.color.orange_clay, R.drawable.fallback_ici),
    BASKET("Basket - Handball - Volley", R.color.orange_clay, R.drawable.fallback_ici),
    CYCLISME("Cyclisme", R.color.orange_clay, R.drawable.fallback_ici),
    VOILE("Voile", R.color.orange_clay, R.drawable.fallback_ici),
    SPOSKYRTS("Sport d'hiver - ski - biathlon", R.color.orange_clay, R.drawable.fallback_ici),
    SPORTS("Sports", R.color.orange_clay, R.drawable.fallback_ici),
    MUSIC("Musique", R.color.purple_light, R.drawable.fallback_ici),
    CINEMA("Cinéma", R.color.purple_light, R.drawable.fallback_ici),
    LIVRES("Livres", R.color.purple_light, R.drawable.fallback_ici),
    RANDEZ_VOUS("Rendez-vous", R.color.purple_light, R.drawable.fallback_ici),
    PATRIMOINE("Patrimoine", R.color.purple_light, R.drawable.fallback_ici),
    SPECTACLES("Spectacles", R.color.pink, R.drawable.fallback_ici),
    HUMOR("Humour", R.color.purple_light, R.drawable.fallback_ici),
    EXPOS("Salon - Foires - Expos", R.color.pink, R.drawable.fallback_ici),
    SORTIES("Idées de sorties", R.color.pink, R.drawable.fallback_ici),
    SERIES("Podcasts", R.color.purple_light, R.drawable.fallback_ici),
    SANTE("Bien-être - Santé", R.color.forest_green, R.drawable.fallback_ici),
    FAMILLE("Famille - Enfants", R.color.deep_green, R.drawable.fallback_ici),
    BRICOLAGE("Maison - Bricolage", R.color.deep_green, R.drawable.fallback_ici),
    JARDIN("Jardin", R.color.deep_green, R.drawable.fallback_ici),
    CHASSE("Pêche - chasse", R.color.rose_red, R.drawable.fallback_ici),
    AUTO("Auto - Moto", R.color.ocre, R.drawable.fallback_ici),
    ANIMAUX("Animaux", R.color.rose_red, R.drawable.fallback_ici),
    EVENTS("Evènements", R.color.purple_light, R.drawable.fallback_ici),
    CUISINE("Cuisine", R.color.deep_green, R.drawable.fallback_ici),
    BALADES("Balades - Randonnées", R.color.pink, R.drawable.fallback_ici),
    VOYAGES("Voyages - Vacances", R.color.purple_light, R.drawable.fallback_ici),
    WORK("Emploi - Vie professionnelle", R.color.ocre, R.drawable.fallback_ici),
    JEUX("Jeux", R.color.metallic_bleu, R.drawable.fallback_ici),
    HOROSCOPE("Horoscope", R.color.dark_purple, R.drawable.fallback_ici),
    HIPPIQUES("Pronostics hippiques", R.color.orange_clay, R.drawable.fallback_ici),
    /**
     * There is no trailing semicolon because the enum declares no members after its entries;
     * adding any would require one after this constant.
     */
    CONSEILS_PRATIQUE("Conseils pratiques", R.color.dark_purple, R.drawable.fallback_ici)
}
