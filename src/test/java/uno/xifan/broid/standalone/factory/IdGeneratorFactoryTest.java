/*
 * Checks each factory generator by decoding its output. readLong, readHex and readUuid take a
 * layout's time width, unit and shift, read the time field, and pass it to assertTime. Each then
 * returns the ID, so the test can pull out the fixed fields. The first ID from each generator is
 * expected to carry a zero sequence or counter.
 */
package uno.xifan.broid.standalone.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.standalone.config.AlgorithmConfig;
import uno.xifan.broid.standalone.generators.OrderedUuidGenerator;
import uno.xifan.broid.standalone.utils.Constants;

/**
 * 每个工厂方法生成的 ID 按其位布局读回各字段
 */
class IdGeneratorFactoryTest {

    private static final long TWITTER = AlgorithmConfig.TWITTER_EPOCH;

    // ==================== 64 位 ====================

    @Test
    void snowflakeHoldsDatacenterAndMachine() {
        // The field spans 10 bits above the 12-bit sequence, with the datacenter in its upper 5
        // bits: 31 << 5 | 7 is 999.
        assertEquals(31 << 5 | 7, readLong(IdGeneratorFactory.snowflake(31, 7), TWITTER, 1, 41, 12, 10));
        // With no arguments, both parts are expected to be 1, giving 33.
        assertEquals(1 << 5 | 1, readLong(IdGeneratorFactory.snowflake(), TWITTER, 1, 41, 12, 10));
    }

    @Test
    void flakeFlakeIdAndElasticflakeHoldMachine() {
        assertEquals(1, readLong(IdGeneratorFactory.flake(), TWITTER, 1, 41, 12, 10));
        assertEquals(1023, readLong(IdGeneratorFactory.flake(1023), TWITTER, 1, 41, 12, 10));
        assertEquals(1, readLong(IdGeneratorFactory.flakeId(), TWITTER, 1, 41, 12, 10));
        assertEquals(1023, readLong(IdGeneratorFactory.flakeId(1023), TWITTER, 1, 41, 12, 10));
        assertEquals(1, readLong(IdGeneratorFactory.elasticflake(), TWITTER, 1, 41, 12, 10));
        assertEquals(1023, readLong(IdGeneratorFactory.elasticflake(1023), TWITTER, 1, 41, 12, 10));
    }

    @Test
    void shardingIdHoldsShard() {
        // Sharding IDs are read as a 40-bit time above an 8-bit shard and 16 low bits.
        assertEquals(0, readLong(IdGeneratorFactory.shardingId(), TWITTER, 1, 40, 16, 8));
        assertEquals(255, readLong(IdGeneratorFactory.shardingId(255), TWITTER, 1, 40, 16, 8));
    }

    @Test
    void sonyflakeHoldsMachine() {
        // Sonyflake is read with 10 ms units and epoch 0: 39 time bits above an 8-bit machine
        // field and 16 low bits.
        assertEquals(1, readLong(IdGeneratorFactory.sonyflake(), 0, 10, 39, 16, 8));
        assertEquals(255, readLong(IdGeneratorFactory.sonyflake(255), 0, 10, 39, 16, 8));
    }

    // ==================== 十六进制 ====================

    @Test
    void ksuidAndPushIdLeadWithTime() {
        // The arguments are the digit count, time unit, time width and bit shift of the time
        // field; a unit of 1000 reads the KSUID time in seconds.
        readHex(IdGeneratorFactory.ksuid(), 40, 1000, 32, 128);
        readHex(IdGeneratorFactory.pushId(), 48, 1, 64, 128);
    }

    @Test
    void xidHoldsMachineAndProcess() {
        BigInteger xid = readHex(IdGeneratorFactory.xid(), 32, 1000, 32, 96);
        // The machine ID sits in the 24 bits just below the time at bit 96, and the process ID in
        // the next 24.
        assertEquals(Constants.CURRENT_MACHINE_ID, xid.shiftRight(72).longValue() & 0xFFFFFF);
        assertEquals(Constants.CURRENT_PROCESS_ID, xid.shiftRight(48).longValue() & 0xFFFFFF);
    }

    @Test
    void objectIdFillsLow82BitsWithMachineProcessAndCounter() {
        BigInteger objectId = readHex(IdGeneratorFactory.objectId(), 24, 1000, 32, 50);
        // The time occupies bits 50 to 81, so nothing may be set above bit 81.
        assertTrue(objectId.bitLength() <= 82);
        assertEquals(Constants.CURRENT_MACHINE_ID, objectId.shiftRight(40).longValue() & 1023);
        assertEquals(Constants.CURRENT_PROCESS_ID, objectId.shiftRight(24).longValue() & 0xFFFF);
        // The low 24 bits hold the counter, which is 0 for the first ID.
        assertEquals(0, objectId.longValue() & 0xFFFFFF);
    }

