/*
 * Callback that each program row holder receives for live play taps, taking a grid item.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.adapter

import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto

interface ProgramGridLivePlayButtonClickListener {
    fun onClick(programGridDto: ProgramGridDto)
}
