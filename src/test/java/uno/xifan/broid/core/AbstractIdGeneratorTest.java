/*
 * Tests the Builder's layout rules, both through the factory and through generators built
 * directly: out-of-range constants, sequence exhaustion, and the hex output of a layout that does
 * not fill its width.
 */
package uno.xifan.broid.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.factory.IdGeneratorFactory;

/**
 * 位布局的规则：常量范围、序列号、高位补 0、十六进制补齐
 */
class AbstractIdGeneratorTest {

    @Test
    void constantOutsideItsBitsIsRefusedByName() {
        // 32 is expected to overflow the datacenter field and -1 the machine field, each failing
        // with the component's name in the message.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> IdGeneratorFactory.snowflake(32, 1))
                .getMessage().contains("datacenter"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> IdGeneratorFactory.flake(-1))
                .getMessage().contains("machine"));
    }

    @Test
    void spentSequenceWaitsForNextTick() {
        // Ticks are 10 ms and the sequence has 2 bits, so each tick allows four IDs and the 40 IDs
        // must span at least 10 ticks.
        IdGenerator<Long> generator = IdGenerator.builder("test")
                .totalBits(64)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", 41, 0, 10)
                .addSequenceComponent("sequence", 2)
                .build(IdGeneratorFormatter.ofLong());
        Set<Long> ticks = new HashSet<>();
        long previous = -1;
        for (int i = 0; i < 40; i++) {
            long id = generator.nextId();
            assertTrue(id > previous);
            previous = id;
            // Shifting off the 2 sequence bits leaves the tick count.
            ticks.add(id >>> 2);
        }
        assertTrue(ticks.size() >= 10);
    }

    @Test
    void componentsStandFromHighToLowUnderZeroPaddedHex() {
        IdGenerator<String> generator = IdGenerator.builder("test")
                .totalBits(72)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addConstantComponent("high", 8, 0xAB)
                .addConstantComponent("low", 4, 0xC)
                .build(IdGeneratorFormatter.ofHex());
        // 72 bits give two words, cut to 18 hex digits. 0xAB sits directly above 0xC, so the value
        // is 0xABC padded with 15 zeros.
        assertEquals("000000000000000abc", generator.nextId());
    }
}
