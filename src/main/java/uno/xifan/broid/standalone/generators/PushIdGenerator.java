/*
 * Builds a generator of hex-string ids from a 64-bit timestamp with epoch 0 and 128 random bits.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;

/**
 * PushID生成器 - 用于创建Firebase风格的推送ID
 */
public final class PushIdGenerator {

    private PushIdGenerator() {
    }

    /**
     * 创建PushID生成器
     */
    public static IdGenerator<String> create() {
        // The total of 192 equals the 64 timestamp bits plus the 128 random bits.
        return IdGenerator.builder("pushid")
                .totalBits(192)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", 64, 0)
                .addRandomComponent("random", 128)
                .build(IdGeneratorFormatter.ofHex());
    }
}
