/*
 * Calls TextUtils directly: it checks the bold ranges annotatedMatches returns for typed words,
 * and the visible-length rule of isExpandable.
 */
package com.talviren.radio.francebleu.android.present.common.utils

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotateType
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedMatches
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search highlight of the department, station and address searches: each typed word marks its
 * hits in the accent-free label, and the expandable rule counts visible text only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TextUtilsTest {

    @Test
    fun eachWordMarksItsHitsInTheUnaccentedLabel() {
        // In "42 • Saint-Étienne", "saint" covers indexes 5 to 10 and "eti" matches "Éti" at 11 to
        // 14, ends exclusive; the accent is ignored, but the ranges index the label as given.
        val matches = TextUtils.annotatedMatches("42 • Saint-Étienne", "saint eti")

        assertEquals(
            listOf(
                AnnotatedMatches(type = AnnotateType.Bold, start = 5, end = 10),
                AnnotatedMatches(type = AnnotateType.Bold, start = 11, end = 14),
            ),
            matches,
        )
    }

    @Test
    fun aTypedPlusIsMatchedAsText() {
        // The plus is matched literally, so the range covers all six characters, 0 to 6, and no
        // pattern error arises.
        val matches = TextUtils.annotatedMatches("Canal+ Auvergne", "canal+")

        assertEquals(listOf(AnnotatedMatches(type = AnnotateType.Bold, start = 0, end = 6)), matches)
    }

    @Test
    fun markupDoesNotCountTowardsTheExpandableLimit() {
        // Tags do not count: "abc" is 3 visible characters, not above the limit of 3, while "abcd"
        // is 4 and so expandable.
        assertFalse(TextUtils.isExpandable("<p><strong>abc</strong></p>", 3))
        assertTrue(TextUtils.isExpandable("<p>abcd</p>", 3))
    }
}
