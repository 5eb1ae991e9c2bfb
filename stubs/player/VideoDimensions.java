// Small stand-in for the bundled media player's video size, handed to listeners as it is.
package player;

public final class VideoDimensions {}
