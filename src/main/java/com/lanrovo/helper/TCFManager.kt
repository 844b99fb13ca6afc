/*
 * Builds and parses consent strings through one shared TCFManager: decodedTCF turns an encoded
 * string into a TCString, and encodedTCF assembles one from purpose, vendor and special-feature
 * lists. encodedTCF fills a TCStringEncoder.Builder with fixed header values and the consent bit
 * sets. It then clears the stored publisher restrictions in CacheManager, adds REQUIRE_CONSENT
 * entries for managed purposes and saves each entry again. Finally it stores the encoded string
 * with the same bit sets through saveTCFKeys and returns it. Below API level N both methods do
 * nothing: decoding yields null and encoding yields an empty string.
 */
package com.lanrovo.helper

import android.content.Context
import android.os.Build
import com.lanrovo.helper.core.tcf.TCString
import com.lanrovo.helper.core.tcf.TCStringEncoder
import com.lanrovo.helper.core.tcf.helper.BitSetIntIterable
import com.lanrovo.helper.core.tcf.helper.PublisherRestrictionEntry
import com.lanrovo.helper.core.tcf.helper.RestrictionType
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.helper.models.Purpose
import com.lanrovo.helper.models.PurposeExternal
import com.lanrovo.helper.models.SpecialFeature
import java.util.Date
import java.util.Locale

class TCFManager private constructor() {
    companion object {
        @JvmField
        var sharedInstance: TCFManager = TCFManager()
    }

