// Stand-in for the code scanner's DecoderWrapper: holds the decoder, whose callback gets the text.
package codescan;

public final class DecoderWrapper {
    public static final class Decoder {
        public DecodeCallback callback;
    }

    public final Decoder decoder = new Decoder();
}
