package uno.xifan.broid.core.api;

import uno.xifan.broid.core.AbstractIdGenerator;

/**
 * ID 生成器
 * <p>
 * 每次调用 nextId 生成一个新的 ID
 * </p>
 */
public interface IdGenerator<T> {

    /**
     * 生成下一个 ID
     */
    T nextId();

    /**
     * 创建按位布局的 ID 生成器构建器
     *
     * @param name 生成器名称
     */
    static AbstractIdGenerator.Builder builder(String name) {
        // Each call returns a new builder with no components and totalBits 0.
        return new AbstractIdGenerator.Builder(name);
    }
}
