package com.talviren.radio.francebleu.android

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkedResourcesTest {
    @Test
    fun givenIdResolvesToTheLinkedResource() {
        val context = RuntimeEnvironment.getApplication()
        // the id that the given data/R.java fixes, read through the R class the link writes
        assertEquals(2131951894, com.talviren.radio.francebleu.android.data.R.string.channel_local_title)
        assertEquals("Infos locales", context.getString(2131951894))
    }
}
