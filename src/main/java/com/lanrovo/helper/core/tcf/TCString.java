/*
 * Turns a TC string back into field values. decode takes the text before the first '.',
 * base64-decodes it and hands the bytes to a Reader. The constructor drives that Reader's single
 * cursor through the fields in the same order TCStringEncoder writes them. Every field must be
 * read, even the ones not kept, because each read moves the cursor; skipping or reordering one
 * would shift every field after it. The decoded object never changes after construction, and the
 * version check runs before any other field is parsed.
 */
package com.lanrovo.helper.core.tcf;

import android.util.Base64;

import com.lanrovo.cmp.exceptions.ByteParseException;
import com.lanrovo.cmp.exceptions.TCStringDecodeException;
import com.lanrovo.cmp.exceptions.UnsupportedVersionException;
import com.lanrovo.helper.core.tcf.helper.BitSetIntIterable;
import com.lanrovo.helper.core.tcf.helper.FieldDefs;
import com.lanrovo.helper.core.tcf.helper.PublisherRestrictionEntry;
import com.lanrovo.helper.core.tcf.helper.RestrictionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A decoded IAB TCF v2 consent string: the core segment (the part before the first '.'), as
 * written by TCStringEncoder.
 */
public final class TCString {
    private final int version;
    private final Date created;
    private final Date lastUpdated;
    private final int cmpId;
    private final int cmpVersion;
    private final int consentScreen;
    private final String consentLanguage;
    private final int vendorListVersion;
    private final BitSetIntIterable specialFeatureOptIns;
    private final BitSetIntIterable purposesConsent;
    private final BitSetIntIterable purposesLITransparency;
    private final String publisherCC;
    private final BitSetIntIterable vendorConsent;
    private final BitSetIntIterable vendorLegitimateInterest;
    private final List<PublisherRestrictionEntry> publisherRestrictions;

    private TCString(Reader reader) {
        version = (int) reader.read(FieldDefs.V2_VERSION);
        if (version != 2) {
            throw new UnsupportedVersionException("Version " + version + " is not supported");
        }
        // Timestamps are stored in deciseconds, so multiplying by 100 gives milliseconds. For
        // example, 12345 decodes to 1234500 ms; any sub-100 ms part was already dropped by the
        // encoder.
        created = new Date(reader.read(FieldDefs.V2_CREATED) * 100);
        lastUpdated = new Date(reader.read(FieldDefs.V2_LAST_UPDATED) * 100);
        cmpId = (int) reader.read(FieldDefs.V2_CMP_ID);
        cmpVersion = (int) reader.read(FieldDefs.V2_CMP_VERSION);
        consentScreen = (int) reader.read(FieldDefs.V2_CONSENT_SCREEN);
        consentLanguage = reader.readLetters(FieldDefs.V2_CONSENT_LANGUAGE);
        vendorListVersion = (int) reader.read(FieldDefs.V2_VENDOR_LIST_VERSION);
        reader.read(FieldDefs.V2_TCF_POLICY_VERSION);
        reader.read(FieldDefs.V2_IS_SERVICE_SPECIFIC);
        reader.read(FieldDefs.V2_USE_NON_STANDARD_STACKS);
        specialFeatureOptIns = reader.readBitField(FieldDefs.V2_SPECIAL_FEATURES_OPT_IN.getLength());
        purposesConsent = reader.readBitField(FieldDefs.V2_PURPOSES_CONSENT.getLength());
        purposesLITransparency = reader.readBitField(FieldDefs.V2_PURPOSES_LI_TRANSPARENCY.getLength());
        reader.read(FieldDefs.V2_PURPOSE_ONE_TREATMENT);
        publisherCC = reader.readLetters(FieldDefs.V2_PUBLISHER_CC);
        // The consent and legitimate-interest vendor sections each carry their own max id and
        // encoding flag, so each one picks bit field or ranges on its own.
        vendorConsent = reader.readVendors();
        vendorLegitimateInterest = reader.readVendors();
        List<PublisherRestrictionEntry> restrictions = new ArrayList<>();
        // Publisher restriction vendors are always range-encoded, with no max id or encoding flag
        // in front. A type code of 3 becomes UNDEFINED through RestrictionType.from.
        int count = (int) reader.read(FieldDefs.V2_NUM_PUB_RESTRICTION);
        for (int i = 0; i < count; i++) {
            restrictions.add(PublisherRestrictionEntry.newBuilder()
                    .purposeId((int) reader.read(FieldDefs.V2_PUB_RESTRICTION_PURPOSE_ID))
                    .restrictionType(RestrictionType.from((int) reader.read(FieldDefs.V2_PUB_RESTRICTION_TYPE)))
                    .addVendor(reader.readRanges())
                    .build());
        }
        // Wrapped so callers of getPublisherRestrictions cannot change the decoded list.
        publisherRestrictions = Collections.unmodifiableList(restrictions);
    }

