package com.zalnelia.improvedigital.sdk.core.channel;

public abstract class ChannelUtils {
    /**
     * The valid 1-based ids, 1 through 6.
     */
    public static final int[] channelIds = {1, 2, 3, 4, 5, 6};

    // Ids are 1-based; 0 is not a valid id
    public static int toZeroBased(int id) {
        // Zero throws. Any other value, including a negative one, is shifted down by one. For
        // example, 6 becomes 5.
        if (id == 0) {
            throw new NullPointerException();
        }
        return id - 1;
    }
}
