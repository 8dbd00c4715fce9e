/*
 * Builds a generator of hex-string ids from a timestamp in the unit given by its fourth argument,
 * machine and process constants from Constants and a random field. The widths come from
 * AlgorithmConfig.Xid.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.Xid;
import uno.xifan.broid.standalone.utils.Constants;

/**
 * XID生成器 - 用于创建全局唯一ID
 */
public final class XidGenerator {

    private XidGenerator() {
    }

    /**
     * 创建XID生成器
     */
    public static IdGenerator<String> create() {
        // No parameters are taken, so the machine and process fields always come from
        // Constants.CURRENT_MACHINE_ID and CURRENT_PROCESS_ID.
        return IdGenerator.builder("xid")
                .totalBits(Xid.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", Xid.TIMESTAMP_BITS, Xid.EPOCH, 1000) // seconds
                .addConstantComponent("machine", Xid.MACHINE_BITS, Constants.CURRENT_MACHINE_ID)
                .addConstantComponent("process", Xid.PROCESS_BITS, Constants.CURRENT_PROCESS_ID)
                .addRandomComponent("random", Xid.RANDOM_BITS)
                .build(IdGeneratorFormatter.ofHex());
    }
}
