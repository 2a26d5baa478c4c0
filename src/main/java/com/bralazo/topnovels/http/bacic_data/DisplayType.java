/*
 * Holds nine single-bit int flags, each a power of two from 1 to 256, each paired with the same
 * value written as a hex string; the private constructor keeps the holder from being instantiated.
 */
package com.bralazo.topnovels.http.bacic_data;

public class DisplayType {
    private DisplayType() {
    }

    /**
     * Each flag is a distinct bit, so flags combine and test with bitwise operators: FLAG_1 |
     * FLAG_4 gives 5, and 5 & FLAG_4 is nonzero.
     */
    public static final int FLAG_1 = 0x00000001;
    public static final String FLAG_1_HEX = "0x00000001";
    public static final int FLAG_2 = 0x00000002;
    public static final String FLAG_2_HEX = "0x00000002";
    public static final int FLAG_4 = 0x00000004;
    public static final String FLAG_4_HEX = "0x00000004";
    public static final int FLAG_8 = 0x00000008;
    public static final String FLAG_8_HEX = "0x00000008";
    public static final int FLAG_16 = 0x00000010;
    public static final String FLAG_16_HEX = "0x00000010";
    public static final int FLAG_32 = 0x00000020;
    public static final String FLAG_32_HEX = "0x00000020";
    public static final int FLAG_64 = 0x00000040;
    public static final String FLAG_64_HEX = "0x00000040";
    public static final int FLAG_128 = 0x00000080;
    public static final String FLAG_128_HEX = "0x00000080";
    public static final int FLAG_256 = 0x00000100;
    public static final String FLAG_256_HEX = "0x00000100";
}
