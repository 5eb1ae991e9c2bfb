// Small stand-in for the bundled media library's consumer of one value.
package util;

public interface ValueConsumer {
    void accept(Object value);
}
