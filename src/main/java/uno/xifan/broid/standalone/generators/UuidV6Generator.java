/*
 * Builds a generator of UUID values with a 48-bit timestamp (epoch 0), a version constant 0b0110,
 * 12 random bits named clock_seq, a variant constant 0b10 and 62 random bits named node.
 */
package uno.xifan.broid.standalone.generators;

import java.util.UUID;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;

/**
 * UUID v6 生成器 - 时间戳在前的UUID
 */
public final class UuidV6Generator {

    private UuidV6Generator() {
    }

    /**
     * 创建UUID v6生成器
     */
    public static IdGenerator<UUID> create() {
        // The widths add up to 48+4+12+2+62 = 128. The field named clock_seq and the field named
        // node are both filled by random components.
        return IdGenerator.builder("uuid-v6")
                .totalBits(128)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", 48, 0)
                .addConstantComponent("version", 4, 0b0110)
                .addRandomComponent("clock_seq", 12)
                .addConstantComponent("variant", 2, 0b10)
                .addRandomComponent("node", 62)
                .build(IdGeneratorFormatter.ofUuid());
    }
}
