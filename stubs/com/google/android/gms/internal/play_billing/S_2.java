// Stand-in for Play Billing's internal immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

public final class S_2<E> extends ArrayList<E> {
}
