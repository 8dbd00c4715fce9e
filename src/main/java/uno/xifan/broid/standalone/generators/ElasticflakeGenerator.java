/*
 * Builds generators of long ids from a timestamp counted from Elasticflake.EPOCH, a constant
 * machine field and a sequence, with widths from AlgorithmConfig.Elasticflake. The no-argument
 * factory passes Constants.DEFAULT_MACHINE_ID to the one-argument factory, so both give the same
 * layout.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.Elasticflake;
import uno.xifan.broid.standalone.utils.Constants;

/**
 * Elasticflake生成器 - 类似Snowflake的ID生成器
 */
public final class ElasticflakeGenerator {

    private ElasticflakeGenerator() {
    }

    /**
     * 创建Elasticflake生成器，使用默认机器ID
     */
    public static IdGenerator<Long> create() {
        // Every generator made through this overload puts the same value in its machine field.
        // Their ids can then differ only in the timestamp and sequence fields.
        return create(Constants.DEFAULT_MACHINE_ID);
    }

    /**
     * 创建Elasticflake生成器，使用指定机器ID
     */
    public static IdGenerator<Long> create(long machineId) {
        // machineId becomes a constant component Elasticflake.MACHINE_BITS wide, and this method
        // does not check its range.
        return IdGenerator.builder("elasticflake")
                .totalBits(Elasticflake.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", Elasticflake.TIMESTAMP_BITS, Elasticflake.EPOCH)
                .addConstantComponent("machine", Elasticflake.MACHINE_BITS, machineId)
                .addSequenceComponent("sequence", Elasticflake.SEQUENCE_BITS)
                .build(IdGeneratorFormatter.ofLong());
    }
}
