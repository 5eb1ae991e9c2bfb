// Small stand-in for the bundled media library's built immutable list; it hands on to a Guava ImmutableList.
package collect;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class PackedSequence<E> extends ImmutableSequence<E> {
    private final ImmutableList<E> list;

    PackedSequence(ImmutableList<E> list) {
        this.list = list;
    }

    @Override
    protected List<E> delegate() {
        return list;
    }
}
