package M1;

/** Stand-in for Flutter's plugin interface. */
public interface b_2 {
    void onAttachedToEngine(a_2 binding);

    void onDetachedFromEngine(a_2 binding);
}
