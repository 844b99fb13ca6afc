/*
 * Copies a cruiser API taxonomy field by field into a TaxonomyDto with the same id; the source
 * name becomes the title.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.radio.francebleu.android.domain.actuality.model.TaxonomyDto

class CruiserTaxonomyMapper {

    fun transform(taxonomy: Taxonomy): TaxonomyDto =
        TaxonomyDto(id = taxonomy.id).apply {
            title = taxonomy.name
            path = taxonomy.path
            type = taxonomy.type
            description = taxonomy.description
            mainImage = taxonomy.mainImage
        }
}
