// Small stand-in for the bundled media library's immutable list builder; Guava's ImmutableList.Builder does the work.
package collect;

import com.google.common.collect.ImmutableList;

public final class SequenceBuilder<E> {
    private final ImmutableList.Builder<E> builder = ImmutableList.builder();

    public SequenceBuilder<E> add(E element) {
        builder.add(element);
        return this;
    }

    public PackedSequence<E> build() {
        return new PackedSequence<>(builder.build());
    }
}
