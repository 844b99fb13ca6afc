/*
 * Loads raw highlight entities from the API datasource and converts them into domain rubrics,
 * dropping any entity the mapper rejects.
 */
package com.talviren.radio.francebleu.android.data.rubric.datastore

import com.talviren.radio.francebleu.android.data.rubric.datasource.RubricApiDatasource
import com.talviren.radio.francebleu.android.data.rubric.mapper.RubricMapper
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric

class RubricDatastore(
    private val rubricApiDatasource: RubricApiDatasource,
    private val rubricMapper: RubricMapper
) {

    /**
     * mapNotNull keeps the API order and skips entities that lack an id, title or usable cover;
     * exceptions from the fetch propagate.
     */
    fun list(): List<Rubric> = rubricApiDatasource.getRubrics().mapNotNull { entity ->
        rubricMapper.toRubric(entity)
    }
}
