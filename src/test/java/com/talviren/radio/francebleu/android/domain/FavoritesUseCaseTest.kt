/*
 * Runs the favourite use cases over an in-memory list, so additions, removals and the size limit
 * can be seen directly.
 */
package com.talviren.radio.francebleu.android.domain

import com.talviren.radio.francebleu.android.domain.concept.models.FavoriteAction
import com.talviren.radio.francebleu.android.domain.concept.usecase.HasFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.IsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ToggleFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FavoritesUseCaseTest {

    /**
     * A list, not a set: inserting can add duplicates, and remove drops only the first match.
     */
    private val repository = object : FavoriteRepository {
        val ids = mutableListOf<String>()
        override fun isFavorite(id: String) = id in ids
        override fun allFavorites() = ids.toList()
        override fun insertFavorite(id: String) = ids.add(id)
        override fun removeFavorite(id: String) = ids.remove(id)
    }
    private val toggle = ToggleFavoriteUseCase(repository)

    @Test
    fun toggle_addsThenRemoves() {
        // The list starts empty, so there are no favourites yet.
        assertFalse(HasFavoritesUseCase(repository)())
        // An id not yet stored is inserted and reported as ADDED; the second toggle removes it
        // again.
        assertEquals(FavoriteAction.ADDED, toggle("concept-1"))
        assertTrue(IsFavoriteUseCase(repository)("concept-1"))
        assertTrue(HasFavoritesUseCase(repository)())
        assertEquals(FavoriteAction.REMOVED, toggle("concept-1"))
        assertFalse(IsFavoriteUseCase(repository)("concept-1"))
    }

    @Test
    fun toggle_aboveTheLimit_refusesNewOnesButStillRemoves() {
        // Fills the fake directly with 101 ids, bypassing the use cases.
        repeat(101) { repository.ids += "c$it" }
        assertEquals(FavoriteAction.LIMITED, toggle("new"))
        // LIMITED must leave the repository unchanged.
        assertFalse(repository.isFavorite("new"))
        // Removing an existing id still works while the list is over the limit.
        assertEquals(FavoriteAction.REMOVED, toggle("c0"))
    }
}
