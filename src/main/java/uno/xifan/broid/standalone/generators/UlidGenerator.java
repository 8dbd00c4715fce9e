package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
import uno.xifan.broid.standalone.config.AlgorithmConfig.Ulid;
import uno.xifan.broid.standalone.utils.Base32Encoder;

/**
 * ULID生成器
 */
public final class UlidGenerator {

    private UlidGenerator() {
    }

    /**
     * 创建ULID生成器
     */
    public static IdGenerator<String> create() {
        return create(Ulid.EPOCH);
    }

    /**
     * 创建ULID生成器
     */
    public static IdGenerator<String> create(long epoch) {
        // The timestamp is counted from epoch. The formatter below takes the same widths from
        // AlgorithmConfig.Ulid.
        return IdGenerator.builder("ulid")
                .totalBits(Ulid.TOTAL_BITS)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", Ulid.TIMESTAMP_BITS, epoch)
                .addRandomComponent("random", Ulid.RANDOM_BITS)
                .build(createUlidFormatter());
    }

    /**
     * 创建ULID格式化器
     */
    private static IdGeneratorFormatter<String> createUlidFormatter() {
        return new IdGeneratorFormatter<String>() {
            @Override
            public String format(Object rawId, int totalBits) {
                // totalBits is ignored. The split assumes the components built in create(long).
                return Base32Encoder.encodeForUlid(convertRawId(rawId), Ulid.TIMESTAMP_BITS, Ulid.RANDOM_BITS);
            }
        };
    }
}
