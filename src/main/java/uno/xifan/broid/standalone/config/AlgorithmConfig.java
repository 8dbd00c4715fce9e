/*
 * Holds compile-time constants that describe the layout of each ID scheme. For each scheme a
 * nested class gives the widths of its timestamp, machine, datacenter, shard, process, counter,
 * sequence and random parts, mostly in bits and for PushId in bytes, and most also give an EPOCH
 * offset. The four shared epoch values are millisecond counts measured from UNIX_EPOCH, and each
 * nested class points at one of them instead of repeating the number. Every maximum is derived as
 * (1L << bits) - 1, so it follows its width automatically. There are no methods and no mutable
 * state. Because every field is a static final primitive set from a constant expression, javac
 * inlines the values into the classes that use them, so code that reads these constants must be
 * recompiled after a value changes.
 */
package uno.xifan.broid.standalone.config;

/**
 * ID 生成算法配置
 * <p>
 * 集中管理各个 ID 生成算法的配置参数
 * </p>
 */
public final class AlgorithmConfig {

    /**
     * The private constructor means nothing can create an instance. All members are reached
     * statically, for example AlgorithmConfig.Snowflake.EPOCH.
     */
    private AlgorithmConfig() {
        // 工具类
    }

    // ==================== 标准纪元 ====================

    /**
     * 应用默认纪元 (UNIX 纪元: 1970-01-01T00:00:00Z)
     */
    public static final long UNIX_EPOCH = 0L;

    /**
     * 自定义默认纪元 (2010-11-04T01:42:54.657Z)
     */
    public static final long TWITTER_EPOCH = 1288834974657L;

    /**
     * 自定义默认纪元 (2020-01-01T00:00:00Z)
     */
    public static final long YEAR_2020_EPOCH = 1577836800000L;

    /**
     * 自定义默认纪元 (2024-01-01T00:00:00Z)
     */
    public static final long YEAR_2024_EPOCH = 1704067200000L;

    // ==================== Snowflake ====================

    public static final class Snowflake {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 64;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 41;

        /**
         * 机房 ID 位数
         */
        public static final int DATACENTER_BITS = 5;

        /**
         * 机器 ID 位数
         */
        public static final int MACHINE_BITS = 5;

        /**
         * 序列号位数
         */
        public static final int SEQUENCE_BITS = 12;

        /**
         * 纪元 (2010-11-04T01:42:54.657Z)
         */
        public static final long EPOCH = TWITTER_EPOCH;

        // 掩码
        public static final long MAX_DATACENTER = (1L << DATACENTER_BITS) - 1; // 31
        /**
         * Each ID value ranges from 0 to this mask. For example, 1L << 5 is 32, and 32 - 1 gives
         * binary 11111. The Snowflake widths 41 + 5 + 5 + 12 add up to 63, one bit under
         * TOTAL_BITS.
         */
        public static final long MAX_MACHINE = (1L << MACHINE_BITS) - 1; // 31
    }

    // ==================== ULID ====================

    public static final class Ulid {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 128;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 48;

        /**
         * 随机位数
         */
        public static final int RANDOM_BITS = 80;

        /**
         * Ulid is the only nested class here whose EPOCH is YEAR_2020_EPOCH rather than UNIX_EPOCH
         * or TWITTER_EPOCH. Its 48 timestamp bits and 80 random bits add up to exactly TOTAL_BITS
         * (128).
         */
        public static final long EPOCH = YEAR_2020_EPOCH;
    }

    // ==================== KSUID ====================

    public static final class Ksuid {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 160;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 32;

        /**
         * 随机位数
         */
        public static final int RANDOM_BITS = 128;

        /**
         * The 32 timestamp bits and 128 random bits add up to TOTAL_BITS (160). With a zero epoch,
         * the timestamp is counted from the Unix epoch itself.
         */
        public static final long EPOCH = UNIX_EPOCH;
    }

    // ==================== Flake ====================

    public static final class Flake {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 64;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 41;

        /**
         * 机器 ID 位数
         */
        public static final int MACHINE_BITS = 10;

        /**
         * 序列号位数
         */
        public static final int SEQUENCE_BITS = 12;

        /**
         * 纪元 (2010-11-04T01:42:54.657Z)
         */
        public static final long EPOCH = TWITTER_EPOCH;

        /**
         * Flake uses a single 10-bit machine field, the same width as Snowflake's datacenter and
         * machine fields together (5 + 5). That gives IDs from 0 to 1023, since 1L << 10 is 1024.
         * The widths 41 + 10 + 12 add up to 63.
         */
        public static final long MAX_MACHINE = (1L << MACHINE_BITS) - 1; // 1023
    }

    // ==================== Sonyflake ====================

    public static final class Sonyflake {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 64;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 39;

        /**
         * 机器 ID 位数
         */
        public static final int MACHINE_BITS = 8;

