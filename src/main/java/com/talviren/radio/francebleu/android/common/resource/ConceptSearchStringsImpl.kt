/*
 * Resolves the fixed concept-search texts once at construction and exposes the two variable ones
 * as functions that call ResourcesProvider each time. The interface it implements is
 * ConceptsSearchStrings, with an s after Concept, unlike the class name.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ConceptSearchStringsImpl(
    private val resourcesProvider: ResourcesProvider
) : StringResources.ConceptsSearchStrings {
    override val conceptSearchHint =
        resourcesProvider.getString(R.string.concept_search_hint)
    override val conceptSearchCheck =
        resourcesProvider.getString(R.string.concept_search_check)
    override val conceptSearchNoResultAlert =
        resourcesProvider.getString(R.string.concept_search_no_result_alert)
    override val conceptSearchOneResultAlert =
        resourcesProvider.getString(R.string.concept_search_one_result_alert)

    /**
     * There is no branch on count here: the zero and one cases have their own properties above,
     * and the caller chooses among them.
     */
    override fun conceptSearchMoreResultAlert(count: Int) =
        resourcesProvider.getString(R.string.concept_search_more_result_alert, count)

    override fun conceptSearchEmpty(query: String) =
        resourcesProvider.getString(R.string.concept_search_empty, query)
}
