/*
 * Builds and decodes TC consent strings. TCFEncoded fills a TCStringEncoder builder with fixed
 * header values and with bit sets made from the given purpose, vendor and special-feature lists.
 * It then adds publisher restriction entries for the MNG and MF purpose lists, mirroring each
 * entry into CacheManager. It saves the collected keys with the encoded string and returns that
 * string. TCFDecoded is the inverse and yields null instead of throwing.
 */
package com.lanrovo.cmp.manager

import android.os.Build
import com.lanrovo.helper.models.Purpose
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.helper.models.SpecialFeature
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.utils.consent.Language
import com.lanrovo.cmp.utils.tcf.TCString
import com.lanrovo.cmp.utils.tcf.TCStringEncoder
import com.lanrovo.cmp.utils.tcf.helper.BitSetIntIterable
import com.lanrovo.cmp.utils.tcf.helper.PublisherRestrictionEntry
import com.lanrovo.cmp.utils.tcf.helper.RestrictionType
import com.lanrovo.cmp.utils.tools.GlobalUtils
import java.util.Date
import java.util.Locale

object TCFManager {

    fun TCFEncoded(
        cacheManager: CacheManager,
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
        mfVendorVersion: Int,
        listPurposeMNG: ArrayList<PurposeExternal>?,
        tcfString: TCString?,
    ): String {

        // Below API 24 (Build.VERSION_CODES.N) nothing is built or cached, and the function
        // returns an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If Language rejects the device locale's language code, "en" is used instead. The
            // created date comes from getInstant, so it can carry over from an earlier string.
            val tcStringBuilder = TCStringEncoder.newBuilder()
                .version(2)
                .cmpVersion(57)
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
                .created(
                    getInstant(
                        cacheManager, tcfString
                    )
                )
            // Clearing runs before the loop, so the saves below start from an emptied MNG
            // restriction set rather than adding to older entries.
            cacheManager.cleanAllPublisherRestrictionsMNG()
            // A null or empty list skips the loop, and no MNG restrictions are added.
            if ((listPurposeMNG?.size ?: 0) > 0) {
                for (i in 0 until listPurposeMNG!!.size) {
                    // Restrict IAB vendors for this purpose, falling back to fake vendors when none match
                    if (!BitSetIntIterable.fromVendorsEx(
                            listIABVendors, listPurposeMNG[i].id
                        ).isEmpty
                    ) {
                        // Adds a REQUIRE_CONSENT restriction for this purpose covering the IAB
                        // vendors that fromVendorsEx selects for the purpose id. That set is
                        // recomputed for the check, the entry and the cache save.
                        tcStringBuilder.addPublisherRestrictionEntry(
                            PublisherRestrictionEntry.newBuilder()
                                .addVendor(
                                    BitSetIntIterable.fromVendorsEx(
                                        listIABVendors, listPurposeMNG[i].id
                                    )
                                )
                                .restrictionType(RestrictionType.REQUIRE_CONSENT)
                                .purposeId(listPurposeMNG[i].id).build()
                        )
                        // The cache stores the same vendor set keyed by the purpose id as a
                        // string, for example "7".
                        cacheManager.savePublisherRestrictions(
                            listPurposeMNG[i].id.toString(),
                            BitSetIntIterable.fromVendorsEx(listIABVendors, listPurposeMNG[i].id)
                        )
                    } else if (!BitSetIntIterable.fromVendorsFake(
                            listFakeVendors, listPurposeMNG[i].id
                        ).isEmpty
                    ) {
                        // Reached only when no IAB vendor matched. If the fake-vendor set is also
                        // empty, the purpose gets no entry and nothing is saved.
                        tcStringBuilder.addPublisherRestrictionEntry(
                            PublisherRestrictionEntry.newBuilder()
                                .addVendor(
                                    BitSetIntIterable.fromVendorsFake(
                                        listFakeVendors, listPurposeMNG[i].id
                                    )
                                )
                                .restrictionType(RestrictionType.REQUIRE_CONSENT)
                                .purposeId(listPurposeMNG[i].id).build()
                        )
                        cacheManager.savePublisherRestrictions(
                            listPurposeMNG[i].id.toString(),
                            BitSetIntIterable.fromVendorsFake(listFakeVendors, listPurposeMNG[i].id)
                        )
                    }
                }
            }
            // Null or empty MF lists add nothing, though the MF cache is still cleared.
            cacheManager.cleanAllPublisherRestrictionsMF()
            if ((listMFPurposes?.size ?: 0) > 0) {
                for (i in 0 until listMFPurposes!!.size) {
                    // Only purposes with an id above 3 get a restriction on vendor 1
                    if (listMFPurposes[i].id > 3) {
                        // For example, purpose ids 2 and 5 give a single entry, purpose 5
                        // restricted to vendor 1. Purpose 2 is skipped and is not saved.
                        tcStringBuilder.addPublisherRestrictionEntry(
                            PublisherRestrictionEntry.newBuilder()
                                .addVendor(BitSetIntIterable.from(0x01))
                                .restrictionType(RestrictionType.REQUIRE_CONSENT)
                                .purposeId(listMFPurposes[i].id).build()
                        )
                        cacheManager.savePublisherRestrictionsMF(
                            listMFPurposes[i].id.toString()
                        )
                    }

                }
            }

            // encode() is called here for the cache, again for the log and again for the return
            // value, each time on the same builder state.
            cacheManager.saveTCFKeys(
                publisherCC,
                BitSetIntIterable.fromVendors(listIABVendors),
                BitSetIntIterable.fromPurpose(listIABPurpose),
                BitSetIntIterable.fromSpecialFeatures(listSpecialFeatures),
                BitSetIntIterable.fromVendors(listLGVendors),
                BitSetIntIterable.fromPurposeExternal(listMFPurposes),
                tcStringBuilder.encode(),
                BitSetIntIterable.fromPurpose(listLGPurposes),
                mfVendorVersion,
                listMFPurposes
            )
            // Any exception thrown while building or printing the log line is swallowed, so
            // logging cannot stop the return.
            try {
                GlobalUtils.printLog("TCF = ${tcStringBuilder.encode()}")
            } catch (_: java.lang.Exception) {
            }
            return tcStringBuilder.encode()
        } else return ""
    }

    /**
     * When getStateCmp() is 0, the creation time is now. Otherwise the previous string's created
     * date is reused, falling back to now if no TCString was passed.
     */
    private fun getInstant(manager: CacheManager, tCFString: TCString?): Date {
        return if (manager.getStateCmp() == 0) Date() else tCFString?.created ?: Date()
    }

    /**
     * Returns null below API 24, and for any exception from decode, including null or malformed
     * input and TCStringDecodeException subclasses.
     */
    fun TCFDecoded(encoded: String?): TCString? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) try {
            TCString.decode(encoded)
        } catch (_: java.lang.Exception) {
            null
        } else null
    }

}
