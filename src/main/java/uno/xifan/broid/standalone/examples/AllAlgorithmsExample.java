/*
 * Prints sample IDs from each generator that IdGeneratorFactory offers, one labelled section at a
 * time. main runs sixteen demo helpers in a fixed order, and that order is the order of the
 * console output. Each helper gets its own generator from a factory method, calls nextId, and
 * prints the result after a label. The printed text comes from string concatenation, so it is the
 * toString of a String, Long or UUID. The helpers share no state, and no generator is reused
 * across sections.
 */
package uno.xifan.broid.standalone.examples;

import java.util.UUID;

import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.standalone.factory.IdGeneratorFactory;

/**
 * 所有算法使用示例
 * <p>
 * 演示如何使用各种 ID 生成算法
 * </p>
 */
public class AllAlgorithmsExample {

    /**
     * Takes no arguments and ignores args. To add an algorithm, write a helper and add one call
     * here in the position where its section should print.
     */
    public static void main(String[] args) {
        // The embedded newline plus println's own line break leave a blank line after the banner.
        System.out.println("=== BroId ID生成器示例 ===\n");

        // 1. ULID
        demonstrateUlid();

        // 2. Lexical UUID
        demonstrateLexicalUuid();

        // 3. Snowflake (推特雪花算法)
        demonstrateSnowflake();

        // 4. Flake
        demonstrateFlake();

        // 5. ShardingID (分库分表雪花)
        demonstrateShardingId();

        // 6. KSUID (带时间戳的UUID)
        demonstrateKsuid();

        // 7. Elasticflake
        demonstrateElasticflake();

        // 8. Sonyflake
        demonstrateSonyflake();

        // 9. COMBGUID
        demonstrateCombGuid();

        // 10. SID (简化版)
        demonstrateSid();

        // 11. PushID
        demonstratePushId();

        // 12. XID
        demonstrateXid();

        // 13. ObjectID (MongoDB风格)
        demonstrateObjectId();

        // 14. CUID
        demonstrateCuid();

        // 15. UUID 系列
        demonstrateUuid();

        // 16. OrderedUUID
        demonstrateOrderedUuid();
    }

    /**
     * Two calls on the same instance put consecutive IDs from one generator side by side, so their
     * ordering can be compared.
     */
    private static void demonstrateUlid() {
        System.out.println("--- ULID ---");
        IdGenerator<String> generator = IdGeneratorFactory.ulid();
        System.out.println("ULID: " + generator.nextId());
        System.out.println("ULID: " + generator.nextId());
        // The empty println separates this section from the next. Every helper ends this way.
        System.out.println();
    }

    private static void demonstrateLexicalUuid() {
        System.out.println("--- LexicalUUID ---");
        IdGenerator<UUID> generator = IdGeneratorFactory.lexicalUuid();
        System.out.println("LexicalUUID: " + generator.nextId());
        System.out.println("LexicalUUID: " + generator.nextId());
        System.out.println();
    }

    /**
     * This section prints two IDs from the default Snowflake generator, then one from a second,
     * separately built instance.
     */
    private static void demonstrateSnowflake() {
        System.out.println("--- Snowflake ---");
        IdGenerator<Long> generator = IdGeneratorFactory.snowflake();
        System.out.println("Snowflake: " + generator.nextId());
        System.out.println("Snowflake: " + generator.nextId());

        // 自定义配置
        IdGenerator<Long> custom = IdGeneratorFactory.snowflake(5, 10);
        // The custom generator is built with datacenterId 5 and machineId 10. Both values fit
        // within the 0 to 31 range of AlgorithmConfig.Snowflake.MAX_DATACENTER and MAX_MACHINE.
        System.out.println("Custom Snowflake: " + custom.nextId());
        System.out.println();
    }

    private static void demonstrateFlake() {
        System.out.println("--- Flake ---");
        IdGenerator<Long> generator = IdGeneratorFactory.flake();
        System.out.println("Flake: " + generator.nextId());
        System.out.println("Flake: " + generator.nextId());
        System.out.println();
    }

