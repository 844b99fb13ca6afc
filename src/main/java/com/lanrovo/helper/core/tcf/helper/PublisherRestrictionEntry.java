/*
 * Built only through its Builder, which starts with purpose 0, type UNDEFINED and no vendors.
 * addVendor unions each given set into the vendors, and build takes a snapshot, so the entry stays
 * fixed if the Builder is used again. TCString fills it from a decoded string, and TCStringEncoder
 * writes its purpose, the type's ordinal and its vendors as ranges.
 */
package com.lanrovo.helper.core.tcf.helper;

/**
 * One publisher restriction of a TC string: a purpose, a restriction type and the vendors it
 * applies to.
 */
public final class PublisherRestrictionEntry {
    private final int purposeId;
    private final RestrictionType restrictionType;
    private final BitSetIntIterable vendors;

    private PublisherRestrictionEntry(int purposeId, RestrictionType restrictionType, BitSetIntIterable vendors) {
        this.purposeId = purposeId;
        this.restrictionType = restrictionType;
        this.vendors = vendors;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getPurposeId() {
        return purposeId;
    }

    public RestrictionType getRestrictionType() {
        return restrictionType;
    }

    public BitSetIntIterable getVendors() {
        return vendors;
    }

    public static final class Builder {
        private int purposeId;
        private RestrictionType restrictionType = RestrictionType.UNDEFINED;
        private final BitSetIntIterable.Builder vendors = BitSetIntIterable.newBuilder();

        public Builder purposeId(int purposeId) {
            this.purposeId = purposeId;
            return this;
        }

        public Builder restrictionType(RestrictionType restrictionType) {
            this.restrictionType = restrictionType;
            return this;
        }

        /**
         * Can be called several times; the sets are merged and duplicate ids collapse.
         */
        public Builder addVendor(BitSetIntIterable vendorIds) {
            vendors.add(vendorIds);
            return this;
        }

        public PublisherRestrictionEntry build() {
            return new PublisherRestrictionEntry(purposeId, restrictionType, vendors.build());
        }
    }
}
