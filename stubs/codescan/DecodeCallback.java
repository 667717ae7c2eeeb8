// Stand-in for the code scanner's DecodeCallback: gets the text of a decoded code.
package codescan;

public interface DecodeCallback {
    void onDecoded(String text);
}
