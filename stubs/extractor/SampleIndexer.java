// Small stand-in for the bundled media library's mapping of a time to a sample position.
package extractor;

public interface SampleIndexer {
    long adjustPosition(long position);
}
