// Small stand-in for the bundled media player's cue group, handed to listeners as it is.
package text;

public final class CueBatch {}
