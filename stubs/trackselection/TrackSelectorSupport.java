// Small stand-in for the bundled media library's track selector helpers.
package trackselection;

import collect.ValueOrder;

public final class TrackSelectorSupport {
    /** Orders format values (size, rate, ...) from low to high; unset (-1) comes first. */
    public static final ValueOrder<Integer> FORMAT_ORDER = new ValueOrder<>(Integer::compare);

    private TrackSelectorSupport() {}
}