    @Test
    void cuidHoldsCounter() {
        // Bits 112 to 123 hold a 12-bit counter, which is 0 for the first ID.
        assertEquals(0, readHex(IdGeneratorFactory.cuid(), 37, 1, 24, 124).shiftRight(112).longValue() & 0xFFF);
    }

    @Test
    void sidIsRandomInBothHalves() {
        IdGenerator<String> sid = IdGeneratorFactory.sid();
        String first = sid.nextId();
        String second = sid.nextId();
        assertEquals(32, first.length());
        // Both 16-character halves must change between consecutive IDs.
        assertNotEquals(first.substring(0, 16), second.substring(0, 16));
        assertNotEquals(first.substring(16), second.substring(16));
    }

    // ==================== UUID ====================

    @Test
    void timeOrderedUuidsCarryVersionAndVariant() {
        assertUuid(IdGeneratorFactory.uuidV6()::nextId, 6);
        assertUuid(IdGeneratorFactory.uuidV7()::nextId, 7);
        assertUuid(IdGeneratorFactory.lexicalUuid()::nextId, 7);
        assertUuid(IdGeneratorFactory.orderedUuid()::nextId, 7);
        assertUuid(OrderedUuidGenerator.create(), 7);
        // combGuid only has its 48-bit millisecond time checked, not its version or variant.
        readUuid(IdGeneratorFactory.combGuid()::nextId);
    }

    @Test
    void randomUuidsVaryInBothWords() {
        for (IdGenerator<UUID> generator : List.of(IdGeneratorFactory.uuidV4(), IdGeneratorFactory.uuid(),
                IdGeneratorFactory.uuidV1())) {
            UUID first = generator.nextId();
            UUID second = generator.nextId();
            assertNotEquals(first.getMostSignificantBits(), second.getMostSignificantBits());
            assertNotEquals(first.getLeastSignificantBits(), second.getLeastSignificantBits());
        }
    }

    // ==================== 读回字段 ====================

    /**
     * Checks the timestamp above the field and the sequence below it, and returns the field.
     */
    private static long readLong(IdGenerator<Long> generator, long epoch, long unit, int timeBits,
            int fieldShift, int fieldBits) {
        // Taken before the call, so the time field can be bounded from below.
        long before = System.currentTimeMillis();
        long id = generator.nextId();
        assertTime(before, epoch, unit, timeBits, id >>> (fieldShift + fieldBits));
        // The bits below the field are the sequence, expected to be 0 on the first ID.
        assertEquals(0, id & ((1L << fieldShift) - 1));
        // Returns the field alone: fieldShift 12 with fieldBits 10 keeps bits 12 to 21.
        return id >>> fieldShift & ((1L << fieldBits) - 1);
    }

    private static BigInteger readHex(IdGenerator<String> generator, int digits, long unit, int timeBits,
            int timeShift) {
        long before = System.currentTimeMillis();
        String id = generator.nextId();
        // Requires the exact length and lowercase hex only, with the ID itself as the failure
        // message.
        assertTrue(id.matches("[0-9a-f]{" + digits + "}"), id);
        BigInteger value = new BigInteger(id, 16);
        assertTime(before, 0, unit, timeBits, value.shiftRight(timeShift).longValue());
        return value;
    }

    private static UUID readUuid(Supplier<UUID> generator) {
        long before = System.currentTimeMillis();
        UUID id = generator.get();
        // The top 48 bits of the UUID are read as Unix milliseconds.
        assertTime(before, 0, 1, 48, id.getMostSignificantBits() >>> 16);
        return id;
    }

    private static void assertUuid(Supplier<UUID> generator, int version) {
        UUID id = readUuid(generator);
        assertEquals(version, id.version());
        // UUID.variant() returns 2 for the IETF layout.
        assertEquals(2, id.variant());
    }

    /**
     * The field holds the low timeBits bits of the count of unit-ms steps since epoch, taken between before
     * and now.
     */
    private static void assertTime(long before, long epoch, long unit, int timeBits, long field) {
        long mask = timeBits == 64 ? -1L : (1L << timeBits) - 1;
        // Counts the unit boundaries crossed between before and now. With unit 1000, before 5999
        // and now 6001, the result is 1, so field values 5 and 6 pass.
        long elapsed = System.currentTimeMillis() / unit - before / unit;
        // Masking the difference lets the check work when the time field has wrapped within
        // timeBits. A field older than before becomes a large masked value and fails.
        assertTrue(((field - (before - epoch) / unit) & mask) <= elapsed, "time field " + field);
    }
}
