// Stand-in for protobuf's LongArrayList.
package com.google.android.gms.internal.measurement;

import java.util.Arrays;

public final class LongArrayList extends ProtobufList implements LongList {
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0);
    long[] data;
    public int count;

    LongArrayList(long[] data, int count) {
        this.data = data;
        this.count = count;
    }

    /**
     * Unlike protobuf, the index is not checked against count.
     */
    public long getLong(int index) {
        return data[index];
    }

    @Override
    public Long get(int index) {
        return data[index];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean add(Long value) {
        // There is no mutability check; protobuf would throw here for EMPTY.
        if (count == data.length) data = Arrays.copyOf(data, count * 2 + 1);
        data[count++] = value;
        return true;
    }

    public LongList copyWithCapacity(int capacity) {
        LongArrayList copy = new LongArrayList(Arrays.copyOf(data, Math.max(capacity, count)), count);
        copy.mutable = true;
        return copy;
    }
}
