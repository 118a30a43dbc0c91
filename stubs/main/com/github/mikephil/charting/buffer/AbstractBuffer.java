/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served here): a float buffer that renderers fill with values and then map to pixels.
 * Written for this app from its call sites; only the members the app uses, drawn plainly.
 */
package com.github.mikephil.charting.buffer;

public abstract class AbstractBuffer<T> {
    protected int index = 0;
    public final float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public AbstractBuffer(int size) {
        index = 0;
        buffer = new float[size];
    }

    /** Rewinds the write position. */
    public void reset() {
        index = 0;
    }

    public int size() {
        return buffer.length;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public abstract void feed(T data);
}
