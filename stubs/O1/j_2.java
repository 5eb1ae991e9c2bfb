package O1;

/** Stand-in for Flutter's event channel: a sets the channel's stream handler on the messenger, null clears it. */
public class j_2 {
    private final f_2 messenger;
    private final String name;

    public j_2(f_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(i_2 handler) {
        if (handler == null) {
            messenger.streamHandlers.remove(name);
        } else {
            messenger.streamHandlers.put(name, handler);
        }
    }
}
