/*
 * Checks that Base32Encoder gives the same text for one 16-bit value whether it arrives as bytes,
 * as a long with a bit count, or as the top bytes of a long array.
 */
package uno.xifan.broid.standalone.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Base32EncoderTest {

    @Test
    void encodesBytesLongsAndTopBytesOfLongArrays() {
        // 0xABCD = 10101 01111 00110 1(0000): N F 6 G
        assertEquals("NF6G", Base32Encoder.encode(new byte[] {(byte) 0xAB, (byte) 0xCD}));
        assertEquals("NF6G", Base32Encoder.encodeLong(0xABCDL, 16));
        // With a long array and 16 bits, the top byte of each word is used.
        assertEquals("NF6G", Base32Encoder.encode(new long[] {0xAB00000000000000L, 0xCD00000000000000L}, 16));
        assertEquals("", Base32Encoder.encode(new byte[0]));
    }
}
