// Stand-in for ZXing's RGBLuminanceSource: hands on to com.google.zxing.RGBLuminanceSource.
package l3;

import com.google.zxing.RGBLuminanceSource;

public final class l_2 {
    public final RGBLuminanceSource source;

    public l_2(int width, int height, int[] pixels) {
        source = new RGBLuminanceSource(width, height, pixels);
    }
}
