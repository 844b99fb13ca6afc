/*
 * Collects field values in a Builder; encode then builds a string of '0' and '1' characters field
 * by field and hands it to BaseConverter.bitBase64Encode. Every numeric field goes through write,
 * which rejects values that do not fit their FieldDefs length, so encode either returns a whole
 * string or throws. The write order must stay in step with the read order in TCString, and
 * TCString.decode accepts only version 2. Sub-builders are turned into sets with build() at encode
 * time, which copies them, so encode can be called again after more ids are added.
 */
package com.lanrovo.helper.core.tcf;

import com.lanrovo.cmp.utils.consent.BaseConverter;
import com.lanrovo.helper.core.tcf.helper.BitSetIntIterable;
import com.lanrovo.helper.core.tcf.helper.FieldDefs;
import com.lanrovo.helper.core.tcf.helper.PublisherRestrictionEntry;
import com.lanrovo.helper.exceptions.ValueOverflowException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes the core segment of an IAB TCF v2 consent string (the TC string stored under
 * IABTCF_TCString): the fields in FieldDefs order, vendor sections as a bit field or as ranges,
 * whichever is shorter, then the publisher restrictions, as URL-safe base64 without padding.
 */
public final class TCStringEncoder {

    private TCStringEncoder() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int version = 2;
        /**
         * created and lastUpdated default to the moment the Builder is made, not the moment encode
         * runs.
         */
        private Date created = new Date();
        private Date lastUpdated = new Date();
        private int cmpId;
        private int cmpVersion;
        private int consentScreen;
        private String consentLanguage = "EN";
        private int vendorListVersion;
        private int tcfPolicyVersion;
        private boolean isServiceSpecific;
        private boolean useNonStandardStacks;
        private boolean purposeOneTreatment;
        private String publisherCC = "AA";
        private final BitSetIntIterable.Builder specialFeatureOptIns = BitSetIntIterable.newBuilder();
        private final BitSetIntIterable.Builder purposesConsent = BitSetIntIterable.newBuilder();
        private final BitSetIntIterable.Builder purposesLITransparency = BitSetIntIterable.newBuilder();
        private final BitSetIntIterable.Builder vendorConsent = BitSetIntIterable.newBuilder();
        private final BitSetIntIterable.Builder vendorLegitimateInterest = BitSetIntIterable.newBuilder();
        private final List<PublisherRestrictionEntry> publisherRestrictions = new ArrayList<>();

        public Builder version(int version) { this.version = version; return this; }
        public Builder created(Date created) { this.created = created; return this; }
        public Builder lastUpdated(Date lastUpdated) { this.lastUpdated = lastUpdated; return this; }
        public Builder cmpId(int cmpId) { this.cmpId = cmpId; return this; }
        public Builder cmpVersion(int cmpVersion) { this.cmpVersion = cmpVersion; return this; }
        public Builder consentScreen(int consentScreen) { this.consentScreen = consentScreen; return this; }
        public Builder consentLanguage(String consentLanguage) { this.consentLanguage = consentLanguage; return this; }
        public Builder vendorListVersion(int vendorListVersion) { this.vendorListVersion = vendorListVersion; return this; }
        public Builder tcfPolicyVersion(int tcfPolicyVersion) { this.tcfPolicyVersion = tcfPolicyVersion; return this; }
        public Builder isServiceSpecific(boolean isServiceSpecific) { this.isServiceSpecific = isServiceSpecific; return this; }
        public Builder useNonStandardStacks(boolean useNonStandardStacks) { this.useNonStandardStacks = useNonStandardStacks; return this; }
        public Builder purposeOneTreatment(boolean purposeOneTreatment) { this.purposeOneTreatment = purposeOneTreatment; return this; }
        public Builder publisherCC(String publisherCC) { this.publisherCC = publisherCC; return this; }
        /**
         * These add calls union the given ids into what is already there; nothing removes ids, so
         * a Builder's sets only grow.
         */
        public Builder addSpecialFeatureOptIns(BitSetIntIterable ids) { specialFeatureOptIns.add(ids); return this; }
        public Builder addPurposesConsent(BitSetIntIterable ids) { purposesConsent.add(ids); return this; }
        public Builder addPurposesLITransparency(BitSetIntIterable ids) { purposesLITransparency.add(ids); return this; }
        public Builder addVendorConsent(BitSetIntIterable ids) { vendorConsent.add(ids); return this; }
        public Builder addVendorLegitimateInterest(BitSetIntIterable ids) { vendorLegitimateInterest.add(ids); return this; }

