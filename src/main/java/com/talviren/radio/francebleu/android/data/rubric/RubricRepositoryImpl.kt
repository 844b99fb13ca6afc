/*
 * Exposes rubrics to the domain layer by passing each call straight to the injected datastore,
 * with no caching or transformation.
 */
package com.talviren.radio.francebleu.android.data.rubric

import com.talviren.radio.francebleu.android.data.rubric.datastore.RubricDatastore
import com.talviren.radio.francebleu.android.domain.rubric.RubricRepository
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric

class RubricRepositoryImpl(
    private val rubricDatastore: RubricDatastore
) : RubricRepository {

    /**
     * This runs synchronously, and ConnectionException or DataException from the API datasource
     * reach the caller unchanged.
     */
    override fun list(): List<Rubric> = rubricDatastore.list()
}
