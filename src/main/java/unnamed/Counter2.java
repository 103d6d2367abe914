/*
 * Abstract buffer-and-count holder whose static helper raises the count by one through the getter
 * and setter.
 */
package unnamed;

public abstract class Counter2<Array>
{
    public abstract Array getBuffer();
    public abstract int getCount();
    public abstract void setCount(int v);

    public static void increment(Counter2 counter) {
        int c = counter.getCount();
        counter.setCount(c + 1);
    }
}
