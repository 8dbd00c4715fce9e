package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;

/**
 * KSUID生成器 - 用于创建K-Sortable Unique Identifier
 */
public final class KsuidGenerator {

    private KsuidGenerator() {
    }

    /**
     * 创建KSUID生成器
     */
    public static IdGenerator<String> create() {
        // 32-bit timestamp plus 128 random bits gives the 160 total, and BIG_ENDIAN puts the
        // timestamp in the high bits.
        return IdGenerator.builder("ksuid")
                .totalBits(160)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", 32, 0, 1000) // seconds
                .addRandomComponent("random", 128)
                .build(IdGeneratorFormatter.ofHex());
    }
}
