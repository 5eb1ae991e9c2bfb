// Small stand-in for the bundled media player's media metadata, handed to listeners as it is.
package player;

public final class MediaInfo {}
