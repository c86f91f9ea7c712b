/*
 * Builds object pools that wrap a backing pool with a d_2 factory and a g_2 resetter, returned as
 * the e_2 adapter. On acquire, e_2 takes an object from the backing pool and calls the factory
 * only when the pool yields null. On release, it runs the resetter and then returns the object to
 * the backing pool. For f_2 objects, the b_2 verifier is marked live on acquire and released on
 * release. d and e choose different backing pools with a no-op resetter, while f and g pool
 * ArrayLists that are cleared on release.
 */
package com.bumptech.glide.t.j;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供创建方便可重用的对象的方法。
 */
public final class a {
    /**
     * 创建一个由 {@link androidx.core.g.g_2} 支撑的池。
     *
     * @param size 池的大小
     */
    public static <T extends f_2> androidx.core.g.f_2<T> d(int size, d_2<T> factory) {
        androidx.core.g.f_2<T> pool = new androidx.core.g.g_2<>(size);
        return a(pool, factory);
    }

    /**
     * 创建一个由 {@link androidx.core.g.h_2} 支撑的池。
     *
     * @param size 池的大小
     */
    public static <T extends f_2> androidx.core.g.f_2<T> e(int size, d_2<T> factory) {
        androidx.core.g.f_2<T> pool = new androidx.core.g.h_2<>(size);
        return a(pool, factory);
    }

    /**
     * Returns a Pool implementation suitable for holding objects that represent {@link
     * java.util.List}s.
     */
    public static <T> androidx.core.g.f_2<List<T>> f() {
        // This is g with a capacity of 20, so the backing pool holds at most 20 lists.
        return g(20);
    }

    public static <T> androidx.core.g.f_2<List<T>> g(int size) {
        return b(
                new androidx.core.g.h_2<>(size),
                new d_2<List<T>>() {
                    @Override
                    public List<T> a() {
                        return new ArrayList<>();
                    }
                },
                new g_2<List<T>>() {
                    @Override
                    public void a(List<T> list) {
                        // Clearing on release means the next caller of acquire gets the same
                        // ArrayList instance back empty, not holding the previous owner's
                        // elements.
                        list.clear();
                    }
                });
    }

    /**
     * 使用不做任何事的 {@link g_2} 创建池。
     */
    private static <T extends f_2> androidx.core.g.f_2<T> a(androidx.core.g.f_2<T> pool, d_2<T> factory) {
        return b(pool, factory, c());
    }

    private static <T> g_2<T> c() {
        // One shared no-op instance serves every T, because its a(Object) never reads its
        // argument.
        return (g_2<T>) a;
    }

    /**
     * 创建由提供的 {@link androidx.core.g.f_2} 支撑的池，
     * 对象释放回池之前用提供的 {@link g_2} 重置。
     */
    private static <T> androidx.core.g.f_2<T> b(androidx.core.g.f_2<T> pool, d_2<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    private static final g_2<Object> a = new g_2<Object>() {
        @Override
        public void a(Object object) {
            // Do nothing.
        }
    };

    /**
     * 用于在池中创建新对象的接口。
     */
    public interface d_2<T> {

        /**
         * 创建新数据.
         * @return 新的数据实例.
         */
        T a();
    }

    /**
     * 在将池中的对象返回到池之前重置这些对象状态。
     */
    public interface g_2<T> {
        void a(T object);
    }

    /**
     * 尝试验证可集合对象的状态。
     */
    public interface f_2 {
        b_2 e();
    }

    private static final class e_2<T> implements androidx.core.g.f_2<T> {
        private final d_2<T> a;
        private final g_2<T> b;
        private final androidx.core.g.f_2<T> c;

        e_2(androidx.core.g.f_2<T> pool, d_2<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            // A null from the backing pool means it had nothing to hand out, so the factory builds
            // a fresh instance instead.
            T result = c.acquire();
            if (result == null) {
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Marking the verifier as not released lets c() pass again on a recycled object that
            // was flagged on an earlier release.
            if (result instanceof f_2) {
                ((f_2) result).e().b(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The released flag is set before the reset and the return to the pool, so a stale
            // holder calling c() afterwards gets IllegalStateException.
            if (instance instanceof f_2) {
                ((f_2) instance).e().b(true);
            }
            b.a(instance);
            // The backing pool's result passes through unchanged.
            return c.release(instance);
        }
    }
}
