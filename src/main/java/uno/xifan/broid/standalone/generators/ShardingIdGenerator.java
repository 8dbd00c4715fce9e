/*
 * Builds generators of long ids from a timestamp counted from ShardingId.EPOCH, a constant shard
 * field and a sequence, with widths from AlgorithmConfig.ShardingId. The no-argument factory
 * passes Constants.DEFAULT_SHARD_ID to the one-argument factory.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.ShardingId;
import uno.xifan.broid.standalone.utils.Constants;

/**
 * Sharding ID生成器 - 类似Snowflake算法但带分片信息
 */
public final class ShardingIdGenerator {

    private ShardingIdGenerator() {
    }

    /**
     * 创建Sharding ID生成器
     */
    public static IdGenerator<Long> create() {
        // Generators made through this overload share one shard value, so only the timestamp and
        // sequence set their ids apart.
        return create(Constants.DEFAULT_SHARD_ID);
    }

    /**
     * 创建Sharding ID生成器
     */
    public static IdGenerator<Long> create(long shardId) {
        // shardId is put in a constant field ShardingId.SHARD_BITS wide, and its range is not
        // checked here.
        return IdGenerator.builder("sharding")
                .totalBits(ShardingId.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", ShardingId.TIMESTAMP_BITS, ShardingId.EPOCH)
                .addConstantComponent("shard", ShardingId.SHARD_BITS, shardId)
                .addSequenceComponent("sequence", ShardingId.SEQUENCE_BITS)
                .build(IdGeneratorFormatter.ofLong());
    }
}
