package uno.xifan.broid.standalone.factory;

import java.util.UUID;

import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.standalone.generators.CombGuidGenerator;
import uno.xifan.broid.standalone.generators.CuidGenerator;
import uno.xifan.broid.standalone.generators.ElasticflakeGenerator;
import uno.xifan.broid.standalone.generators.FlakeGenerator;
import uno.xifan.broid.standalone.generators.FlakeIdGenerator;
import uno.xifan.broid.standalone.generators.KsuidGenerator;
import uno.xifan.broid.standalone.generators.LexicalUuidGenerator;
import uno.xifan.broid.standalone.generators.ObjectIdGenerator;
import uno.xifan.broid.standalone.generators.OrderedUuidGenerator;
import uno.xifan.broid.standalone.generators.PushIdGenerator;
import uno.xifan.broid.standalone.generators.ShardingIdGenerator;
import uno.xifan.broid.standalone.generators.SidGenerator;
import uno.xifan.broid.standalone.generators.SnowflakeGenerator;
import uno.xifan.broid.standalone.generators.SonyflakeGenerator;
import uno.xifan.broid.standalone.generators.UlidGenerator;
import uno.xifan.broid.standalone.generators.UuidV4Generator;
import uno.xifan.broid.standalone.generators.UuidV6Generator;
import uno.xifan.broid.standalone.generators.UuidV7Generator;
import uno.xifan.broid.standalone.generators.XidGenerator;

/**
 * ID 生成器工厂
 * <p>
 * 提供各种 ID 生成器的创建方法
 * </p>
 */
public final class IdGeneratorFactory {

    /**
     * This class only holds static factory methods and is never instantiated.
     */
    private IdGeneratorFactory() {
        // 工具类，禁止实例化
    }

    // ==================== ULID ====================

    /**
     * 创建 ULID 生成器（字符串）
     */
    public static IdGenerator<String> ulid() {
        // Each call returns a new generator. Callers that need ordering or sequence state across
        // calls should keep a single instance.
        return UlidGenerator.create();
    }

    // ==================== LexicalUUID ====================

    /**
     * 创建 LexicalUUID 生成器（UUID）
     */
    public static IdGenerator<UUID> lexicalUuid() {
        return LexicalUuidGenerator.create();
    }

    // ==================== Snowflake 系列 ====================

    /**
     * 创建 Snowflake 生成器（推特雪花算法）
     */
    public static IdGenerator<Long> snowflake() {
        return SnowflakeGenerator.create();
    }

    /**
     * 创建自定义 Snowflake 生成器
     *
     * @param datacenterId 数据中心 ID
     * @param machineId    机器 ID
     */
    public static IdGenerator<Long> snowflake(long datacenterId, long machineId) {
        // The arguments are passed through without checks, so any range checking on datacenterId
        // and machineId happens in SnowflakeGenerator.
        return SnowflakeGenerator.create(datacenterId, machineId);
    }

    /**
     * 创建 Flake 生成器
     */
    public static IdGenerator<Long> flake() {
        return FlakeGenerator.create();
    }

    /**
     * 创建 Flake 生成器
     *
     * @param machineId 机器 ID
     */
    public static IdGenerator<Long> flake(long machineId) {
        // machineId is passed through unchanged. The Flake layout gives it 10 bits.
        return FlakeGenerator.create(machineId);
    }

    /**
     * This gives FlakeIdGenerator, which is a separate class from the FlakeGenerator returned by
     * flake().
     */
    public static IdGenerator<Long> flakeId() {
        return FlakeIdGenerator.create();
    }

    public static IdGenerator<Long> flakeId(long machineId) {
        return FlakeIdGenerator.create(machineId);
    }

    /**
     * 创建 ShardingID 生成器（分库分表雪花）
     */
    public static IdGenerator<Long> shardingId() {
        return ShardingIdGenerator.create();
    }

    /**
     * 创建自定义 ShardingID 生成器
     *
     * @param shardId 分片 ID
     */
    public static IdGenerator<Long> shardingId(long shardId) {
        // shardId is passed through unchanged. The ShardingID layout gives it 8 bits.
        return ShardingIdGenerator.create(shardId);
    }

    // ==================== 其他算法 ====================

    /**
     * 创建 KSUID 生成器（带时间戳的 UUID，160位）
     */
    public static IdGenerator<String> ksuid() {
        return KsuidGenerator.create();
    }

    /**
     * 创建 COMBGUID 生成器（128位）
     */
    public static IdGenerator<UUID> combGuid() {
        return CombGuidGenerator.create();
    }

    /**
     * 创建 Elasticflake 生成器
     */
    public static IdGenerator<Long> elasticflake() {
        return ElasticflakeGenerator.create();
    }

    /**
     * 创建 Elasticflake 生成器
     *
     * @param machineId 机器 ID
     */
    public static IdGenerator<Long> elasticflake(long machineId) {
        return ElasticflakeGenerator.create(machineId);
    }

    /**
     * Create Sonyflake generator (64-bit)
     */
    public static IdGenerator<Long> sonyflake() {
        return SonyflakeGenerator.create();
    }

    /**
     * Create Sonyflake generator with machine ID
     *
     * @param machineId machine ID
     */
    public static IdGenerator<Long> sonyflake(long machineId) {
        return SonyflakeGenerator.create(machineId);
    }

    /**
     * Create OrderedUUID generator
     */
    public static IdGenerator<UUID> orderedUuid() {
        // Unlike the other generators, OrderedUuidGenerator is reached through createGenerator
        // rather than create.
        return OrderedUuidGenerator.createGenerator();
    }

    /**
     * 创建 SID 生成器（简化版，类似 UUID）
     */
    public static IdGenerator<String> sid() {
        return SidGenerator.create();
    }

    /**
     * 创建 PushID 生成器
     */
    public static IdGenerator<String> pushId() {
        return PushIdGenerator.create();
    }

    /**
     * 创建 XID 生成器
     */
    public static IdGenerator<String> xid() {
        return XidGenerator.create();
    }

    /**
     * 创建 ObjectID 生成器（MongoDB风格）
     */
    public static IdGenerator<String> objectId() {
        return ObjectIdGenerator.create();
    }

    /**
     * 创建 CUID 生成器
     */
    public static IdGenerator<String> cuid() {
        return CuidGenerator.create();
    }

    // ==================== UUID 系列 ====================

    /**
     * 创建 UUID v1 生成器（实际返回 v4 生成器）
     */
    public static IdGenerator<UUID> uuidV1() {
        // This does not build a version 1 UUID. It returns a version 4 (random) generator, so the
        // IDs carry no time or node fields.
        return uuidV4(); // 简化：使用 v4
    }

    /**
     * 创建 UUID v4 生成器（随机）
     */
    public static IdGenerator<UUID> uuidV4() {
        return UuidV4Generator.create();
    }

    /**
     * 创建 UUID v6 生成器
     */
    public static IdGenerator<UUID> uuidV6() {
        return UuidV6Generator.create();
    }

    /**
     * 创建 UUID v7 生成器（时间戳排序）
     */
    public static IdGenerator<UUID> uuidV7() {
        return UuidV7Generator.create();
    }

    /**
     * 创建默认 UUID 生成器
     */
    public static IdGenerator<UUID> uuid() {
        // The default UUID generator is version 4, which gives no time ordering. Use uuidV7 when
        // sortable IDs are needed.
        return uuidV4();
    }
}
