package com.aspose.email.internal.core;

/**
 * Pseudo-random numbers (the .NET System.Random).
 */
public class RandomSource extends java.util.Random {

    public RandomSource() {
    }

    /** A non-negative int, as Random.Next(). */
    public int nextInt() {
        // The bound is exclusive, so results lie in 0 to Integer.MAX_VALUE - 1.
        return super.nextInt(Integer.MAX_VALUE);
    }
}
