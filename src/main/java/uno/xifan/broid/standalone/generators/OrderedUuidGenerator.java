/*
 * Gives two ways to get UUIDs from UuidV7Generator: a Supplier, or a generator instance.
 */
package uno.xifan.broid.standalone.generators;

import java.util.UUID;
import java.util.function.Supplier;

import uno.xifan.broid.core.api.IdGenerator;

/**
 * 有序UUID生成器 - 生成按时间排序的UUID
 */
public final class OrderedUuidGenerator {

    private OrderedUuidGenerator() {
    }

    /**
     * 创建有序UUID生成器（默认使用UUID v7）
     */
    public static Supplier<UUID> create() {
        // Each get() builds a new UuidV7 generator and takes one id from it.
        return () -> UuidV7Generator.create().nextId();
    }

    /**
     * 创建有序UUID生成器实例
     */
    public static IdGenerator<UUID> createGenerator() {
        // Returns one instance that the caller can keep and reuse.
        return UuidV7Generator.create();
    }
}
