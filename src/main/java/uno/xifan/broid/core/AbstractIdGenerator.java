/*
 * Builds ID generators from a bit layout. The Builder collects timestamp, constant, sequence and
 * random components, and build hands a frozen copy of them to LayoutIdGenerator. On each call,
 * LayoutIdGenerator packs one raw value into an array of 64-bit words, highest word first. nextId
 * asks for that raw array and passes it, with totalBits, to the formatter, which decides the
 * output type. The last tick and the sequence counter are state shared by all callers of one
 * generator, and the synchronized nextRawId serializes access to them.
 */
package uno.xifan.broid.core;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import uno.xifan.broid.core.api.IdGenerator;
import uno.xifan.broid.core.api.IdGeneratorFormatter;

/**
 * ID 生成器基类
 * <p>
 * 生成 totalBits 位的原始值，再交给格式化器输出
 * </p>
 */
public abstract class AbstractIdGenerator<T> implements IdGenerator<T> {

    /**
     * Width of the raw value. It sizes the word array in LayoutIdGenerator and tells the formatter
     * how many low bits matter: 72 gives two words and 18 hex digits under ofHex.
     */
    private final int totalBits;
    private final IdGeneratorFormatter<T> formatter;

    protected AbstractIdGenerator(int totalBits, IdGeneratorFormatter<T> formatter) {
        this.totalBits = totalBits;
        this.formatter = formatter;
    }

    @Override
    public T nextId() {
        return formatter.format(nextRawId(), totalBits);
    }

    /**
     * 生成原始值：totalBits 位，按 64 位字存放，最高位的字在前
     */
    protected abstract long[] nextRawId();

    // ==================== 位序 ====================

    /**
     * 组件的排列顺序
     */
    public enum BitOrder {
        /**
         * 组件按添加顺序排列：第一个在最高位，最后一个占最低位，第一个之上的位保持为 0
         */
        BIG_ENDIAN
    }

    // ==================== 构建器 ====================

    /**
     * 按位布局的生成器构建器
     */
    public static final class Builder {
        private final String name;
        private final List<Component> components = new ArrayList<>();
        private int totalBits;
        /**
         * Upper limit for the per-tick sequence. It stays Long.MAX_VALUE when no sequence
         * component is added, so in practice the tick wait does not trigger. With several sequence
         * components, the smallest mask wins.
         */
        private long maxSequence = Long.MAX_VALUE;
        /**
         * Tick length in milliseconds, used both for the timestamp and for resetting the sequence.
         * Each four-argument addTimestampComponent call overwrites it, so the last timestamp
         * component decides it.
         */
        private long unitMillis = 1;

        public Builder(String name) {
            this.name = name;
        }

        public Builder totalBits(int totalBits) {
            this.totalBits = totalBits;
            return this;
        }

        /**
         * BIG_ENDIAN is the only order, so the order is kept by the sequence of the add calls.
         */
        public Builder bitOrder(BitOrder bitOrder) {
            return this;
        }

        /**
         * 时间戳组件：当前毫秒数减去纪元，保留低 bits 位
         */
        public Builder addTimestampComponent(String name, int bits, long epoch) {
            return addTimestampComponent(name, bits, epoch, 1);
        }

        /**
         * 时间戳组件：自纪元起经过的 unitMillis 毫秒单位数，保留低 bits 位；序列号也按此单位重新计数
         */
        public Builder addTimestampComponent(String name, int bits, long epoch, long unitMillis) {
            this.unitMillis = unitMillis;
            // The epoch is stored already divided into units, so nextRawId can subtract it from
            // the current unit count. With epoch 1000 and unitMillis 10, the stored value is 100.
            components.add(new Component(Kind.TIMESTAMP, bits, epoch / unitMillis));
            return this;
        }

        /**
         * 常量组件：值必须在 0 到 2^bits - 1 之间
         */
        public Builder addConstantComponent(String name, int bits, long value) {
            // Any set bit outside the low bits fails, which also rejects every negative value. For
            // bits 5, value 32 gives 32 & ~31 = 32 and throws, while 31 passes. With 64 bits the
            // mask is -1 and every value is accepted.
            if ((value & ~mask(bits)) != 0) {
                throw new IllegalArgumentException(this.name + " component " + name + " must be between 0 and "
                        + mask(bits) + ", got " + value);
            }
            components.add(new Component(Kind.CONSTANT, bits, value));
            return this;
        }

