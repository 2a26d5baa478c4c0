/*
 * Encrypts a byte array with XXTEA and turns hex text into key bytes. encrypt packs the data into
 * little-endian words plus a length word and pads the key to four words. It then mixes every word
 * with mx for 6 + 52/(n+1) rounds and unpacks all the words, length word included, back to bytes.
 */
package com.bralazo.common.encryption;

/**
 * XXTEA (corrected block TEA) encryption. The data is read as little-endian 32-bit words with its
 * byte length as one more word; the key is 16 bytes.
 */
public class XXTea {

    private static final int DELTA = 0x9E3779B9;

    public static byte[] encrypt(byte[] data, byte[] key) {
        // Empty input comes back as the same array, not encrypted and with no length word added.
        if (data.length == 0) {
            return data;
        }
        int[] v = toIntArray(data, true);
        int[] k = toIntArray(key, false);
        int n = v.length - 1;
        int z = v[n];
        int y;
        int sum = 0;
        // The round count comes from the word count: 3 data bytes give 1 data word plus the length
        // word, so n = 1 and 6 + 52/2 = 32 rounds.
        int rounds = 6 + 52 / (n + 1);
        while (rounds-- > 0) {
            sum += DELTA;
            int e = sum >>> 2 & 3;
            int p;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return toByteArray(v);
    }

    public static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ ((sum ^ y) + (k[p & 3 ^ e] ^ z));
    }

    private static int[] toIntArray(byte[] data, boolean withLength) {
        // Rounds up to whole words, so 5 bytes give 2 words.
        int words = (data.length + 3) >>> 2;
        // A key shorter than 16 bytes is zero-padded to four words, and the data array gets one
        // extra slot for its byte length.
        int[] result = new int[withLength ? words + 1 : Math.max(words, 4)];
        for (int i = 0; i < data.length; i++) {
            result[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        if (withLength) {
            result[words] = data.length;
        }
        return result;
    }

    private static byte[] toByteArray(int[] v) {
        byte[] result = new byte[v.length << 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (v[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
