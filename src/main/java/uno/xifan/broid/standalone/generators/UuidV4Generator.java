/*
 * Builds a generator of UUID values whose bits all come from a single random component.
 */
package uno.xifan.broid.standalone.generators;

import java.util.UUID;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;

/**
 * UUID v4 生成器 - 基于随机数的UUID
 */
public final class UuidV4Generator {

    private UuidV4Generator() {
    }

    /**
     * 创建UUID v4生成器
     */
    public static IdGenerator<UUID> create() {
        // The single random component is 128 bits wide, the same as totalBits.
        return IdGenerator.builder("uuid-v4")
                .totalBits(128)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addRandomComponent("random", 128)
                .build(IdGeneratorFormatter.ofUuid());
    }
}
