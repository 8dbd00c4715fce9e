/*
 * Builds generators of long ids from a timestamp counted from Flake.EPOCH, a constant machine
 * field and a sequence, with widths from AlgorithmConfig.Flake. The no-argument factory only
 * passes Constants.DEFAULT_MACHINE_ID on.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.Flake;
import uno.xifan.broid.standalone.utils.Constants;

/**
 * Flake生成器 - 类似Snowflake的ID生成器
 */
public final class FlakeGenerator {

    private FlakeGenerator() {
    }

    /**
     * 创建Flake生成器，使用默认机器ID
     */
    public static IdGenerator<Long> create() {
        // Calls made with the default share one machine value, so only the timestamp and sequence
        // tell their ids apart.
        return create(Constants.DEFAULT_MACHINE_ID);
    }

    /**
     * 创建Flake生成器，使用指定机器ID
     */
    public static IdGenerator<Long> create(long machineId) {
        // machineId is stored as a constant Flake.MACHINE_BITS wide, and no range check is done
        // here.
        return IdGenerator.builder("flake")
                .totalBits(Flake.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", Flake.TIMESTAMP_BITS, Flake.EPOCH)
                .addConstantComponent("machine", Flake.MACHINE_BITS, machineId)
                .addSequenceComponent("sequence", Flake.SEQUENCE_BITS)
                .build(IdGeneratorFormatter.ofLong());
    }
}
