/*
 * Builds a generator of hex-string ids from a timestamp counted from Ksuid.EPOCH in the unit set
 * by the fourth argument, then a random field. The widths come from AlgorithmConfig.Ksuid.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.Ksuid;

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
        // Unlike the millisecond generators here, this timestamp component takes an explicit unit
        // argument.
        return IdGenerator.builder("ksuid")
                .totalBits(Ksuid.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", Ksuid.TIMESTAMP_BITS, Ksuid.EPOCH, 1000) // seconds
                .addRandomComponent("random", Ksuid.RANDOM_BITS)
                .build(IdGeneratorFormatter.ofHex());
    }
}
