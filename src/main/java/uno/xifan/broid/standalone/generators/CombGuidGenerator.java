/*
 * Builds a generator of UUID values from two parts, a timestamp counted from CombGuid.EPOCH and
 * then a random field. The widths and the total come from AlgorithmConfig.CombGuid, and the UUID
 * formatter turns the packed bits into a UUID.
 */
package uno.xifan.broid.standalone.generators;

import java.util.UUID;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.CombGuid;

/**
 * 组合GUID生成器
 */
public final class CombGuidGenerator {

    /**
     * The private constructor stops instances, so only the static factory is used.
     */
    private CombGuidGenerator() {
    }

    /**
     * 创建组合GUID生成器
     */
    public static IdGenerator<UUID> create() {
        return IdGenerator.builder("combguid")
                .totalBits(CombGuid.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", CombGuid.TIMESTAMP_BITS, CombGuid.EPOCH)
                .addRandomComponent("guid", CombGuid.RANDOM_BITS)
                .build(IdGeneratorFormatter.ofUuid());
    }
}