    /**
     * Uses the no-argument shardingId(). The overload that takes a shard ID is not exercised here.
     */
    private static void demonstrateShardingId() {
        System.out.println("--- ShardingID ---");
        IdGenerator<Long> generator = IdGeneratorFactory.shardingId();
        System.out.println("ShardingID: " + generator.nextId());
        System.out.println("ShardingID: " + generator.nextId());
        System.out.println();
    }

    private static void demonstrateKsuid() {
        System.out.println("--- KSUID ---");
        IdGenerator<String> generator = IdGeneratorFactory.ksuid();
        System.out.println("KSUID: " + generator.nextId());
        System.out.println("KSUID: " + generator.nextId());
        System.out.println();
    }

    private static void demonstrateElasticflake() {
        System.out.println("--- Elasticflake ---");
        IdGenerator<Long> generator = IdGeneratorFactory.elasticflake();
        System.out.println("Elasticflake: " + generator.nextId());
        System.out.println("Elasticflake: " + generator.nextId());
        System.out.println();
    }

    private static void demonstrateSonyflake() {
        System.out.println("--- Sonyflake ---");
        IdGenerator<Long> generator = IdGeneratorFactory.sonyflake();
        System.out.println("Sonyflake: " + generator.nextId());
        System.out.println("Sonyflake: " + generator.nextId());
        System.out.println();
    }

    private static void demonstrateCombGuid() {
        System.out.println("--- COMBGUID ---");
        IdGenerator<UUID> generator = IdGeneratorFactory.combGuid();
        System.out.println("COMBGUID: " + generator.nextId());
        System.out.println("COMBGUID: " + generator.nextId());
        System.out.println();
    }

    /**
     * The label says this is the simplified SID. The factory returns it as IdGenerator<String>.
     */
    private static void demonstrateSid() {
        System.out.println("--- SID (简化版) ---");
        IdGenerator<String> generator = IdGeneratorFactory.sid();
        System.out.println("SID: " + generator.nextId());
        System.out.println("SID: " + generator.nextId());
        System.out.println();
    }

    private static void demonstratePushId() {
        System.out.println("--- PushID ---");
        IdGenerator<String> generator = IdGeneratorFactory.pushId();
        System.out.println("PushID: " + generator.nextId());
        System.out.println("PushID: " + generator.nextId());
        System.out.println();
    }

    private static void demonstrateXid() {
        System.out.println("--- XID ---");
        IdGenerator<String> generator = IdGeneratorFactory.xid();
        System.out.println("XID: " + generator.nextId());
        System.out.println("XID: " + generator.nextId());
        System.out.println();
    }

    private static void demonstrateObjectId() {
        System.out.println("--- ObjectID (MongoDB) ---");
        IdGenerator<String> generator = IdGeneratorFactory.objectId();
        System.out.println("ObjectID: " + generator.nextId());
        System.out.println("ObjectID: " + generator.nextId());
        System.out.println();
    }

    private static void demonstrateCuid() {
        System.out.println("--- CUID ---");
        IdGenerator<String> generator = IdGeneratorFactory.cuid();
        System.out.println("CUID: " + generator.nextId());
        System.out.println("CUID: " + generator.nextId());
        System.out.println();
    }

    /**
     * Unlike the other helpers, this one builds a new generator for each UUID version and throws
     * it away after a single nextId call. As a result, it prints one ID per version rather than
     * two.
     */
    private static void demonstrateUuid() {
        System.out.println("--- UUID系列 ---");
        System.out.println("UUID v4: " + IdGeneratorFactory.uuidV4().nextId());
        System.out.println("UUID v6: " + IdGeneratorFactory.uuidV6().nextId());
        System.out.println("UUID v7: " + IdGeneratorFactory.uuidV7().nextId());
        System.out.println();
    }

    /**
     * orderedUuid() goes through OrderedUuidGenerator.createGenerator rather than a create method.
     * The output is a UUID printed with its standard toString.
     */
    private static void demonstrateOrderedUuid() {
        System.out.println("--- OrderedUUID ---");
        IdGenerator<UUID> generator = IdGeneratorFactory.orderedUuid();
        System.out.println("OrderedUUID: " + generator.nextId());
        System.out.println("OrderedUUID: " + generator.nextId());
        System.out.println();
    }
}