    /**
     * Returns null below API N or when TCString.decode throws any Exception; the exception is
     * swallowed, so callers cannot tell a malformed string from an old platform.
     */
    fun decodedTCF(encoded: String): TCString? {
        var returnTCF: TCString? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                returnTCF = TCString.decode(encoded)
            } catch (_: Exception) {
            }
        }
        return returnTCF
    }

    /**
     * decodedTCF is used here only to choose the created date. versionControlMadvertise is
     * narrowed with toInt(), so only its low 32 bits reach cmpVersion.
     */
    fun encodedTCF(
        context: Context,
        consentScreen: Int,
        publisherCC: String,
        vendorListVersion: Int,
        listIABPurpose: List<Purpose>,
        listIABVendors: List<Vendor>,
        listSpecialFeatures: List<SpecialFeature>,
        listMFPurposes: List<PurposeExternal>?,
        listLGPurposes: List<Purpose>?,
        listLGVendors: ArrayList<Vendor>?,
        listFakeVendors: List<VendorFake>,
        cmpStatus: Int,
        listPurposeMNG: ArrayList<PurposeExternal>?,
        decodedTCF: TCString?,
        versionControlMadvertise: Long
    ): String {

        var tcf2: TCStringEncoder.Builder?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The consent language falls back to "en" if building Language from the default
            // locale's code throws. The created date comes from getInstant, with state 0 used when
            // CacheManager returns null.
            tcf2 = TCStringEncoder.newBuilder()
                .version(2)
                .cmpVersion(versionControlMadvertise.toInt())
                .tcfPolicyVersion(2)
                .cmpId(44)
                .lastUpdated(Date())
                .consentScreen(consentScreen)
                .consentLanguage(runCatching { Language(Locale.getDefault().language).toString() }.getOrElse { Language("en").toString() })
                .vendorListVersion(vendorListVersion)
                .publisherCC(publisherCC)
                .isServiceSpecific(true)
                .useNonStandardStacks(false)
                .purposeOneTreatment(false)
                .addVendorConsent(BitSetIntIterable.fromVendors(listIABVendors))
                .addPurposesConsent(BitSetIntIterable.fromPurpose(listIABPurpose))
                .addPurposesLITransparency(BitSetIntIterable.fromPurpose(listLGPurposes))
                .addVendorLegitimateInterest(BitSetIntIterable.fromVendors(listLGVendors))
                .addSpecialFeatureOptIns(BitSetIntIterable.fromSpecialFeatures(listSpecialFeatures))
                .created(getInstant(CacheManager.getInstance(context)?.getStateCmp() ?: 0, decodedTCF))

            //Managed Vendors
            CacheManager.getInstance(context)?.cleanAllPublisherRestrictionsMNG()

            // The restrictions cleared just above are rebuilt only by this loop, so a null or
            // empty list leaves none stored.
            if ((listPurposeMNG?.size ?: 0) > 0) {
                for (j in 0 until (listPurposeMNG?.size ?: 0)) {
                    // IAB vendors are tried first and fake vendors only when that set is empty; if
                    // both are empty the purpose gets no entry. Example: purpose 7 with no
                    // matching IAB vendor but two matching fake vendors gets an entry built from
                    // the fake set.
                    if (!BitSetIntIterable.fromVendorsEx(listIABVendors, listPurposeMNG!![j].id).isEmpty) {
                        tcf2.addPublisherRestrictionEntry(
                            PublisherRestrictionEntry.newBuilder()
                                .addVendor(BitSetIntIterable.fromVendorsEx(listIABVendors, listPurposeMNG!![j].id))
                                .restrictionType(RestrictionType.REQUIRE_CONSENT)
                                .purposeId(listPurposeMNG!![j].id)
                                .build()
                        )
                        // The cache key is the purpose id as text, for example "7", stored with
                        // the same vendor set as the entry.
                        CacheManager.getInstance(context)?.savePublisherRestrictions("${listPurposeMNG!![j].id}", BitSetIntIterable.fromVendorsEx(listIABVendors, listPurposeMNG!![j].id))
                    } else if (!BitSetIntIterable.fromVendorsFake(listFakeVendors, listPurposeMNG!![j].id).isEmpty) {
                        tcf2.addPublisherRestrictionEntry(
                            PublisherRestrictionEntry.newBuilder()
                                .addVendor(BitSetIntIterable.fromVendorsFake(listFakeVendors, listPurposeMNG!![j].id))
                                .restrictionType(RestrictionType.REQUIRE_CONSENT)
                                .purposeId(listPurposeMNG!![j].id)
                                .build()
                        )
                        CacheManager.getInstance(context)?.savePublisherRestrictions("${listPurposeMNG!![j].id}", BitSetIntIterable.fromVendorsFake(listFakeVendors, listPurposeMNG!![j].id))
                    }
                }
            }

            //Managed Purposes
            CacheManager.getInstance(context)?.cleanAllPublisherRestrictionsMF()

            if ((listMFPurposes?.size ?: 0) > 0) {
                for (j in 0 until (listMFPurposes?.size ?: 0)) {
                    // Only ids above 3 produce an entry, and every entry uses
                    // BitSetIntIterable.from(1) as its vendor set; ids 1 to 3 are neither encoded
                    // nor saved.
                    if (listMFPurposes!![j].id > 3) {
                        tcf2.addPublisherRestrictionEntry(
                            PublisherRestrictionEntry.newBuilder()
                                .addVendor(BitSetIntIterable.from(1))
                                .restrictionType(RestrictionType.REQUIRE_CONSENT)
                                .purposeId(listMFPurposes!![j].id)
                                .build()
                        )
                        // Only the purpose id is saved, with no vendor set.
                        CacheManager.getInstance(context)?.savePublisherRestrictionsMF("${listMFPurposes!![j].id}")
                    }
                }
            }

            // The builder is encoded here for the cache and again for the return value.
            CacheManager.getInstance(context)?.saveTCFKeys(
                publisherCC,
                BitSetIntIterable.fromVendors(listIABVendors),
                BitSetIntIterable.fromPurpose(listIABPurpose),
                BitSetIntIterable.fromSpecialFeatures(listSpecialFeatures),
                BitSetIntIterable.fromVendors(listLGVendors),
                BitSetIntIterable.fromPurposeExternal(listMFPurposes),
                tcf2.encode(),
                BitSetIntIterable.fromPurpose(listLGPurposes),
                cmpStatus,
                listMFPurposes,
                versionControlMadvertise
            )

            return tcf2.encode()
        }
        return ""
    }

    /**
     * A state of 0 always gives the current time. Otherwise the created date of the earlier
     * decoded string is kept, and the current time is used only when there is no decoded string or
     * it has no created date.
     */
    private fun getInstant(stateCmp: Int, decodedTCF: TCString?): Date {
        if (stateCmp == 0) {
            return Date()
        } else {
            return if (decodedTCF?.created == null) {
                Date()
            } else {
                decodedTCF?.created!!
            }
        }
    }

}
