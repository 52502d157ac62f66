/*
 * Base class for objects that keep named values in one map and report whether each write changed
 * anything. Subclasses call the typed setters with string keys; the primitive setters box the
 * value on the first write and change the box in place afterwards. setObject compares by reference
 * and setObjectByEquals by equals(), and both remove the key when given null. Each key has to keep
 * one type, because a primitive setter casts the stored object to its own array type.
 */
package com.zalvovik.store;

import java.util.HashMap;
import java.util.Map;

// Primitive values are kept in one-element arrays so they can be updated in place;
// every setter returns true only when the stored value changed.
public abstract class ValueStore {

    /**
     * Maps each key either to a one-element primitive array or to an object; an absent key and a
     * removed key look the same.
     */
    private Map<String, Object> values = new HashMap<>();

    /**
     * The first write to a key always counts as a change, even for false; later writes count only
     * when the value differs.
     */
    protected boolean setBoolean(String key, boolean value) {
        Object obj = values.get(key);

        if (obj == null) {
            values.put(key, new boolean[] {value});

            return true;
        }

        // If the key already holds another type, such as an int[] from setInt, this cast throws
        // ClassCastException.
        boolean[] valueBox = (boolean[]) obj;

        if (value != valueBox[0]) {
            valueBox[0] = value;
            values.put(key, obj);

            return true;
        }

        return false;
    }

    /**
     * Works like setBoolean: setInt("n", 0) on an empty store returns true, and calling it again
     * with 0 returns false.
     */
    protected boolean setInt(String key, int value) {
        Object obj = values.get(key);

        if (obj == null) {
            values.put(key, new int[] {value});

            return true;
        }

        int[] valueBox = (int[]) obj;

        if (value != valueBox[0]) {
            valueBox[0] = value;
            values.put(key, obj);

            return true;
        }

        return false;
    }

    /**
     * The change test uses !=, so storing NaN reports a change every time, and storing -0.0f over
     * 0.0f reports none.
     */
    protected boolean setFloat(String key, float value) {
        Object obj = values.get(key);

        if (obj == null) {
            values.put(key, new float[] {value});

            return true;
        }

        float[] valueBox = (float[]) obj;

        if (value != valueBox[0]) {
            valueBox[0] = value;
            values.put(key, obj);

            return true;
        }

        return false;
    }

    /**
     * Same rules as setFloat, with a double[] box: NaN always counts as a change, and 0.0 and -0.0
     * count as equal.
     */
    protected boolean setDouble(String key, double value) {
        Object obj = values.get(key);

        if (obj == null) {
            values.put(key, new double[] {value});

            return true;
        }

        double[] valueBox = (double[]) obj;

        if (value != valueBox[0]) {
            valueBox[0] = value;
            values.put(key, obj);

            return true;
        }

        return false;
    }

    /**
     * Same pattern with a long[] box; the first write returns true and later writes return true
     * only for a different value.
     */
    protected boolean setLong(String key, long value) {
        Object obj = values.get(key);

        if (obj == null) {
            values.put(key, new long[] {value});

            return true;
        }

        long[] valueBox = (long[]) obj;

        if (value != valueBox[0]) {
            valueBox[0] = value;
            values.put(key, obj);

            return true;
        }

        return false;
    }

    /**
     * Compares by reference: two equal but separate strings count as a change. Setting null
     * removes the key, and setting null on an absent key returns false because both sides are
     * null.
     */
    protected boolean setObject(String key, Object value) {
        Object oldObj = values.get(key);
        if (value != oldObj) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }

            return true;
        }
        return false;
    }

    /**
     * Compares by equals(), so an equal but separate object counts as no change and the old
     * instance stays stored. A null value removes the key and returns true only if something was
     * there.
     */
    protected boolean setObjectByEquals(String key, Object value) {
        Object oldObj = values.get(key);
        if (value == null) {
            if (oldObj == null) {
                return false;
            }
            values.remove(key);
            return true;
        } else if (!value.equals(oldObj)) {
            values.put(key, value);
            return true;
        }

        return false;
    }

    /**
     * Drops every stored value, so each setter's next write to any key returns true.
     */
    protected void clear() {
        values.clear();
    }
}