        public Builder addPublisherRestrictionEntry(PublisherRestrictionEntry entry) {
            publisherRestrictions.add(entry);
            return this;
        }

        /**
         * @throws ValueOverflowException when a value does not fit its field
         * @throws IllegalArgumentException when the language or country is not two letters
         */
        public String encode() {
            StringBuilder bits = new StringBuilder();
            write(bits, version, FieldDefs.V2_VERSION);
            // Converts milliseconds to deciseconds by integer division; for example, 1234567 ms
            // becomes 12345, which TCString multiplies back to 1234500.
            write(bits, created.getTime() / 100, FieldDefs.V2_CREATED);
            write(bits, lastUpdated.getTime() / 100, FieldDefs.V2_LAST_UPDATED);
            write(bits, cmpId, FieldDefs.V2_CMP_ID);
            write(bits, cmpVersion, FieldDefs.V2_CMP_VERSION);
            write(bits, consentScreen, FieldDefs.V2_CONSENT_SCREEN);
            writeLetters(bits, consentLanguage, FieldDefs.V2_CONSENT_LANGUAGE);
            write(bits, vendorListVersion, FieldDefs.V2_VENDOR_LIST_VERSION);
            write(bits, tcfPolicyVersion, FieldDefs.V2_TCF_POLICY_VERSION);
            write(bits, isServiceSpecific ? 1 : 0, FieldDefs.V2_IS_SERVICE_SPECIFIC);
            write(bits, useNonStandardStacks ? 1 : 0, FieldDefs.V2_USE_NON_STANDARD_STACKS);
            writeBitField(bits, specialFeatureOptIns.build(), FieldDefs.V2_SPECIAL_FEATURES_OPT_IN.getLength());
            writeBitField(bits, purposesConsent.build(), FieldDefs.V2_PURPOSES_CONSENT.getLength());
            writeBitField(bits, purposesLITransparency.build(), FieldDefs.V2_PURPOSES_LI_TRANSPARENCY.getLength());
            write(bits, purposeOneTreatment ? 1 : 0, FieldDefs.V2_PURPOSE_ONE_TREATMENT);
            writeLetters(bits, publisherCC, FieldDefs.V2_PUBLISHER_CC);
            writeVendors(bits, vendorConsent.build());
            writeVendors(bits, vendorLegitimateInterest.build());
            write(bits, publisherRestrictions.size(), FieldDefs.V2_NUM_PUB_RESTRICTION);
            for (PublisherRestrictionEntry entry : publisherRestrictions) {
                write(bits, entry.getPurposeId(), FieldDefs.V2_PUB_RESTRICTION_PURPOSE_ID);
                // The ordinal is the code: NOT_ALLOWED is 0 and UNDEFINED is 3, all within the
                // 2-bit field, and RestrictionType.from maps them back.
                write(bits, entry.getRestrictionType().ordinal(), FieldDefs.V2_PUB_RESTRICTION_TYPE);
                // Restriction vendors are always written as ranges, with no max id or encoding
                // flag, matching TCString's readRanges.
                writeRanges(bits, ranges(entry.getVendors()));
            }
            return BaseConverter.bitBase64Encode(bits.toString());
        }
    }

    private static void write(StringBuilder bits, long value, FieldDefs field) {
        int length = field.getLength();
        // Largest value the field holds, for example 63 for the 6-bit version field. Using 1L
        // keeps the shift in long range for the 36-bit timestamps.
        long max = (1L << length) - 1;
        if (value < 0 || value > max) {
            throw new ValueOverflowException(value, max, field);
        }
        // Writes the most significant bit first, padded with leading zeros to the field length;
        // for example, version 2 in 6 bits is 000010.
        for (int i = length - 1; i >= 0; i--) {
            bits.append(((value >> i) & 1) == 1 ? '1' : '0');
        }
    }

    /** Two letters, each as 6 bits with A = 0. */
    private static void writeLetters(StringBuilder bits, String letters, FieldDefs field) {
        String upper = letters.toUpperCase(Locale.ROOT);
        if (upper.length() != 2 || upper.charAt(0) < 'A' || upper.charAt(0) > 'Z'
                || upper.charAt(1) < 'A' || upper.charAt(1) > 'Z') {
            throw new IllegalArgumentException("Two letters expected for " + field + ": " + letters);
        }
        // Packs the first letter into the high 6 bits. For example, "en" becomes E = 4 and N = 13,
        // so (4 << 6) | 13 = 269.
        write(bits, ((long) (upper.charAt(0) - 'A') << 6) | (upper.charAt(1) - 'A'), field);
    }

    /** Bit i - 1 (from the left) tells whether id i is in the set. */
    private static void writeBitField(StringBuilder bits, BitSetIntIterable ids, int length) {
        // An id past the field, such as purpose 25 in the 24-bit consent field, throws instead of
        // being dropped.
        if (ids.getMaxId() > length) {
            throw new ValueOverflowException(ids.getMaxId(), length);
        }
        for (int id = 1; id <= length; id++) {
            bits.append(ids.contains(id) ? '1' : '0');
        }
    }

    private static void writeVendors(StringBuilder bits, BitSetIntIterable ids) {
        int maxId = ids.getMaxId();
        write(bits, maxId, FieldDefs.V2_VENDOR_MAX_VENDOR_ID);
        List<int[]> ranges = ranges(ids);
        int rangeLength = FieldDefs.V2_NUM_ENTRIES.getLength();
        for (int[] range : ranges) {
            // Each entry costs one flag bit plus one 16-bit id, or two ids for a run, on top of
            // the 12-bit entry count.
            rangeLength += 1 + FieldDefs.V2_VENDOR_ID.getLength() * (range[0] == range[1] ? 1 : 2);
        }
        // Ranges win only when strictly shorter than a maxId-bit field. For example, ids 1 to 100
        // cost 12 + 1 + 32 = 45 bits against 100, while ids 1, 3 and 5 cost 63 against 5. An empty
        // set gives maxId 0 and an empty bit field.
        if (rangeLength < maxId) {
            write(bits, 1, FieldDefs.V2_VENDOR_IS_RANGE_ENCODING);
            writeRanges(bits, ranges);
        } else {
            write(bits, 0, FieldDefs.V2_VENDOR_IS_RANGE_ENCODING);
            writeBitField(bits, ids, maxId);
        }
    }

    private static void writeRanges(StringBuilder bits, List<int[]> ranges) {
        write(bits, ranges.size(), FieldDefs.V2_NUM_ENTRIES);
        for (int[] range : ranges) {
            boolean isRange = range[0] != range[1];
            write(bits, isRange ? 1 : 0, FieldDefs.V2_IS_A_RANGE);
            write(bits, range[0], FieldDefs.V2_VENDOR_ID);
            if (isRange) {
                write(bits, range[1], FieldDefs.V2_VENDOR_ID);
            }
        }
    }

    /** Consecutive ids joined into [start, end] runs. */
    private static List<int[]> ranges(BitSetIntIterable ids) {
        List<int[]> ranges = new ArrayList<>();
        // Iteration is ascending, so comparing with the last run is enough; for example, 1, 2, 3,
        // 7 gives [1,3] and [7,7]. The last array is extended in place.
        for (int id : ids) {
            int[] last = ranges.isEmpty() ? null : ranges.get(ranges.size() - 1);
            if (last != null && last[1] == id - 1) {
                last[1] = id;
            } else {
                ranges.add(new int[]{id, id});
            }
        }
        return ranges;
    }
}
