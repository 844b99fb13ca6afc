/*
 * Wraps the repository's antenna list in a Result, so any exception that list throws, such as
 * DataException, becomes a failure instead of propagating.
 */
package com.talviren.radio.francebleu.android.domain.antenna

import com.talviren.radio.francebleu.android.domain.antenna.model.Antenna

class ListAntennaUseCase(
    private val antennaRepository: AntennaRepository
) {
    operator fun invoke(): Result<List<Antenna>> {
        return runCatching {
            antennaRepository.list()
        }
    }
}
