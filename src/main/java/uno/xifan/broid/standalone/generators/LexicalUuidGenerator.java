/*
 * Builds a generator of UUID values whose component list matches UuidV7Generator's exactly. It has
 * a 48-bit timestamp with epoch 0, a 4-bit version constant 0b0111, 12 random bits, a 2-bit
 * variant constant 0b10 and 62 random bits.
 */
package uno.xifan.broid.standalone.generators;

import java.util.UUID;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;

/**
 * 词典排序UUID生成器
 */
public final class LexicalUuidGenerator {

    private LexicalUuidGenerator() {
    }

    /**
     * 创建词典排序UUID生成器
     */
    public static IdGenerator<UUID> create() {
        // The widths add up to 48+4+12+2+62 = 128, which is the same as totalBits.
        return IdGenerator.builder("lexical-uuid")
                .totalBits(128)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", 48, 0)
                .addConstantComponent("version", 4, 0b0111)
                .addRandomComponent("rand_a", 12)
                .addConstantComponent("variant", 2, 0b10)
                .addRandomComponent("rand_b", 62)
                .build(IdGeneratorFormatter.ofUuid());
    }
}
