// Small stand-in for the bundled media library's ordering; Guava's Ordering does the work.
package collect;

import com.google.common.collect.Ordering;
import java.util.Comparator;

public final class ValueOrder<T> extends Ordering<T> {
    private final Comparator<T> comparator;

    public ValueOrder(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(T left, T right) {
        return comparator.compare(left, right);
    }
}
