/*
 * Builds a generator of hex-string ids from a timestamp counted from Cuid.EPOCH, a sequence
 * component named counter and a random field. The component widths are read from
 * AlgorithmConfig.Cuid.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.Cuid;

/**
 * CUID生成器 - 用于创建抗冲突唯一ID (Collision-resistant Unique IDentifier)
 */
public final class CuidGenerator {

    private CuidGenerator() {
    }

    /**
     * 创建CUID生成器
     */
    public static IdGenerator<String> create() {
        // The total width is written here as 148, not read from Cuid like the component widths.
        // Changing Cuid.TIMESTAMP_BITS, COUNTER_BITS or RANDOM_BITS therefore leaves this total as
        // it is.
        return IdGenerator.builder("cuid")
                .totalBits(148)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", Cuid.TIMESTAMP_BITS, Cuid.EPOCH)
                .addSequenceComponent("counter", Cuid.COUNTER_BITS)
                .addRandomComponent("random", Cuid.RANDOM_BITS)
                .build(IdGeneratorFormatter.ofHex());
    }
}
