package app.util.pair;

import org.apache.commons.lang3.tuple.Pair;

public final class Pair2<L, R> extends Pair<L, R> {

    public static final long SERIAL_VERSION_ID = 4954918890077093841L;

    /**
     * <p>
     * Obtains an immutable pair of from two objects inferring the generic types.
     * </p>
     * 
     * <p>
     * This factory allows the pair to be created using inference to obtain the generic types.
     * </p>
     * 
     * @param <L> the left element type
     * @param <R> the right element type
     * @param left the left element, may be null
     * @param right the right element, may be null
     * @return a pair formed from the two parameters, not null
     */
    public static <L, R> Pair2<L, R> of(L left, R right) {
        return new Pair2<L, R>(left, right);
    }

    /**
     * Left object
     */
    public final L left;

    /**
     * Right object
     */
    public final R right;

    /**
     * <p>
     * Create a new pair instance.
     * </p>
     * 
     * @param left the left value, may be null
     * @param right the right value, may be null
     */
    public Pair2(final L left, final R right) {
        super();
        this.left = left;
        this.right = right;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public L getLeft() {
        return left;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public R getRight() {
        return right;
    }

    /**
     * <p>
     * Throws {@code UnsupportedOperationException}.
     * </p>
     * 
     * <p>
     * This pair is immutable, so this operation is not supported.
     * </p>
     * 
     * @param value the value to set
     * @return never
     * @throws UnsupportedOperationException as this operation is not supported
     */
    @Override
    public R setValue(final R value) {
        throw new UnsupportedOperationException();
    }

}
