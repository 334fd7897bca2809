/*
 * Presents an array as a Set whose size() is a count stored at construction, not the array length.
 * Iteration walks the whole array from index 0 using a single iterator object. The set creates
 * that iterator on first use and rewinds it on each later iterator() call, so the set and that
 * iterator share one position. Nothing can be removed through it.
 */
package app.broadcast;

import strings.StringDecoder;

import kotlin.Metadata;
import kotlin.jvm.JvmName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractSet;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOOOO/OooO00o;", "T", "Ljava/util/AbstractSet;", "", "iterator", "", "", "()I", "size", "I", "", "LOooOOOO/OooO00o$OooO00o;", "mIterator", "LOooOOOO/OooO00o$OooO00o;", "", "()LOooOOOO/OooO00o$OooO00o;", "", "(LOooOOOO/OooO00o$OooO00o;)V", "", "mContents", "[Ljava/lang/Object;", "", "()[Ljava/lang/Object;", "([Ljava/lang/Object;)V", "contents", "<init>", "([Ljava/lang/Object;I)V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ArraySet<T> extends AbstractSet<T> {
    @NotNull
    public T[] contents;
    // Never compared with contents.length, which size1() returns instead.
    public final int size;
    // Null until the first iterator() call, then reused.
    @Nullable
    public ArraySet.ArrayIterator<T> cachedIterator;

    @Metadata(bv = {}, d1 = "", d2 = {"LOooOOOO/OooO00o$OooO00o;", "T", "", "", "hasNext", "next", "()Ljava/lang/Object;", "", "remove", "", "mIndex", "I", "", "()I", "", "(I)V", "", "mContents", "<init>", "([Ljava/lang/Object;)V", "core_release"}, k = 1, mv = {1, 6, 0})
    public static final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
        public int index;
        @NotNull
        public final T[] contents;

        @Override
        public boolean hasNext() {
            // Uses != rather than <, so an index moved past the end with setIndex keeps reporting
            // more elements.
            return this.index != this.contents.length;
        }

        public ArrayIterator(@NotNull T[] contents) {
            Intrinsics.checkNotNullParameter(contents, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.contents = contents;
        }

        public final int getIndex() {
            return this.index;
        }

        public final void setIndex(int index) {
            this.index = index;
        }

        @Override
        public T next() {
            // There is no end check, so a call after hasNext() turns false throws
            // ArrayIndexOutOfBoundsException.
            int current = this.index;
            this.index = current + 1;
            return this.contents[current];
        }

        @Override
        public void remove() {
            // AbstractSet operations that remove through the iterator, such as clear, fail with
            // this too.
            throw new UnsupportedOperationException();
        }
    }

    @Nullable
    public final ArrayIterator<T> getCachedIterator() {
        return this.cachedIterator;
    }

    @NotNull
    public final T[] getContents() {
        return this.contents;
    }

    @Override
    @NotNull
    public Iterator<T> iterator() {
        // Because of this rewind, an inherited method that iterates, such as contains, restarts
        // any loop already running over this set.
        ArrayIterator<T> arrayIterator = this.cachedIterator;
        if (arrayIterator == null) {
            arrayIterator = new ArrayIterator<>(this.contents);
            this.cachedIterator = arrayIterator;
        } else {
            arrayIterator.setIndex(0);
        }
        return arrayIterator;
    }

    public int getSize() {
        return this.size;
    }

    @Override
    public final int size() {
        return getSize();
    }

    public final void setCachedIterator(@Nullable ArrayIterator<T> arrayIterator) {
        this.cachedIterator = arrayIterator;
    }

    // The cached iterator keeps the array it was built with, so iteration walks the old array
    // until setCachedIterator(null) clears the cache.
    public final void setContents(@NotNull T[] contents) {
        Intrinsics.checkNotNullParameter(contents, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.contents = contents;
    }

    public ArraySet(@NotNull T[] contents, int size) {
        Intrinsics.checkNotNullParameter(contents, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.size = size;
        this.contents = contents;
    }

    @JvmName(name = "size1")
    public final int size1() {
        return this.contents.length;
    }
}
