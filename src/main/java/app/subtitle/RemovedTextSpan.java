package app.subtitle;

/**
 * Marks text that SubtitleSet deletes before a cue is built.
 */
public final class RemovedTextSpan {
}
