/*
 * Supplies the program grid's pager tabs in declaration order, oldest day first, today last.
 */
package com.talviren.radio.francebleu.android.domain.program

import com.talviren.radio.francebleu.android.domain.program.model.ProgramGridTab
import javax.inject.Inject

class GetProgramGridViewPagerUseCase @Inject constructor() {
    fun exec(): Array<ProgramGridTab> {
        return ProgramGridTab.values()
    }
}