    /**
     * @throws TCStringDecodeException when the string is not base64, is cut short or is not v2
     */
    public static TCString decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            throw new TCStringDecodeException("Empty TC string");
        }
        // The -1 limit keeps trailing empty parts, but only element 0 is used; for a string with
        // no '.', the whole string is the core.
        String core = encoded.split("\\.", -1)[0];
        byte[] bytes;
        try {
            // Android's Base64 throws IllegalArgumentException on bad input, and that is rewrapped
            // here. A string that decodes but is too short fails later, in Reader.read.
            bytes = Base64.decode(core, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new TCStringDecodeException("Not a base64 TC string", e);
        }
        return new TCString(new Reader(bytes));
    }

    public int getVersion() { return version; }
    public Date getCreated() { return created; }
    public Date getLastUpdated() { return lastUpdated; }
    public int getCmpId() { return cmpId; }
    public int getCmpVersion() { return cmpVersion; }
    public int getConsentScreen() { return consentScreen; }
    public String getConsentLanguage() { return consentLanguage; }
    public int getVendorListVersion() { return vendorListVersion; }
    public BitSetIntIterable getSpecialFeatureOptIns() { return specialFeatureOptIns; }
    public BitSetIntIterable getPurposesConsent() { return purposesConsent; }
    public BitSetIntIterable getPurposesLITransparency() { return purposesLITransparency; }
    public String getPublisherCC() { return publisherCC; }
    public BitSetIntIterable getVendorConsent() { return vendorConsent; }
    public BitSetIntIterable getVendorLegitimateInterest() { return vendorLegitimateInterest; }
    public List<PublisherRestrictionEntry> getPublisherRestrictions() { return publisherRestrictions; }

    /**
     * Reads bits most-significant first; position counts the bits consumed so far and only grows.
     */
    private static final class Reader {
        private final byte[] bytes;
        private int position;

        Reader(byte[] bytes) {
            this.bytes = bytes;
        }

        long read(FieldDefs field) {
            return read(field.getLength());
        }

        long read(int length) {
            // Checked before reading anything, so a field that runs past the last byte throws
            // without moving the cursor partway.
            if (position + length > bytes.length * 8) {
                throw new ByteParseException("TC string ends before bit " + (position + length));
            }
            long value = 0;
            for (int i = 0; i < length; i++, position++) {
                // Bit n lives in byte n / 8, at offset 7 - n % 8 from the right; for example, n =
                // 10 is byte 1 shifted right by 5. The & 1 also drops the sign bits Java adds when
                // shifting a negative byte.
                int bit = (bytes[position / 8] >> (7 - position % 8)) & 1;
                value = (value << 1) | bit;
            }
            return value;
        }

        String readLetters(FieldDefs field) {
            long value = read(field);
            // The 12-bit value holds two 6-bit letters with A = 0. For example, 269 gives 269 >> 6
            // = 4 ('E') and 269 & 63 = 13 ('N'), so "EN".
            return "" + (char) ('A' + (value >> 6)) + (char) ('A' + (value & 0x3F));
        }

        BitSetIntIterable readBitField(int length) {
            BitSetIntIterable.Builder ids = BitSetIntIterable.newBuilder();
            for (int id = 1; id <= length; id++) {
                if (read(1) == 1) {
                    ids.add(id);
                }
            }
            return ids.build();
        }

        BitSetIntIterable readVendors() {
            // The max id is always read to keep the cursor in step, but it only sets the length in
            // bit-field mode.
            int maxId = (int) read(FieldDefs.V2_VENDOR_MAX_VENDOR_ID);
            boolean isRange = read(FieldDefs.V2_VENDOR_IS_RANGE_ENCODING) == 1;
            return isRange ? readRanges() : readBitField(maxId);
        }

        BitSetIntIterable readRanges() {
            BitSetIntIterable.Builder ids = BitSetIntIterable.newBuilder();
            int count = (int) read(FieldDefs.V2_NUM_ENTRIES);
            for (int i = 0; i < count; i++) {
                boolean isRange = read(FieldDefs.V2_IS_A_RANGE) == 1;
                int start = (int) read(FieldDefs.V2_VENDOR_ID);
                // A single entry stores one id, while a range stores start and end, both included.
                // If start exceeds end, the entry adds nothing.
                int end = isRange ? (int) read(FieldDefs.V2_VENDOR_ID) : start;
                for (int id = start; id <= end; id++) {
                    ids.add(id);
                }
            }
            return ids.build();
        }
    }
}
