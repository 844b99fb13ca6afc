/*
 * Contract for a set of favourite ids: a membership check, a full listing, and insert and remove
 * calls that each return a Boolean.
 */
package com.talviren.radio.francebleu.android.domain.favorite

interface FavoriteRepository {
    fun isFavorite(id: String): Boolean
    fun allFavorites(): List<String>
    fun insertFavorite(id: String): Boolean
    fun removeFavorite(id: String): Boolean
}
