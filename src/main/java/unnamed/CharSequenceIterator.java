/*
 * Walks a CharSequence as a java.text.CharacterIterator over the range from 0 up to endIndex,
 * exclusive. The only state is one mutable cursor, index. first, last, next, previous and setIndex
 * move it, and current reads the char under it. Each returns CharacterIterator.DONE (65535) when
 * the cursor sits at endIndex or cannot move.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    /**
     * Exclusive upper bound, taken as given and never checked against text.length().
     */
    public final int endIndex;
    public final CharSequence text;
    /**
     * The methods below keep this cursor within 0..endIndex, where endIndex means past the last
     * char.
     */
    public int index;

    public CharSequenceIterator(int endIndex, CharSequence charSequence) {
        this.text = charSequence;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int i = this.index;
        int i2 = this.endIndex;
        // At endIndex the cursor is past the last char, so DONE is returned instead of calling
        // charAt.
        if (i == i2) {
            return 65535;
        }
        return this.text.charAt(i);
    }

    @Override
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        int i = this.endIndex;
        // An empty range parks the cursor at 0 and returns DONE.
        if (i == 0) {
            this.index = i;
            return 65535;
        }
        this.index = i - 1;
        return this.text.charAt(i - 1);
    }

    @Override
    public final char next() {
        int i = this.index + 1;
        this.index = i;
        int i2 = this.endIndex;
        // Clamping to endIndex means repeated next calls past the end keep returning DONE without
        // growing the index.
        if (i >= i2) {
            this.index = i2;
            return 65535;
        }
        return this.text.charAt(i);
    }

    @Override
    public final char previous() {
        int i = this.index;
        // At the start the index is left unchanged and DONE is returned.
        if (i <= 0) {
            return 65535;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override
    public final char setIndex(int i) {
        // endIndex itself is accepted, and current then gives DONE; any other out-of-range
        // position goes to ArgumentChecks.fail, and 0 is returned only if fail returns.
        if (i <= this.endIndex && i >= 0) {
            this.index = i;
            return current();
        }
        ArgumentChecks.fail("invalid position");
        return 0;
    }
}
