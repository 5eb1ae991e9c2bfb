// Small stand-in for the bundled media library's stream info of an audio stream.
package extractor;

public final class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
