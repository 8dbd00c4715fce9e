package uno.xifan.broid.standalone.generators;

import java.util.UUID;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;

/**
 * 组合GUID生成器
 */
public final class CombGuidGenerator {

    private CombGuidGenerator() {
    }

    /**
     * 创建组合GUID生成器
     */
    public static IdGenerator<UUID> create() {
        // 48-bit timestamp with epoch 0 in the high bits, then 80 random bits; 48 + 80 fills all
        // 128 bits of the UUID.
        return IdGenerator.builder("combguid")
                .totalBits(128)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", 48, 0)
                .addRandomComponent("guid", 80)
                .build(IdGeneratorFormatter.ofUuid());
    }
}
