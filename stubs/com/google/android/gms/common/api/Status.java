// Stand-in for Play services' Status: l = code, m = message.
package com.google.android.gms.common.api;

public final class Status {
    public int l;
    public String m;
}
