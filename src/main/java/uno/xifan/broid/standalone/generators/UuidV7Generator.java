/*
 * Builds a generator of UUID values with a 48-bit timestamp (epoch 0), a version constant 0b0111,
 * 12 random bits, a variant constant 0b10 and 62 random bits. OrderedUuidGenerator uses it as
 * well.
 */
package uno.xifan.broid.standalone.generators;

import java.util.UUID;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;

/**
 * UUID v7 生成器 - 基于Unix时间戳的UUID
 */
public final class UuidV7Generator {

    private UuidV7Generator() {
    }

    /**
     * 创建UUID v7生成器
     */
    public static IdGenerator<UUID> create() {
        // The widths add up to 48+4+12+2+62 = 128, the total given here.
        return IdGenerator.builder("uuid-v7")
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
