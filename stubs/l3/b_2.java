// Stand-in for ZXing's BinaryBitmap: hands on to com.google.zxing.BinaryBitmap.
package l3;

import com.google.zxing.BinaryBitmap;

public final class b_2 {
    public final BinaryBitmap bitmap;

    public b_2(p3.f binarizer) {
        bitmap = new BinaryBitmap(binarizer.binarizer);
    }
}
