/*
 * Builds generators of long ids from a timestamp counted from Sonyflake.EPOCH in the unit given by
 * its fourth argument, a constant machine field and a sequence. The widths come from
 * AlgorithmConfig.Sonyflake, and the no-argument factory passes Constants.DEFAULT_MACHINE_ID.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.Sonyflake;
import uno.xifan.broid.standalone.utils.Constants;

/**
 * Sonyflake ID生成器 - 类似Snowflake的ID生成器
 */
public final class SonyflakeGenerator {

    private SonyflakeGenerator() {
    }

    /**
     * 创建Sonyflake ID生成器
     */
    public static IdGenerator<Long> create() {
        // Every generator made without an argument carries the same machine value.
        return create(Constants.DEFAULT_MACHINE_ID);
    }

    /**
     * 创建Sonyflake ID生成器
     */
    public static IdGenerator<Long> create(long machineId) {
        // machineId is a constant field Sonyflake.MACHINE_BITS wide, and its range is not checked
        // here.
        return IdGenerator.builder("sonyflake")
                .totalBits(Sonyflake.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", Sonyflake.TIMESTAMP_BITS, Sonyflake.EPOCH, 10) // 10 ms units
                .addConstantComponent("machine", Sonyflake.MACHINE_BITS, machineId)
                .addSequenceComponent("sequence", Sonyflake.SEQUENCE_BITS)
                .build(IdGeneratorFormatter.ofLong());
    }
}
