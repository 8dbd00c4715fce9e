/*
 * Builds a generator of hex-string ids from a timestamp in the unit given by its fourth argument.
 * It adds machine and process constants from Constants and a sequence component named random, with
 * widths from AlgorithmConfig.ObjectId.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.ObjectId;
import uno.xifan.broid.standalone.utils.Constants;

/**
 * ObjectId生成器 - MongoDB风格的ID
 */
public final class ObjectIdGenerator {

    private ObjectIdGenerator() {
    }

    /**
     * 创建ObjectId生成器
     */
    public static IdGenerator<String> create() {
        // The machine and process values come from the Constants fields and not from parameters,
        // so callers cannot override them.
        return IdGenerator.builder("objectid")
                .totalBits(ObjectId.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", ObjectId.TIMESTAMP_BITS, ObjectId.EPOCH, 1000) // seconds
                .addConstantComponent("machine", ObjectId.MACHINE_BITS, Constants.CURRENT_MACHINE_ID)
                .addConstantComponent("process", ObjectId.PROCESS_BITS, Constants.CURRENT_PROCESS_ID)
                .addSequenceComponent("random", ObjectId.RANDOM_BITS)
                .build(IdGeneratorFormatter.ofHex());
    }
}
