package com.bumptech.glide.t.j;

/**
 * Verifies a series of states for an object.
 *
 * 通过runtime异常来校验对象状态的一致性。
 * 如果对象的状态和预想的不一致就抛出异常
 */
public abstract class b_2 {
    /**
     * Each call returns its own verifier, and it starts out as not released.
     */
    public static b_2 a() {
        return new b_3();
    }

    // 私有化构造函数，阻止外部类继承
    private b_2() { }

    /**
     * Sets whether or not the current object is released. 设置当前对象是否被释放了
     */
    abstract void b(boolean isReleased);

    /**
     *  Throws an {@link IllegalStateException} if released.
     */
    public abstract void c();

    private static class b_3 extends b_2 {
        /**
         * The field is volatile so that a release flag set on one thread is seen by c() on
         * another.
         */
        private volatile boolean a;

        b_3() {
        }

        public void b(boolean isReleased) {
            this.a = isReleased;
        }

        public void c() {
            if (this.a) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
