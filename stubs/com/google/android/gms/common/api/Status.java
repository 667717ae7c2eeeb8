// Stand-in for Play services' Status: its code and message.
package com.google.android.gms.common.api;

public final class Status {
    public int statusCode;
    public String statusMessage;
}