        /**
         * 序列号位数
         */
        public static final int SEQUENCE_BITS = 16;

        /**
         * Sonyflake trades timestamp width for sequence width compared with Snowflake. Its 39 + 8
         * + 16 bits also add up to 63, one under TOTAL_BITS.
         */
        public static final long EPOCH = UNIX_EPOCH;

        /**
         * 1L << 8 is 256, so machine IDs range from 0 to 255.
         */
        public static final long MAX_MACHINE = (1L << MACHINE_BITS) - 1; // 255
    }

    // ==================== XID ====================

    public static final class Xid {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 128;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 32;

        /**
         * 机器 ID 位数
         */
        public static final int MACHINE_BITS = 24;

        /**
         * 进程 ID 位数
         **/
        public static final int PROCESS_BITS = 24;

        /**
         * 随机位数
         */
        public static final int RANDOM_BITS = 48;

        /**
         * The widths 32 + 24 + 24 + 48 fill all 128 bits given by TOTAL_BITS.
         */
        public static final long EPOCH = UNIX_EPOCH;
    }

    // ==================== ObjectId ====================

    public static final class ObjectId {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 96;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 32;

        /**
         * 机器 ID 位数
         */
        public static final int MACHINE_BITS = 10;

        /**
         * 进程 ID 位数
         **/
        public static final int PROCESS_BITS = 16;

        /**
         * 随机位数
         */
        public static final int RANDOM_BITS = 24;

        /**
         * ObjectId uses a zero epoch, so its 32-bit timestamp counts from the Unix epoch rather
         * than from a custom offset.
         */
        public static final long EPOCH = UNIX_EPOCH;
    }

    // ==================== PushId ====================

    public static final class PushId {
        /**
         * 时间戳字节数
         */
        public static final int TIMESTAMP_BYTES = 4;

        /**
         * 随机字节数
         */
        public static final int RANDOM_BYTES = 20; // 5 * 4

        /**
         * PushId sizes are counted in bytes, not bits. Together, 4 + 20 = 24 bytes, which is 192
         * bits.
         */
        public static final long EPOCH = UNIX_EPOCH;
    }

    // ==================== COMBGUID ====================

    public static final class CombGuid {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 128;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 48;

        /**
         * 随机位数
         */
        public static final int RANDOM_BITS = 80;

        /**
         * CombGuid has the same 48/80 split as Ulid, but uses UNIX_EPOCH instead of
         * YEAR_2020_EPOCH.
         */
        public static final long EPOCH = UNIX_EPOCH;
    }

    // ==================== ShardingID ====================

    public static final class ShardingId {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 64;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 40;

        /**
         * 分片 ID 位数
         */
        public static final int SHARD_BITS = 8;

        /**
         * 序列号位数
         */
        public static final int SEQUENCE_BITS = 16;

        /**
         * 纪元 (2010-11-04T01:42:54.657Z)
         */
        public static final long EPOCH = TWITTER_EPOCH;

        /**
         * An 8-bit shard field gives shard IDs from 0 to 255. The timestamp here is 40 bits, one
         * fewer than Snowflake's 41, and the sequence is widened to 16 bits.
         */
        public static final long MAX_SHARD = (1L << SHARD_BITS) - 1; // 255
    }

    // ==================== Elasticflake ====================

    public static final class Elasticflake {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 64;

        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 41;

        /**
         * 机器 ID 位数
         */
        public static final int MACHINE_BITS = 10;

        /**
         * 序列号位数
         */
        public static final int SEQUENCE_BITS = 12;

        /**
         * 纪元 (2010-11-04T01:42:54.657Z)
         */
        public static final long EPOCH = TWITTER_EPOCH;

        /**
         * Elasticflake has the same widths and epoch as Flake (41/10/12 with TWITTER_EPOCH).
         * Changing one class does not change the other.
         */
        public static final long MAX_MACHINE = (1L << MACHINE_BITS) - 1; // 1023
    }

    // ==================== CUID ====================

    public static final class Cuid {
        /**
         * 时间戳位数
         */
        public static final int TIMESTAMP_BITS = 24;

        /**
         * 计数器位数
         */
        public static final int COUNTER_BITS = 12;    // 12 位计数器

        /**
         * 随机位数
         */
        public static final int RANDOM_BITS = 112;    // 14 字节 = 112 bits

        /**
         * Cuid gives no TOTAL_BITS. Its parts add up to 24 + 12 + 112 = 148 bits, and the random
         * part is 14 bytes times 8.
         */
        public static final long EPOCH = UNIX_EPOCH;
    }

    // ==================== SID ====================

    public static final class Sid {
        /**
         * 总位数
         */
        public static final int TOTAL_BITS = 128;

        /**
         * 随机位数
         */
        public static final int RANDOM_BITS = 128;  // 16 字节 = 128 bits
    }
}
