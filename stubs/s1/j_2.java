// Stand-in for Play services' TaskExecutors: a = the main thread.
package s1;

public final class j_2 {
    public static final H0.r_2 a = new H0.r_2();
}
