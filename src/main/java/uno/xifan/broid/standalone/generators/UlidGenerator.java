package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.AbstractIdGenerator;
import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;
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
        return create(1577836800000L); // 2020-01-01 00:00:00 UTC
    }

    /**
     * 创建ULID生成器
     */
    public static IdGenerator<String> create(long epoch) {
        // The timestamp is counted from epoch. The widths 48 and 80 must stay equal to the ones
        // hard-coded in the formatter below.
        return IdGenerator.builder("ulid")
                .totalBits(128)
                .bitOrder(AbstractIdGenerator.BitOrder.BIG_ENDIAN)
                .addTimestampComponent("timestamp", 48, epoch)
                .addRandomComponent("random", 80)
                .build(createUlidFormatter());
    }

    /**
     * 创建ULID格式化器
     */
    private static IdGeneratorFormatter<String> createUlidFormatter() {
        return new IdGeneratorFormatter<String>() {
            @Override
            public String format(Object rawId, int totalBits) {
                long[] array = convertRawId(rawId);
                // totalBits is ignored. The fixed 48/80 split assumes the components built in
                // create(long), so a change to one must go with a change to the other.
                return Base32Encoder.encodeForUlid(array, 48, 80);
            }
        };
    }
}
