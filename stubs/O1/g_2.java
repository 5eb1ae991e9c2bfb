package O1;

/** Stand-in for Flutter's event sink. */
public interface g_2 {
    void success(Object event);
}
