/*
 * Implements ew5's random-number methods by delegating each call to the Random that subclasses
 * return from getRandom(), which is fetched anew on every call.
 */
package unnamed;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public abstract class RandomBase extends ew5 {
    @NotNull
    public abstract Random getRandom();

    // returns the upper i bits of a random int, or 0 when i is 0
    @Override
    public final int yUlEn2vg80(int i) {
        // Example: i = 3 gives the mask (-3) >> 31 = -1 and nextInt() >>> 29, a value from 0 to 7.
        // For i = 0, Java shifts by 32 mod 32 and returns the whole int, but the mask 0 >> 31 = 0
        // zeroes it.
        return (-i) >> 31 & (getRandom().nextInt() >>> (32 - i));
    }

    @Override
    public final int iQYRwilBue() {
        return getRandom().nextInt();
    }

    @Override
    public final int u8DNSCV9wE(int i) {
        // Random.nextInt(bound) throws IllegalArgumentException when i is 0 or negative.
        return getRandom().nextInt(i);
    }

    @Override
    public final double vZAIUmffYj() {
        return getRandom().nextDouble();
    }

    @Override
    public final long xgPBpldabL() {
        return getRandom().nextLong();
    }

    @Override
    public final float DAXN0HBf7c() {
        return getRandom().nextFloat();
    }
}
