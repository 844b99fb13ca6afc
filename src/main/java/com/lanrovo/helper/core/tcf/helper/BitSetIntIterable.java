/*
 * Every instance comes from Builder.build, which copies the Builder's BitSet, and nothing here
 * changes the bits afterwards. A built set therefore stays fixed while its Builder keeps growing.
 * Builder.add(int) drops ids below 1, so a built set never contains 0 or a negative id. The static
 * from helpers pull ids out of model lists into a Builder. The TC string encoder and decoder then
 * read the sets through contains, getMaxId and iteration.
 */
package com.lanrovo.helper.core.tcf.helper;

import com.lanrovo.cmp.models.Vendor;
import com.lanrovo.cmp.models.VendorFake;
import com.lanrovo.helper.models.Purpose;
import com.lanrovo.helper.models.PurposeExternal;
import com.lanrovo.helper.models.SpecialFeature;

import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An ordered set of positive ids (vendor, purpose or feature ids) backed by a BitSet; iterates the
 * ids in ascending order. Null lists give an empty set.
 */
public final class BitSetIntIterable implements Iterable<Integer> {
    private final BitSet bits;

    private BitSetIntIterable(BitSet bits) {
        this.bits = bits;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Duplicate ids collapse into one, and the order they are given in does not matter.
     */
    public static BitSetIntIterable from(int... ids) {
        Builder builder = newBuilder();
        for (int id : ids) {
            builder.add(id);
        }
        return builder.build();
    }

    public static BitSetIntIterable fromVendors(List<Vendor> vendors) {
        Builder builder = newBuilder();
        if (vendors != null) {
            for (Vendor vendor : vendors) {
                builder.add(vendor.getId());
            }
        }
        return builder.build();
    }

    /** The vendors among the list that declare the external purpose purposeId. */
    public static BitSetIntIterable fromVendorsEx(List<Vendor> vendors, int purposeId) {
        Builder builder = newBuilder();
        if (vendors != null) {
            for (Vendor vendor : vendors) {
                if (vendor.getExternalpurpose().contains(purposeId)) {
                    builder.add(vendor.getId());
                }
            }
        }
        return builder.build();
    }

    /** The fake (non-IAB) vendors among the list that declare the external purpose purposeId. */
    public static BitSetIntIterable fromVendorsFake(List<VendorFake> vendors, int purposeId) {
        Builder builder = newBuilder();
        if (vendors != null) {
            for (VendorFake vendor : vendors) {
                if (vendor.getExternalpurpose().contains(purposeId)) {
                    builder.add(vendor.getId());
                }
            }
        }
        return builder.build();
    }

    public static BitSetIntIterable fromPurpose(List<Purpose> purposes) {
        Builder builder = newBuilder();
        if (purposes != null) {
            for (Purpose purpose : purposes) {
                builder.add(purpose.getId());
            }
        }
        return builder.build();
    }

    public static BitSetIntIterable fromSpecialFeatures(List<SpecialFeature> features) {
        Builder builder = newBuilder();
        if (features != null) {
            for (SpecialFeature feature : features) {
                builder.add(feature.getId());
            }
        }
        return builder.build();
    }

    public static BitSetIntIterable fromPurposeExternal(List<PurposeExternal> purposes) {
        Builder builder = newBuilder();
        if (purposes != null) {
            for (PurposeExternal purpose : purposes) {
                builder.add(purpose.getId());
            }
        }
        return builder.build();
    }

    /** The publisher-consent ids of the external purposes: each purpose at its own id. */
    public static BitSetIntIterable fromPurposeExternalWithoutLocation(List<PurposeExternal> purposes) {
        return fromPurposeExternal(purposes);
    }

    public boolean contains(int id) {
        // BitSet.get throws on a negative index, so negative ids are answered false here first.
        return id >= 0 && bits.get(id);
    }

    public boolean isEmpty() {
        return bits.isEmpty();
    }

    /** The highest id, or 0 when empty. */
    public int getMaxId() {
        // BitSet.length is one past the highest set bit; for example, ids {3, 7} give 8, so the
        // result is 7. For an empty set the length is 0, and the max keeps the result at 0.
        return Math.max(bits.length() - 1, 0);
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            // The next id is found ahead of time, so hasNext only checks it. nextSetBit returns -1
            // once no set bit is left.
            private int next = bits.nextSetBit(0);

            @Override
            public boolean hasNext() {
                return next >= 0;
            }

            @Override
            public Integer next() {
                if (next < 0) {
                    throw new NoSuchElementException();
                }
                int current = next;
                next = bits.nextSetBit(current + 1);
                return current;
            }
        };
    }

    @Override
    public boolean equals(Object other) {
        // Compares the sets of ids, so the order in which ids were added does not matter.
        return other instanceof BitSetIntIterable && bits.equals(((BitSetIntIterable) other).bits);
    }

    @Override
    public int hashCode() {
        return bits.hashCode();
    }

    @Override
    public String toString() {
        return bits.toString();
    }

    public static final class Builder {
        /**
         * Bit n set means id n is present; bit 0 stays unused.
         */
        private final BitSet bits = new BitSet();

        /** Ids below 1 are not valid TCF ids and are left out. */
        public Builder add(int id) {
            if (id > 0) {
                bits.set(id);
            }
            return this;
        }

        public Builder add(BitSetIntIterable ids) {
            // Union with another set, which holds only ids of 1 or more, so the rule of add(int)
            // still holds.
            bits.or(ids.bits);
            return this;
        }

        public BitSetIntIterable build() {
            // Cloned so later adds on this Builder do not change sets already built.
            return new BitSetIntIterable((BitSet) bits.clone());
        }
    }
}
