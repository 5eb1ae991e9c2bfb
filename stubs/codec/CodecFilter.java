// Small stand-in for the bundled media library's decoder filter: 1 when a codec suits, else 0.
package codec;

public interface CodecFilter {
    int matchesFormat(Object candidate);
}
