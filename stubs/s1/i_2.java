// Stand-in for Play services' TaskCompletionSource: a completes through a.c(result).
package s1;

public final class i_2 {
    public final p_2 a = new p_2();
}
