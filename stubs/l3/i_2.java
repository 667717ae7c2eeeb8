// Stand-in for ZXing's MultiFormatReader: d = setHints, c = decode; the result's a is the text.
package l3;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;

import java.util.Map;

public final class i_2 {
    public static final class Result {
        public final String a;

        Result(String text) {
            a = text;
        }
    }

    private final MultiFormatReader reader = new MultiFormatReader();

    public void d(Map<DecodeHintType, ?> hints) {
        reader.setHints(hints);
    }

    public Result c(b_2 image) throws NotFoundException {
        return new Result(reader.decodeWithState(image.bitmap).getText());
    }
}
