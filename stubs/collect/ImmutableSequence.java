// Small stand-in for the bundled media library's immutable list; Guava's ImmutableList does the work.
package collect;

import com.google.common.collect.ForwardingList;

public abstract class ImmutableSequence<E> extends ForwardingList<E> {
    public static <E> SequenceBuilder<E> builder() {
        return new SequenceBuilder<>();
    }
}
