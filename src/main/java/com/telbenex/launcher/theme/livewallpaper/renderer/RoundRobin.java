/*
 * Cycles over a fixed array: next() returns the current item and then advances, current() returns
 * it without advancing, and peekNext() returns the following one. All three return null on a null
 * or empty array.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

public class RoundRobin {
    private Object[] items;
    private int index;

    public RoundRobin(Object... objects) {
        items = objects;
        index = 0;
    }

    public Object next() {
        if (items == null || items.length == 0) {
            return null;
        }

        Object next = items[index];
        // With items A, B, C, next() returns A and moves to index 1, so current() is B and
        // peekNext() is C; after C it wraps back to A.
        index = (index + 1) % items.length;
        return next;
    }

    public Object current() {
        return (items == null || items.length == 0) ? null : items[index % items.length];
    }

    public Object peekNext() {
        if (items == null || items.length == 0) {
            return null;
        }

        int nextIndex = (index + 1) % items.length;
        return items[nextIndex];
    }
}
