// Stand-in for Gson's TypeAdapterFactory: a = create (null for types it does not handle).
package json;

public interface w_2 {
    v_2 a(i_2 gson, j3.a_2 type);
}
