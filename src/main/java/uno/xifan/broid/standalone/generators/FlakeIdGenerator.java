/*
 * Both methods pass straight through to FlakeGenerator, so these ids have the Flake layout and its
 * default machine id.
 */
package uno.xifan.broid.standalone.generators;

import uno.xifan.broid.core.api.IdGenerator;

/**
 * FlakeID生成器 - 委托给FlakeGenerator
 */
public final class FlakeIdGenerator {

    private FlakeIdGenerator() {
    }

    public static IdGenerator<Long> create() {
        return FlakeGenerator.create();
    }

    public static IdGenerator<Long> create(long machineId) {
        return FlakeGenerator.create(machineId);
    }
}
