// Stand-in for ZXing's HybridBinarizer: hands on to com.google.zxing.common.HybridBinarizer.
package p3;

import com.google.zxing.common.HybridBinarizer;

public final class f {
    public final HybridBinarizer binarizer;

    public f(l3.l_2 source) {
        binarizer = new HybridBinarizer(source.source);
    }
}
