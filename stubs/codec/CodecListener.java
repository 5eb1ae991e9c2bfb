// Small stand-in for the bundled media library's codec listener (no callbacks are made on it).
package codec;

public interface CodecListener {}
