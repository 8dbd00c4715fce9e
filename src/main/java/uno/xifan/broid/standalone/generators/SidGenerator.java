/*
 * Builds a generator of hex-string ids made only of a random field Sid.RANDOM_BITS wide. The ids
 * have no timestamp, so they carry no time order.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.Sid;

/**
 * SID生成器 - 用于创建会话ID
 */
public final class SidGenerator {

    private SidGenerator() {
    }

    /**
     * 创建SID生成器
     */
    public static IdGenerator<String> create() {
        // TOTAL_BITS and RANDOM_BITS both come from Sid, because the random field is the only
        // component.
        return IdGenerator.builder("sid")
                .totalBits(Sid.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addRandomComponent("random", Sid.RANDOM_BITS)
                .build(IdGeneratorFormatter.ofHex());
    }
}
