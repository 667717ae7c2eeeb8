// Stand-in for protobuf's AbstractProtobufList.
package com.google.android.gms.internal.measurement;

import java.util.AbstractList;

public abstract class ProtobufList extends AbstractList<Long> {
    /**
     * Defaults to false, while protobuf's list starts mutable.
     */
    public boolean mutable;
}
