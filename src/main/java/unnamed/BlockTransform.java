package unnamed;

/**
 * One round over a shared CipherState; the bitsliced rounds implement it.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
