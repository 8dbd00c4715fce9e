package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;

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
        // No timestamp or sequence: all 128 bits are random, so IDs carry no time ordering.
        return IdGenerator.builder("sid")
                .totalBits(128)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addRandomComponent("random", 128)
                .build(IdGeneratorFormatter.ofHex());
    }
}
