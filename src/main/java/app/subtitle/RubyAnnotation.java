package app.subtitle;

/**
 * Ruby text shown beside its base text, and the side it is shown on.
 */
public final class RubyAnnotation {
    public final String text;
    public final int position;

    public RubyAnnotation(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
