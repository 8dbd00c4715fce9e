package uno.xifan.broid.standalone.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base32 encoder using bit operations
 */
public final class Base32Encoder {
    private static final String BASE32_CHARS = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";
    private static final char[] BASE32_ARRAY = BASE32_CHARS.toCharArray();

    private Base32Encoder() {
    }

    /**
     * Encode bytes to Base32 string
     */
    public static String encode(byte[] data) {
        // Null or empty input gives an empty string rather than an exception.
        if (data == null || data.length == 0) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        int buffer = 0;
        int bitsLeft = 0;

        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xFF);
            bitsLeft += 8;

            while (bitsLeft >= 5) {
                // Emits the top five unread bits of the buffer. Older bits shift past bit 31 but
                // are already consumed, so at most 12 live bits matter.
                result.append(BASE32_ARRAY[(buffer >>> (bitsLeft - 5)) & 0x1F]);
                bitsLeft -= 5;
            }
        }

        if (bitsLeft > 0) {
            // Pads the last group with zero bits on the right. For example, one byte gives 8 bits,
            // which is one full character plus 3 bits shifted left by 2.
            result.append(BASE32_ARRAY[(buffer << (5 - bitsLeft)) & 0x1F]);
        }

        return result.toString();
    }

    /**
     * Encode a long value to Base32 string
     */
    public static String encodeLong(long value, int bits) {
        // Rounds up to whole bytes. For example, 41 bits gives 6 bytes, and only the low byteCount
        // bytes of value are kept, most significant first.
        int byteCount = (bits + 7) / 8;
        byte[] bytes = new byte[byteCount];

        for (int i = 0; i < byteCount; i++) {
            int shift = (byteCount - 1 - i) * 8;
            bytes[i] = (byte) ((value >>> shift) & 0xFF);
        }

        return encode(bytes);
    }

    /**
     * Encode the given number of bits taken from a long array to Base32 string
     */
    public static String encode(long[] data, int bits) {
        if (data == null || data.length == 0) {
            return "";
        }

        int byteCount = (bits + 7) / 8;
        byte[] bytes = new byte[byteCount];

        // Take up to 8 of the highest bits from each long
        int bitIndex = 0;
        for (long value : data) {
            for (int i = 0; i < 8 && bitIndex < bits; i++, bitIndex++) {
                // Bit bitIndex of the output goes to byte bitIndex / 8, most significant bit first.
                int targetByte = bitIndex / 8;
                int bitInByte = 7 - (bitIndex % 8);
                // Reads bit i counting down from the sign bit, so each long contributes at
                // most its top 8 bits.
                boolean bitValue = ((value >>> (63 - i)) & 1) == 1;
                if (bitValue) {
                    bytes[targetByte] |= (1 << bitInByte);
                }
            }
        }

        return encode(bytes);
    }

    /**
     * Encode ULID as time bytes followed by random bytes
     */
    public static String encodeForUlid(long[] rawId, int timeBits, int randomBits) {
        if (rawId == null || rawId.length == 0) {
            return "";
        }

        // Extract time bytes from first long
        int timeBytes = (timeBits + 7) / 8;
        ByteBuffer timeBuffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
        timeBuffer.putLong(0, rawId[0]);
        byte[] timeByteArray = new byte[timeBytes];
        // Keeps the top timeBytes bytes of rawId[0] in big-endian order. For example, 48 time bits
        // keeps bytes 0 to 5. More than 64 bits overruns the 8-byte buffer.
        System.arraycopy(timeBuffer.array(), 0, timeByteArray, 0, timeBytes);

        // Extract the random bits that follow the time bits, most significant first
        int randomBytes = (randomBits + 7) / 8;
        byte[] randomByteArray = new byte[randomBytes];

        for (int bitIndex = 0; bitIndex < randomBits; bitIndex++) {
            int bitPosition = timeBits + bitIndex;
            if (bitPosition / 64 < rawId.length) {
                boolean bitValue = ((rawId[bitPosition / 64] >>> (63 - bitPosition % 64)) & 1) == 1;
                if (bitValue) {
                    randomByteArray[bitIndex / 8] |= (1 << (7 - bitIndex % 8));
                }
            }
        }

        // Combine time and random bytes
        byte[] combined = new byte[timeBytes + randomBytes];
        System.arraycopy(timeByteArray, 0, combined, 0, timeBytes);
        System.arraycopy(randomByteArray, 0, combined, timeBytes, randomBytes);

        return encode(combined);
    }
}
