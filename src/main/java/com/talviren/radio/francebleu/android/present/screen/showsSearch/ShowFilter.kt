/*
 * Narrows a resource of shows to those whose title or authors contain the filter text, and returns
 * null whenever there is no new result to emit.
 */
package com.talviren.radio.francebleu.android.present.screen.showsSearch

import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.util.Resource
import com.talviren.radio.francebleu.android.present.util.extension.containsCharacters

class ShowFilter {

    fun execute(
        filter: CharSequence,
        resource: Resource<List<ShowUi>>?,
        previous: Resource<List<ShowUi>>?
    ): Resource<List<ShowUi>>? {

        // An empty filter passes the resource through unchanged, even when it is null.
        if (filter.isEmpty()) {
            return resource
        }

        if (resource != null) {
            resource.data?.let { shows ->
                val filteredShows = shows.filter {
                    it.title.containsCharacters(filter) || it.authors.containsCharacters(filter)
                }

                return if (filteredShows.isEmpty()) {
                    // An empty match is always returned, even if the previous result was also
                    // empty.
                    Resource.Success(filteredShows)
                } else {
                    // Only emit a new result when it differs from the previously known one
                    if (previous != null && previous.data != null && previous.data != filteredShows) {
                        // Emitted only when previous holds data that differs, so a null previous
                        // yields null.
                        Resource.Success(arrayListOf<ShowUi>().also { it.addAll(filteredShows) })
                    } else {
                        null
                    }
                }
            }
        }

        // A null resource or a resource without data gives null.
        return null
    }

}
