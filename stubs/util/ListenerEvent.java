// Small stand-in for the bundled media library's listener event: one call made on a listener.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
