// Stand-in for AndroidX lifecycle Observer.
package lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