        /**
         * 序列号组件：同一时间单位（默认一毫秒）内从 0 递增，用尽后等待下一单位
         */
        public Builder addSequenceComponent(String name, int bits) {
            // With 2 bits the limit is 3, so four IDs can share a tick before nextRawId waits.
            maxSequence = Math.min(maxSequence, mask(bits));
            components.add(new Component(Kind.SEQUENCE, bits, 0L));
            return this;
        }

        /**
         * 随机组件：每个 ID 都从 SecureRandom 取新的随机位
         */
        public Builder addRandomComponent(String name, int bits) {
            components.add(new Component(Kind.RANDOM, bits, 0L));
            return this;
        }

        public <T> IdGenerator<T> build(IdGeneratorFormatter<T> formatter) {
            // List.copyOf freezes the components, so later builder calls do not change an already
            // built generator.
            return new LayoutIdGenerator<>(totalBits, formatter, List.copyOf(components), maxSequence,
                    unitMillis);
        }

        private static long mask(int bits) {
            // In Java, 1L << 64 wraps to 1L, so 64 bits or more map straight to all ones.
            return bits >= 64 ? -1L : (1L << bits) - 1;
        }
    }

    // ==================== 按位布局的生成器 ====================

    private enum Kind {
        TIMESTAMP, CONSTANT, SEQUENCE, RANDOM
    }

    private record Component(Kind kind, int bits, long value) {
    }

    private static final class LayoutIdGenerator<T> extends AbstractIdGenerator<T> {
        private final int words;
        private final List<Component> components;
        private final long maxSequence;
        private final long unitMillis;
        private final SecureRandom random = new SecureRandom();
        /**
         * Starting at -1 makes the first call look like a new tick, which resets the sequence to
         * 0.
         */
        private long lastTick = -1L;
        private long sequence;

        LayoutIdGenerator(int totalBits, IdGeneratorFormatter<T> formatter, List<Component> components,
                long maxSequence, long unitMillis) {
            super(totalBits, formatter);
            // Rounds up to whole words: 64 bits gives 1 word, 72 gives 2.
            this.words = (totalBits + 63) / 64;
            this.components = components;
            this.maxSequence = maxSequence;
            this.unitMillis = unitMillis;
        }

        @Override
        protected synchronized long[] nextRawId() {
            long now = System.currentTimeMillis() / unitMillis;
            // Because && short-circuits, the sequence is only incremented when the tick repeats.
            // Once it passes maxSequence, the loop spins until the clock reaches a later tick.
            // With maxSequence 3, calls in one tick get 0, 1, 2 and 3, and the fifth call pushes
            // the sequence to 4 and waits.
            if (now == lastTick && ++sequence > maxSequence) {
                while ((now = System.currentTimeMillis() / unitMillis) <= lastTick) {
                    Thread.onSpinWait();
                }
            }
            // Any new tick, including the one reached after waiting, restarts the sequence at 0.
            if (now != lastTick) {
                lastTick = now;
                sequence = 0;
            }

            long[] raw = new long[words];
            int offset = 0;
            // Walks the components from last to first, so the last one added lands at bit 0 and
            // each earlier one sits above it, which gives the BIG_ENDIAN order. offset counts bits
            // from the low end.
            for (int i = components.size() - 1; i >= 0; i--) {
                Component component = components.get(i);
                switch (component.kind()) {
                    // Number of units elapsed since the epoch; put keeps only the low bits of the
                    // result.
                    case TIMESTAMP -> put(raw, offset, component.bits(), now - component.value());
                    case CONSTANT -> put(raw, offset, component.bits(), component.value());
                    case SEQUENCE -> put(raw, offset, component.bits(), sequence);
                    case RANDOM -> {
                        // Random fields wider than 64 bits are filled in 64-bit chunks: an 80-bit
                        // field takes 64 bits at offset and 16 more at offset + 64.
                        for (int done = 0; done < component.bits(); done += 64) {
                            put(raw, offset + done, Math.min(64, component.bits() - done), random.nextLong());
                        }
                    }
                }
                offset += component.bits();
            }
            return raw;
        }

        /**
         * Writes the low bits of value at offset, counted from the lowest bit of the whole value.
         */
        private static void put(long[] raw, int offset, int bits, long value) {
            for (int i = 0; i < bits; i++) {
                if ((value >>> i & 1) != 0) {
                    int position = offset + i;
                    // position / 64 counts words from the low end, so it is mirrored into the
                    // highest-word-first array: with two words, position 70 sets bit 6 of raw[0].
                    // Bits are only ORed in, which relies on the new array starting at zero.
                    raw[raw.length - 1 - position / 64] |= 1L << (position % 64);
                }
            }
        }
    }
}
