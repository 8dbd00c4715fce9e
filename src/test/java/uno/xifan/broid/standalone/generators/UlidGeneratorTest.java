/*
 * Checks ULID output by decoding the 26-character Base32 text back into 128 bits. The top 48 bits
 * must be the milliseconds since the given epoch, and the low 80 bits must vary from call to call.
 */
package uno.xifan.broid.standalone.generators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.standalone.config.AlgorithmConfig;
import uno.xifan.broid.standalone.factory.IdGeneratorFactory;

class UlidGeneratorTest {

    /**
     * Crockford's Base32 alphabet, which leaves out I, L, O and U; indexOf gives each character's
     * 5-bit value.
     */
    private static final String ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";

    @Test
    void ulidIsTimeSinceEpochThenRandom() {
        assertTime(IdGeneratorFactory.ulid(), AlgorithmConfig.Ulid.EPOCH);
        IdGenerator<String> generator = UlidGenerator.create(0L);
        assertTime(generator, 0L);

        Set<BigInteger> randomParts = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            // Keeps only the low 80 bits, the random part; 1000 IDs must give 1000 distinct
            // values.
            randomParts.add(decode(generator.nextId()).and(BigInteger.ONE.shiftLeft(80).subtract(BigInteger.ONE)));
        }
        assertEquals(1000, randomParts.size());
    }

    private static void assertTime(IdGenerator<String> generator, long epoch) {
        long before = System.currentTimeMillis();
        // Shifting off the 80 random bits leaves the 48-bit time; longValueExact throws if more
        // than a long remains.
        long time = decode(generator.nextId()).shiftRight(80).longValueExact();
        assertTrue(time >= before - epoch && time <= System.currentTimeMillis() - epoch, "time " + time);
    }

    /**
     * Reads 26 characters back into the 128-bit value; the last character carries 2 padding bits.
     */
    private static BigInteger decode(String ulid) {
        assertEquals(26, ulid.length());
        BigInteger value = BigInteger.ZERO;
        for (char c : ulid.toCharArray()) {
            value = value.shiftLeft(5).add(BigInteger.valueOf(ALPHABET.indexOf(c)));
        }
        // 26 characters carry 130 bits, so dropping 2 leaves the 128-bit value.
        return value.shiftRight(2);
    }
}
