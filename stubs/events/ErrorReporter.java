// Small stand-in for the bundled media library's receiver of load errors.
package events;

public interface ErrorReporter {
    void reportError(Exception error);
}
