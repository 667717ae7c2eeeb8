// Stand-in for Play services' Tasks.forResult: a task already complete with the result.
package Y3;

import s1.p_2;

public final class c {
    public static p_2 s(Object result) {
        p_2 task = new p_2();
        task.c(result);
        return task;
    }
}
