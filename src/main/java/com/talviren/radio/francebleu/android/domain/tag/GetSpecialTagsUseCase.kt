/*
 * Holds three fixed tag ids and hands them out: all returns the whole list, and
 * presidentielleTagId returns one of them alone.
 */
package com.talviren.radio.francebleu.android.domain.tag

import javax.inject.Inject

class GetSpecialTagsUseCase @Inject constructor() {

    companion object {
        private const val PRESIDENTIELLE_TAG_ID = "9a552dc7-ac7f-4cc1-b767-a489a68383eb"
        private const val DEPARTEMENTALES_TAG_ID = "49cd6b2c-ea0e-4c38-bb0d-c864cf1ca0f3"
        private const val REGIONALES_TAG_ID = "82c99716-4b78-447a-9b97-40681d34692c"

        /**
         * The order here (regionales, departementales, presidentielle) is the order all() exposes.
         */
        private val listOfTagId = listOf(REGIONALES_TAG_ID, DEPARTEMENTALES_TAG_ID, PRESIDENTIELLE_TAG_ID)
    }

    fun all() : List<String> =
        listOfTagId

    fun presidentielleTagId() : String =
        PRESIDENTIELLE_TAG_ID

}
