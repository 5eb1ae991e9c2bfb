// Small stand-in for the bundled media library's playback observer (no callbacks are made on it).
package observers;

public interface PlaybackObserver {}
