package uno.xifan.broid.core.api;

import java.util.UUID;

/**
 * ID 格式化器
 * <p>
 * 把生成器拼装好的原始值转换为最终的 ID 类型。原始值是 totalBits 位的值，按 64 位字存放，最高位的字在前
 * </p>
 */
public interface IdGeneratorFormatter<T> {

    /**
     * 格式化原始 ID
     *
     * @param rawId     原始 ID（long[]，最高位的字在前）
     * @param totalBits 总位数
     */
    T format(Object rawId, int totalBits);

    /**
     * 把原始 ID 转换为 64 位字数组，最高位的字在前
     */
    default long[] convertRawId(Object rawId) {
        // The raw value must be a long[]. Any other type fails with ClassCastException.
        return (long[]) rawId;
    }

    /**
     * 以 Long 输出（总位数不超过 64）
     */
    static IdGeneratorFormatter<Long> ofLong() {
        // Only the first word is read, so it holds the whole value only when totalBits is at most
        // 64.
        return (rawId, totalBits) -> ((long[]) rawId)[0];
    }

    /**
     * 以小写十六进制输出，左侧补 0 到 totalBits / 4（向上取整）位
     */
    static IdGeneratorFormatter<String> ofHex() {
        return (rawId, totalBits) -> {
            StringBuilder hex = new StringBuilder();
            for (long word : (long[]) rawId) {
                // Every word prints as 16 digits, and a negative word prints as its
                // two's-complement bits.
                hex.append(String.format("%016x", word));
            }
            // Keeps the last ceil(totalBits / 4) digits. For example, 72 bits give 32 digits, of
            // which 18 are kept.
            return hex.substring(hex.length() - (totalBits + 3) / 4);
        };
    }

    /**
     * 以 UUID 输出（128 位，高位字在前）
     */
    static IdGeneratorFormatter<UUID> ofUuid() {
        return (rawId, totalBits) -> {
            long[] words = (long[]) rawId;
            // This needs at least two words, used as the high and low halves.
            return new UUID(words[0], words[1]);
        };
    }
}
