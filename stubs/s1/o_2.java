// Stand-in for Play services' TaskOnStopCallback: keeps the listeners tied to the activity's lifecycle fragment.
package s1;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    public final List<m_2> listeners = new ArrayList<>();

    public o_2(W0.t_2 fragment) {
        fragment.i0.c_2.put("TaskOnStopCallback", this);
    }

    public synchronized void h(m_2 listener) {
        listeners.add(listener);
    }
}
