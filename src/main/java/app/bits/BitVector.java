/*
 * Stores a growable sequence of bits packed into int words, with bit i living in word i / 32 at
 * position i % 32, counted from the low end. Bits are added at the end one at a time, copied from
 * another vector, or taken from the low bits of an int, most significant first. copyBitsToBytes
 * reads them back out, most significant bit first within each byte. When more room is needed, the
 * array grows to exactly the number of words required.
 */
package app.bits;

import java.util.Arrays;

public final class BitVector implements Cloneable {

    /**
     * Number of bits in use; the word array may hold more.
     */
    private int size;
    private int[] bits;

    public BitVector() {
        this.size = 0;
        this.bits = new int[1];
    }

    // Ensure that the bits array is large enough to hold 'newSize' bits.
    private void ensureCapacity(int newSize) {
        // Example: with one word (32 bits) and size 32, appending needs 33 bits, so a new array of
        // (33 + 31) / 32 = 2 words is made.
        if (newSize > bits.length << 5) {
            int[] newBits = newWordArray(newSize);
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }


    public void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            // Example: bit 37 goes into word 1 under the mask 1 << 5.
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    public void appendAll(BitVector other) {
        final int otherN = other.size;
        ensureCapacity(this.size + otherN);
        for (int i = 0; i < otherN; i++) {
            appendBit(other.getBit(i));
        }
    }


    /**
     * Example: value 0b101 with numBits 3 appends 1, 0, 1; any bits of value above numBits are
     * ignored.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }


    /**
     * Packs numBytes * 8 bits starting at bit offset, and the first bit of each group lands in the
     * byte's highest bit; offset plus that count must stay inside the word array.
     */
    public void copyBitsToBytes(int offset, byte[] output, int outOffset, int numBytes) {
        for (int x = 0; x < numBytes; x++) {
            int theByte = 0;
            for (int bit = 0; bit < 8; bit++) {
                if (getBit(offset)) {
                    theByte |= 1 << (7 - bit);
                }
                offset++;
            }
            output[outOffset + x] = (byte) theByte;
        }
    }


    public void xorWith(BitVector other) {
        if (size != other.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        for (int i = 0; i < bits.length; i++) {
            bits[i] ^= other.bits[i];
        }
    }

    @Override
    public String toString() {
        // A space comes before every group of 8, including the first, so 10 bits print as a space,
        // 8 marks, a space and 2 marks.
        StringBuilder result = new StringBuilder(size + size / 8 + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    /**
     * Keeps the given array as is, without copying it; clone passes in a fresh copy.
     */
    BitVector(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    private static int[] newWordArray(int size) {
        return new int[(size + 31) / 32];
    }

    @Override
    public BitVector clone() {
        return new BitVector(bits.clone(), size);
    }

    public boolean getBit(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    /**
     * Rounds up, so 9 bits need 2 bytes.
     */
    public int getSizeInBytes() {
        return (size + 7) / 8;
    }

}
