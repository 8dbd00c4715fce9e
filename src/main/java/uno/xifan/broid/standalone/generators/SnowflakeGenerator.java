/*
 * Builds generators of long ids from a timestamp counted from Snowflake.EPOCH, datacenter and
 * machine constants and a sequence, with widths from AlgorithmConfig.Snowflake. The no-argument
 * factory passes the default datacenter and machine ids from Constants.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.Snowflake;
import uno.xifan.broid.standalone.utils.Constants;

/**
 * Snowflake ID生成器 - 用于创建分布式环境下的唯一ID
 */
public final class SnowflakeGenerator {

    private SnowflakeGenerator() {
    }

    /**
     * 创建Snowflake ID生成器
     */
    public static IdGenerator<Long> create() {
        // The arguments go datacenter first and machine second, the same order as the parameters
        // and components below.
        return create(Constants.DEFAULT_DATACENTER_ID, Constants.DEFAULT_MACHINE_ID);
    }

    /**
     * 创建Snowflake ID生成器
     */
    public static IdGenerator<Long> create(long datacenterId, long machineId) {
        // Neither id is checked against DATACENTER_BITS or MACHINE_BITS here.
        return IdGenerator.builder("snowflake")
                .totalBits(Snowflake.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", Snowflake.TIMESTAMP_BITS, Snowflake.EPOCH) // Twitter epoch
                .addConstantComponent("datacenter", Snowflake.DATACENTER_BITS, datacenterId)
                .addConstantComponent("machine", Snowflake.MACHINE_BITS, machineId)
                .addSequenceComponent("sequence", Snowflake.SEQUENCE_BITS)
                .build(IdGeneratorFormatter.ofLong());
    }
}
