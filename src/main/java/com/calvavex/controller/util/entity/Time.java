/*
 * Plain holder for a duration and its parts: each value is only stored and returned, so callers
 * set them together.
 */
package com.calvavex.controller.util.entity;

/**
 * A duration in milliseconds and its hours, minutes and seconds.
 */
public class Time {
    long time;
    /**
     * No range is enforced on h, m or s, so keeping minutes below 60 is up to the setter's caller.
     */
    long h;
    long m;
    long s;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getH() {
        return h;
    }

    public void setH(long h) {
        this.h = h;
    }

    public long getM() {
        return m;
    }

    public void setM(long m) {
        this.m = m;
    }

    public long getS() {
        return s;
    }

    public void setS(long s) {
        this.s = s;
    }
}
