/*
 * Serves the domain antenna list by requesting antenna DTOs from the PAPI datasource and
 * converting them with AntennaMapper.
 */
package com.talviren.radio.francebleu.android.data.antenna

import com.talviren.radio.francebleu.android.data.antenna.datasource.PapiAntennaDatasource
import com.talviren.radio.francebleu.android.data.antenna.mapper.AntennaMapper
import com.talviren.radio.francebleu.android.domain.antenna.AntennaRepository
import com.talviren.radio.francebleu.android.domain.antenna.model.Antenna
import com.talviren.radio.francebleu.android.domain.exception.DataException

class AntennaRepositoryImpl(
    private val antennaDatasource: PapiAntennaDatasource,
    private val antennaMapper: AntennaMapper,
) : AntennaRepository {

    /**
     * Nothing is cached or caught here: each call makes a new datasource request, and any
     * DataException from it propagates to the caller.
     */
    @Throws(DataException::class)
    override fun list(): List<Antenna> {
        val dtoResult = antennaDatasource.requestAntennas()
        return antennaMapper.map(dtoResult)
    }
}
