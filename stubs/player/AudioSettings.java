// Small stand-in for the bundled media player's audio attributes, handed to listeners as it is.
package player;

public final class AudioSettings {}
