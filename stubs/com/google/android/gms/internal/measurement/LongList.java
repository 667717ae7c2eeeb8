// Stand-in for protobuf's Internal.LongList.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface LongList extends List<Long> {
}
