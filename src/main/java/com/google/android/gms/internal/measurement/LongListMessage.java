/*
 * Message holding an optional int field and a repeated list of longs. Bit 0 of bitField records
 * whether the int was set, so a set zero differs from unset. The static mutators change an
 * instance in place. addAllElements first swaps an immutable list for a writable copy.
 * dynamicMethod answers requests by numeric code for the default instance, a builder, a fresh
 * message or its schema info.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class LongListMessage extends GeneratedMessage {

    private int bitField;
    private int intValue;
    private LongList elements;
    private static final LongListMessage DEFAULT_INSTANCE;

    static
    {
        DEFAULT_INSTANCE = new LongListMessage();
        // Registering the default instance lets the base class find it by class when building and
        // parsing.
        GeneratedMessage.registerDefaultInstance(LongListMessage.class, DEFAULT_INSTANCE);
    }

    public LongListMessage() {
        // Every new message starts with the shared empty list; writers must copy it before adding,
        // as addAllElements does.
        this.elements = LongArrayList.EMPTY;
    }

    public static LongListMessageBuilder newBuilder() {
        // Builders always start from the shared default instance.
        return (LongListMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasIntValue() {
        return (this.bitField & 0x1) != 0;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    public final int getElementsCount() {
        return ((LongArrayList)this.elements).size();
    }

    public final long getElement(int n) {
        LongArrayList conversion = (LongArrayList)this.elements;
        return conversion.getLong(n);
    }

    public final List getElementsList() {
        return this.elements;
    }

    /**
     * An immutable list is first replaced by a copy with twice its count as capacity; for example,
     * 3 elements give a copy sized for 6. Only then are the new values appended, so a shared list
     * is never changed.
     */
    public static void addAllElements(LongListMessage l, List list) {
        LongList current = l.elements;
        if (!((ProtobufList)current).mutable) {
            LongArrayList conversion = (LongArrayList)current;
            int n = conversion.count;
            int n1 = n + n;
            LongList list2 = conversion.copyWithCapacity(n1);
            l.elements = list2;
        }
        MessageLists.addAll(list, l.elements);
    }

    public static void setIntValue(LongListMessage l, int value) {
        // Setting bit 0 is what makes hasIntValue true, even when value is 0.
        l.bitField |= 0x1;
        l.intValue = value;
    }

    @Override
    public final Object dynamicMethod(int n) {
        LongListMessage DEFAULT_INSTANCE;
        LongListMessageBuilder conversion2;
        LongListMessage objArray;
        // Codes are shifted by one. n = 6 returns the default instance, 5 a builder, 4 a new
        // message, 3 the schema info, and 1 the byte 1. Any other n, including 2, ends in the
        // default branch.
        switch(n - 1) {
            default: {
                throw null;
            }
            case 5: {
                DEFAULT_INSTANCE = LongListMessage.DEFAULT_INSTANCE;
                return DEFAULT_INSTANCE;
            }
            case 4: {
                conversion2 = new LongListMessageBuilder(LongListMessage.DEFAULT_INSTANCE);
                return conversion2;
            }
            case 3: {
                objArray = new LongListMessage();
                return objArray;
            }
            case 2: {
                Object[] floatArray = new Object[]{"", "", ""};
                DEFAULT_INSTANCE = LongListMessage.DEFAULT_INSTANCE;
                MessageInfo message = new MessageInfo(DEFAULT_INSTANCE, "", floatArray);
                return message;
            }
            case 0: {
                return (byte)1;
            }
        }
    }

}
