/*
 * Immutable two-value holder that can only be built through of. Equality and hash code use both
 * values, and either value may be null.
 */
package app.channel.reader;

public final class Pair<A, B> {
    private final A first;

    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A a, B b) {
        return new Pair<A, B>(a, b);
    }

    private final B second;

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    /**
     * Two pairs are equal only when both have exactly this class and each position matches by
     * equals, with null matching only null. For example, Pair.of("a", null) equals another
     * Pair.of("a", null).
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Pair other = (Pair) obj;
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!second.equals(other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31 * (31 + hash(first)) + hash(second), with null counting as 0,
        // and overflow wraps silently. For example, hashes 2 and 5 give 31 * 33 + 5 = 1028.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }

}
