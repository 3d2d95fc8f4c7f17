/*
 * Applies a fixed network of bitwise AND, AND-NOT, OR and XOR steps, in place, to the numbered
 * words of a CipherState each time transform runs. The class holds only the CipherState it was
 * built with, so the words it rewrites are the same ones every other holder of that object sees.
 * There are no shifts or additions, so each bit position of the words is computed on its own, and
 * the words act as parallel lanes of one boolean circuit. Many words serve as scratch and are
 * overwritten before they are read again, while others take in a result by XOR with their previous
 * value. The exact order of the statements therefore defines the outcome.
 */
package unnamed;

/**
 * Keeps no data of its own beyond the reference, so two instances built over the same CipherState
 * drive the same words, and one instance can be called any number of times.
 */
final class BitsliceRound2 implements BlockTransform {
  /**
   * Final, so every call targets the same object; the words inside it stay mutable and each call
   * rewrites them.
   */
  final CipherState state;

  BitsliceRound2(CipherState state) {
    // Stores the reference as given, with no copy or check; a null only shows up as a
    // NullPointerException at the first field access in transform.
    this.state = state;
  }

  // One step of the bitsliced round: updates the shared state words in place.
  // The buffers are part of the interface and are not read or written here.
  @Override
  public void transform(byte[] input, byte[] output) {
    // Clears from x67 every bit that is set in x34, e.g. 0b1100 & ~0b1010 = 0b0100. This step and
    // the next three fold x139, x105 and x69 into x67, each with its entry value.
    state.x67 = (state.x67 & (~ (state.x34)));
    state.x67 = (state.x139 ^ (state.x67));
    state.x67 = (state.x105 | (state.x67));
    state.x67 = (state.x69 ^ (state.x67));
    // x64 and then x45 take in the result by XOR, so their values after the call depend on what
    // they held before; x64 is reused as scratch further down, while x45 keeps accumulating.
    state.x64 = (state.x67 ^ (state.x64));
    state.x45 = (state.x64 ^ (state.x45));
    // Same shape for x114: OR with x2, XOR x94, OR x34, XOR x152, then passed through x96, masked
    // by x10 and combined with x141 into x43. x114, x96 and x141 are overwritten soon after, so
    // only x43 carries this result forward.
    state.x114 = (state.x2 | (state.x114));
    state.x114 = (state.x94 ^ (state.x114));
    state.x114 = (state.x114 | (state.x34));
    state.x114 = (state.x152 ^ (state.x114));
    state.x96 = (state.x114 ^ (state.x96));
    state.x96 = (state.x10 & (state.x96));
    state.x96 = (state.x141 ^ (state.x96));
    state.x43 = (state.x96 ^ (state.x43));
    // x30 takes in x116 ^ x78 before any of the following steps read it, so every product built
    // from x30 up to its next update sees this new value.
    state.x78 = (state.x116 ^ (state.x78));
    state.x30 = (state.x78 ^ (state.x30));
    // From here x78 is scratch holding x30 & x0. The steps that follow build AND, AND-NOT and OR
    // combinations of x30, x0, x62 and x54, then gate them with x38 and x46.
    state.x78 = (state.x30 & (state.x0));
    state.x116 = (state.x62 & (~ (state.x78)));
    // x96 and x141 start from the same product x62 & x78. x141 is then narrowed to the bits of x54
    // where that product is zero, e.g. x54=0b110 with product 0b100 gives 0b010.
    state.x96 = (state.x62 & (state.x78));
    state.x141 = (state.x62 & (state.x78));
    state.x141 = (state.x54 & (~ (state.x141)));
    state.x114 = (state.x54 & (state.x78));
    // x0 & ~(x30 & x0) equals x0 & ~x30, the bits of x0 that lie outside x30.
    state.x152 = (state.x0 & (~ (state.x78)));
    // x94, x64, x67 and finally x152 itself all start from x62 & ~x152. The overwrite of x152 has
    // to come last, because the earlier copies read its old value.
    state.x94 = (state.x62 & (~ (state.x152)));
    state.x64 = (state.x62 & (~ (state.x152)));
    state.x64 = (state.x30 ^ (state.x64));
    state.x67 = (state.x62 & (~ (state.x152)));
    state.x67 = (state.x78 ^ (state.x67));
    state.x67 = (state.x67 | (state.x54));
    state.x152 = (state.x62 & (~ (state.x152)));
    // x69 and x139 form a separate thread over x30, x160, x163, x38, x108, x59 and x6. x139 later
    // enters x96 after x14 has masked the x126 term.
    state.x69 = (state.x30 | (state.x160));
    state.x69 = (state.x163 ^ (state.x69));
    state.x69 = (state.x69 ^ (state.x38));
    state.x139 = (state.x108 & (~ (state.x30)));
    state.x139 = (state.x139 & (state.x38));
    state.x139 = (state.x163 ^ (state.x139));
    state.x139 = (state.x139 & (~ (state.x6)));
    state.x139 = (state.x69 ^ (state.x139));
    state.x69 = (state.x160 & (~ (state.x30)));
    state.x69 = (state.x59 ^ (state.x69));
    state.x69 = (state.x69 & (state.x38));
    // With x97 = x30 | x0, the next steps give x87 = x54 & ~(x97 | x62), because x97 ^ (x62 &
    // ~x97) equals x97 | x62. Example: x97=0b1010, x62=0b0110 gives 0b1010 ^ 0b0100 = 0b1110.
    state.x97 = (state.x30 | (state.x0));
    state.x87 = (state.x62 & (~ (state.x97)));
    state.x87 = (state.x97 ^ (state.x87));
    state.x87 = (state.x54 & (~ (state.x87)));
    state.x111 = (state.x62 & (state.x97));
    state.x111 = (state.x30 ^ (state.x111));
    state.x114 = (state.x111 ^ (state.x114));
    state.x114 = (state.x38 | (state.x114));
    state.x111 = (state.x54 & (state.x111));
    // x162 and x116 read x97 before x97 itself is replaced on the next step by x116 ^ x54. Each
    // temporary is valid only between its own assignments.
    state.x162 = (state.x97 | (state.x54));
    state.x116 = (state.x97 ^ (state.x116));
    state.x97 = (state.x116 ^ (state.x54));
    // x18 = x30 & ~x0 feeds x152, x130, x96 and x116 before it is narrowed to x62 & x18 and then
    // XORed with x30 ^ x0.
    state.x18 = (state.x30 & (~ (state.x0)));
    state.x152 = (state.x18 ^ (state.x152));
    state.x152 = (state.x152 & (~ (state.x54)));
    // x153 is read here with the value it held on entry; it is overwritten only later in the call.
    state.x152 = (state.x153 ^ (state.x152));
    state.x130 = (state.x18 ^ (state.x62));
    state.x111 = (state.x130 ^ (state.x111));
    state.x130 = (state.x18 & (~ (state.x54)));
    state.x130 = (state.x116 ^ (state.x130));
    state.x130 = (state.x38 | (state.x130));
    state.x96 = (state.x18 ^ (state.x96));
    state.x116 = (state.x62 & (state.x18));
    state.x116 = (state.x78 ^ (state.x116));
    state.x116 = (state.x54 & (~ (state.x116)));
    state.x116 = (state.x96 ^ (state.x116));
    // x116 is cleared where x38 is set and then XORed with the x97 that still holds x116 ^ x54,
    // not the x30 ^ x0 value assigned a few steps later.
    state.x116 = (state.x116 & (~ (state.x38)));
    state.x116 = (state.x97 ^ (state.x116));
    state.x18 = (state.x62 & (state.x18));
    state.x97 = (state.x30 ^ (state.x0));
    state.x18 = (state.x97 ^ (state.x18));
    state.x67 = (state.x18 ^ (state.x67));
    state.x67 = (state.x67 & (~ (state.x38)));
    state.x96 = (state.x62 & (state.x97));
    state.x96 = (state.x78 ^ (state.x96));
    state.x99 = (state.x62 & (~ (state.x97)));
    state.x99 = (state.x78 ^ (state.x99));
    // After two steps x78 is x60 & x30, because x60 ^ (x60 & ~x30) keeps only the bits of x60 that
    // x30 also has. Example: x60=0b1100, x30=0b1010 gives 0b1100 ^ 0b0100 = 0b1000.
    state.x78 = (state.x60 & (~ (state.x30)));
    state.x78 = (state.x60 ^ (state.x78));
    state.x78 = (state.x78 & (state.x38));
    // XOR with x30, masking with ~x6 and XOR with x30 again form a select: where x6 is 0 the
    // x38-gated term survives, and where x6 is 1 the word becomes x30. x14 then keeps only the
    // bits where that result is zero.
    state.x78 = (state.x30 ^ (state.x78));
    state.x78 = (state.x78 & (~ (state.x6)));
    state.x78 = (state.x30 ^ (state.x78));
    state.x78 = (state.x14 & (~ (state.x78)));
    // x147 = x0 & ~x30. x144 and x99 rebuild x62 & x147 several times, because each copy is
    // changed in place before the next one is needed.
    state.x147 = (state.x0 & (~ (state.x30)));
    state.x144 = (state.x62 & (state.x147));
    state.x66 = (state.x54 & (~ (state.x144)));
    state.x66 = (state.x64 ^ (state.x66));
    state.x66 = (state.x38 | (state.x66));
    state.x66 = (state.x111 ^ (state.x66));
    state.x144 = (state.x54 & (state.x144));
    state.x144 = (state.x99 ^ (state.x144));
    state.x99 = (state.x62 & (state.x147));
    state.x99 = (state.x97 ^ (state.x99));
    state.x141 = (state.x99 ^ (state.x141));
    state.x141 = (state.x38 | (state.x141));
    state.x99 = (state.x62 & (state.x147));
    // x147 ^ (x62 & x147) equals x147 & ~x62, which x54 then masks.
    state.x99 = (state.x147 ^ (state.x99));
    state.x99 = (state.x54 & (state.x99));
    state.x99 = (state.x18 ^ (state.x99));
    state.x130 = (state.x99 ^ (state.x130));
    // x46 gates the XOR of the two x38-masked terms. The result goes through x66 into x121, which
    // then feeds x161, x76 and x130.
    state.x130 = (state.x46 & (state.x130));
    state.x130 = (state.x66 ^ (state.x130));
    state.x121 = (state.x130 ^ (state.x121));
    // x161 and x76 are changed from their entry values here, while x157 is only read, still
    // holding its entry value; it is overwritten later in the x51 steps.
    state.x161 = (state.x121 | (state.x161));
    state.x76 = (state.x76 & (~ (state.x121)));
    state.x130 = (state.x121 | (state.x157));
    state.x66 = (state.x54 & (state.x147));
    state.x66 = (state.x153 ^ (state.x66));
    state.x66 = (state.x66 & (~ (state.x38)));
    state.x66 = (state.x144 ^ (state.x66));
    // This time x46 acts through AND-NOT, keeping the complement of the x66 term, before x116 is
    // XORed in and the result is folded into x9.
    state.x66 = (state.x46 & (~ (state.x66)));
    state.x66 = (state.x116 ^ (state.x66));
    state.x9 = (state.x66 ^ (state.x9));
    // x9 and x134 give two masks, x9 & x134 and x9 & ~x134. The first is spent on x116, x144 and
    // x137 before the second replaces it and is combined with x115 and x89.
    state.x66 = (state.x9 & (state.x134));
    state.x116 = (state.x66 & (~ (state.x115)));
    state.x144 = (state.x66 & (~ (state.x115)));
    state.x137 = (state.x66 ^ (state.x137));
    state.x66 = (state.x9 & (~ (state.x134)));
    state.x153 = (state.x66 & (~ (state.x115)));
    // x66 ^ (x66 & ~x115) leaves x66 & x115. Example: x66=0b1110, x115=0b0101 gives 0b1110 ^
    // 0b1010 = 0b0100.
    state.x153 = (state.x66 ^ (state.x153));
    state.x99 = (state.x66 ^ (state.x115));
    state.x18 = (state.x89 & (~ (state.x99)));
    state.x97 = (state.x89 & (state.x99));
    state.x97 = (state.x137 ^ (state.x97));
    state.x66 = (state.x66 & (state.x89));
    state.x66 = (state.x153 ^ (state.x66));
    // x153 is reused as x134 ^ x9, and x151 takes it in by XOR with its entry value. x89 then
    // splits words into their in-x89 and out-of-x89 halves for x137, x111 and x64.
    state.x153 = (state.x134 ^ (state.x9));
    state.x137 = (state.x153 & (~ (state.x89)));
    state.x151 = (state.x153 ^ (state.x151));
    state.x111 = (state.x89 & (state.x151));
    state.x64 = (state.x89 & (~ (state.x151)));
    state.x64 = (state.x9 ^ (state.x64));
    // x124 = (x134 | x9) & ~x9, which equals x134 & ~x9, and it then adjusts x164's entry value.
    state.x74 = (state.x134 | (state.x9));
    state.x124 = (state.x74 & (~ (state.x9)));
    state.x143 = (state.x89 | (state.x124));
    state.x143 = (state.x99 ^ (state.x143));
    state.x164 = (state.x124 ^ (state.x164));
    // x124 reads x164 & x89 before x164 is narrowed to the same value and later XORed with x74 ^
    // x116.
    state.x124 = (state.x164 & (state.x89));
    state.x124 = (state.x9 ^ (state.x124));
    state.x164 = (state.x164 & (state.x89));
    state.x116 = (state.x74 ^ (state.x116));
    state.x164 = (state.x116 ^ (state.x164));
    state.x86 = (state.x74 ^ (state.x86));
    state.x86 = (state.x86 & (~ (state.x89)));
    state.x116 = (state.x9 & (~ (state.x115)));
    state.x116 = (state.x134 ^ (state.x116));
    state.x116 = (state.x116 & (~ (state.x89)));
    state.x116 = (state.x151 ^ (state.x116));
    // x151 is reset to x134 & ~x9 and spent on x144, x18 and x158. It is then rebuilt as ((x9 ^
    // x115) | x89) ^ x153.
    state.x151 = (state.x134 & (~ (state.x9)));
    state.x144 = (state.x151 ^ (state.x144));
    state.x18 = (state.x144 ^ (state.x18));
    state.x144 = (state.x151 & (~ (state.x115)));
    state.x144 = (state.x74 ^ (state.x144));
    state.x111 = (state.x144 ^ (state.x111));
    state.x137 = (state.x144 ^ (state.x137));
    state.x151 = (state.x151 & (~ (state.x115)));
    state.x151 = (state.x9 ^ (state.x151));
    state.x158 = (state.x151 ^ (state.x158));
    state.x151 = (state.x9 ^ (state.x115));
    state.x151 = (state.x89 | (state.x151));
    state.x151 = (state.x153 ^ (state.x151));
    // x94 still holds the x62 & ~x152 value from its first assignment. It now takes x147, is gated
    // by x54 and completes x67.
    state.x94 = (state.x147 ^ (state.x94));
    state.x94 = (state.x54 & (state.x94));
    state.x94 = (state.x96 ^ (state.x94));
    state.x67 = (state.x94 ^ (state.x67));
    // x126 ^ ((x126 ^ x30) & ~x38) takes x30 where x38 is 0 and x126 where x38 is 1. With
    // x126=0b1100, x30=0b1010 and x38=0b0011 it gives 0b1000, which x6 then forces on.
    state.x94 = (state.x126 ^ (state.x30));
    state.x94 = (state.x94 & (~ (state.x38)));
    state.x94 = (state.x126 ^ (state.x94));
    state.x94 = (state.x6 | (state.x94));
    // x126 is overwritten with x60 & ~x30 and shared by x65 and x96. The OR with x6 sets their
    // bits to one wherever x6 is set at that step.
    state.x126 = (state.x60 & (~ (state.x30)));
    state.x65 = (state.x126 ^ (state.x65));
    state.x65 = (state.x6 | (state.x65));
    state.x96 = (state.x126 & (state.x38));
    state.x96 = (state.x163 ^ (state.x96));
    state.x96 = (state.x6 | (state.x96));
    state.x96 = (state.x126 ^ (state.x96));
    // x96 collects the x126, x163, x6 and x14 terms, then x139 from the earlier thread and x33's
    // entry value. Its final value drives the next group through x41, x57 and x3.
    state.x96 = (state.x14 & (state.x96));
    state.x96 = (state.x139 ^ (state.x96));
    state.x96 = (state.x96 ^ (state.x33));
    // x164, x158, x124, x18, x64, x111 and x86 from the x9/x89 group are each finished by masking
    // or ORing with x96, so that group must run before this point.
    state.x164 = (state.x164 & (~ (state.x96)));
    state.x164 = (state.x137 ^ (state.x164));
    // x137 starts as x96 & ~x41 and is reused. x139 = x57 & x137 must be taken before x137 is
    // XORed with x57 and folded into x13.
    state.x137 = (state.x96 & (~ (state.x41)));
    state.x139 = (state.x57 & (state.x137));
    state.x137 = (state.x137 ^ (state.x57));
    state.x13 = (state.x137 ^ (state.x13));
    state.x158 = (state.x158 | (state.x96));
    // x137 is rebuilt as x41 | x96 and shared by x126, x163, x147 and x153. x153 takes x128's
    // entry value before x128 is overwritten with x137 & ~x96, which equals x41 & ~x96.
    state.x137 = (state.x41 | (state.x96));
    state.x126 = (state.x57 & (~ (state.x137)));
    state.x126 = (state.x96 ^ (state.x126));
    state.x126 = (state.x126 & (state.x3));
    state.x163 = (state.x57 & (state.x137));
    state.x147 = (state.x57 & (~ (state.x137)));
    state.x153 = (state.x3 & (~ (state.x147)));
    state.x153 = (state.x128 ^ (state.x153));
    state.x128 = (state.x137 & (~ (state.x96)));
    state.x144 = (state.x137 ^ (state.x57));
    state.x74 = (state.x3 | (state.x144));
    state.x131 = (state.x137 ^ (state.x131));
    state.x126 = (state.x131 ^ (state.x126));
    // x131 took in x137 on its entry value a few steps up. It is now replaced by x96 & x41 for
    // x99, x100 and x138.
    state.x131 = (state.x96 & (state.x41));
    state.x99 = (state.x3 | (state.x131));
    state.x100 = (state.x131 ^ (state.x57));
    state.x100 = (state.x100 ^ (state.x3));
    state.x138 = (state.x96 & (~ (state.x131)));
    state.x139 = (state.x138 ^ (state.x139));
    state.x72 = (state.x138 ^ (state.x72));
    state.x72 = (state.x3 | (state.x72));
    state.x72 = (state.x57 ^ (state.x72));
    state.x150 = (state.x138 ^ (state.x150));
    state.x138 = (state.x3 & (~ (state.x150)));
    // x106 = x41 ^ x96. x155 and x150 both start from x57 & x106, and x106 is replaced by x57 &
    // ~x106 only after both have been taken.
    state.x106 = (state.x41 ^ (state.x96));
    state.x163 = (state.x106 ^ (state.x163));
    state.x163 = (state.x3 | (state.x163));
    state.x155 = (state.x57 & (state.x106));
    state.x155 = (state.x131 ^ (state.x155));
    state.x155 = (state.x155 & (~ (state.x3)));
    state.x155 = (state.x150 ^ (state.x155));
    state.x150 = (state.x57 & (state.x106));
    state.x150 = (state.x128 ^ (state.x150));
    state.x150 = (state.x3 & (~ (state.x150)));
    state.x106 = (state.x57 & (~ (state.x106)));
    state.x106 = (state.x137 ^ (state.x106));
    state.x106 = (state.x3 | (state.x106));
    state.x106 = (state.x147 ^ (state.x106));
    // x79 and x127 take in x96 by XOR on their entry values. x163 reads x79 now, before x79 is
    // overwritten in the x4/x26/x50 steps.
    state.x79 = (state.x96 ^ (state.x79));
    state.x163 = (state.x79 ^ (state.x163));
    state.x127 = (state.x79 ^ (state.x127));
    state.x124 = (state.x96 | (state.x124));
    state.x124 = (state.x66 ^ (state.x124));
    state.x66 = (state.x3 & (~ (state.x96)));
    state.x66 = (state.x139 ^ (state.x66));
    state.x18 = (state.x18 & (~ (state.x96)));
    state.x18 = (state.x97 ^ (state.x18));
    state.x64 = (state.x64 & (~ (state.x96)));
    state.x64 = (state.x151 ^ (state.x64));
    // x96 ^ (x57 & ~x96) equals x96 | x57. It updates x150 and is then ORed with x3 for use once
    // x49 is known.
    state.x151 = (state.x57 & (~ (state.x96)));
    state.x151 = (state.x96 ^ (state.x151));
    state.x150 = (state.x151 ^ (state.x150));
    state.x151 = (state.x3 | (state.x151));
    state.x111 = (state.x111 & (~ (state.x96)));
    state.x111 = (state.x116 ^ (state.x111));
    state.x86 = (state.x96 | (state.x86));
    state.x86 = (state.x143 ^ (state.x86));
    // x143, x59, x71 and x75 rebuild terms over x30, x38, x108, x160 and x6. x59 is finished only
    // after x75 has taken in x114, so these steps cannot be reordered.
    state.x143 = (state.x75 & (~ (state.x30)));
    state.x143 = (state.x59 ^ (state.x143));
    state.x59 = (state.x143 & (state.x38));
    state.x71 = (state.x143 ^ (state.x71));
    state.x143 = (state.x108 & (~ (state.x30)));
    state.x143 = (state.x160 ^ (state.x143));
    state.x59 = (state.x143 ^ (state.x59));
    state.x59 = (state.x6 | (state.x59));
    state.x75 = (state.x75 & (~ (state.x30)));
    state.x75 = (state.x108 ^ (state.x75));
    state.x75 = (state.x75 & (state.x38));
    // x160 is overwritten with x30 ^ x62 after its entry value was read near the start of the
    // call. It then extends x162, x87 and, through x162, x141.
    state.x160 = (state.x30 ^ (state.x62));
    state.x162 = (state.x160 ^ (state.x162));
    state.x141 = (state.x162 ^ (state.x141));
    state.x87 = (state.x160 ^ (state.x87));
    state.x114 = (state.x87 ^ (state.x114));
    // x46 gates the complement of x87 ^ x114 before x67 joins, and the result is XORed into x11,
    // which this call changes only here.
    state.x114 = (state.x46 & (~ (state.x114)));
    state.x114 = (state.x67 ^ (state.x114));
    state.x11 = (state.x114 ^ (state.x11));
    // x30 | x60 is built again for x114 and x75 because each copy is consumed by the steps right
    // after it.
    state.x114 = (state.x30 | (state.x60));
    state.x114 = (state.x92 ^ (state.x114));
    state.x69 = (state.x114 ^ (state.x69));
    state.x75 = (state.x114 ^ (state.x75));
    state.x59 = (state.x75 ^ (state.x59));
    state.x75 = (state.x30 | (state.x60));
    state.x75 = (state.x22 ^ (state.x75));
    state.x75 = (state.x75 & (~ (state.x38)));
    // x75 is forced to one where x6 is set, XORed with x69, and x14 then keeps only the bits where
    // that result is zero; x75 is later folded into x55.
    state.x75 = (state.x6 | (state.x75));
    state.x75 = (state.x69 ^ (state.x75));
    state.x75 = (state.x14 & (~ (state.x75)));
    // x69 = (x38 & (x30 | x108)) ^ x143 joins x94 and the x14-masked x78, and that sum is XORed
    // into x29.
    state.x69 = (state.x30 | (state.x108));
    state.x69 = (state.x38 & (state.x69));
    state.x69 = (state.x143 ^ (state.x69));
    state.x94 = (state.x69 ^ (state.x94));
    state.x78 = (state.x94 ^ (state.x78));
    state.x29 = (state.x78 ^ (state.x29));
    // x78 becomes x45 ^ x29, a word that, with x53 and x37, drives the x53 steps further down.
    state.x78 = (state.x45 ^ (state.x29));
    // x95, x113, x145 and x107 are each combined with x29, split by x121 into masked and
    // complement-masked copies, and XORed back into x34, x149, x62 and x52.
    state.x95 = (state.x29 | (state.x95));
    state.x95 = (state.x73 ^ (state.x95));
    state.x73 = (state.x95 & (~ (state.x121)));
    state.x95 = (state.x121 & (~ (state.x95)));
    state.x113 = (state.x113 & (~ (state.x29)));
    state.x113 = (state.x110 ^ (state.x113));
    state.x73 = (state.x113 ^ (state.x73));
    state.x34 = (state.x73 ^ (state.x34));
    state.x95 = (state.x113 ^ (state.x95));
    state.x149 = (state.x95 ^ (state.x149));
    state.x145 = (state.x145 & (~ (state.x29)));
    state.x145 = (state.x85 ^ (state.x145));
    state.x85 = (state.x145 & (~ (state.x121)));
    state.x145 = (state.x121 & (~ (state.x145)));
    // x95, x113, x73, x110, x94, x69 and x145 are rebuilt from x45, x29 and x37 for later use with
    // x53. x113 and x73 both hold x95 & ~x37.
    state.x95 = (state.x45 & (~ (state.x29)));
    state.x113 = (state.x95 & (~ (state.x37)));
    state.x73 = (state.x95 & (~ (state.x37)));
    state.x110 = (state.x45 & (state.x29));
    state.x94 = (state.x29 & (~ (state.x110)));
    state.x69 = (state.x37 | (state.x94));
    state.x143 = (state.x29 | (state.x45));
    // (x29 | x45) & ~x29 leaves x45 & ~x29. Example: x29=0b1010, x45=0b0110 gives 0b1110 & 0b0101
    // = 0b0100.
    state.x143 = (state.x143 & (~ (state.x29)));
    state.x107 = (state.x29 | (state.x107));
    state.x107 = (state.x120 ^ (state.x107));
    state.x85 = (state.x107 ^ (state.x85));
    state.x62 = (state.x85 ^ (state.x62));
    state.x145 = (state.x107 ^ (state.x145));
    state.x52 = (state.x145 ^ (state.x52));
    state.x145 = (state.x29 & (~ (state.x45)));
    // x122 and x68 take in terms by XOR on their entry values. x68, after the x38 mask, x152 and
    // the x46 gate, is folded into x61, which drives the next group with x15, x31, x23, x7 and
    // x39.
    state.x122 = (state.x30 ^ (state.x122));
    state.x68 = (state.x122 ^ (state.x68));
    state.x68 = (state.x68 & (~ (state.x38)));
    state.x68 = (state.x152 ^ (state.x68));
    state.x68 = (state.x46 & (state.x68));
    state.x68 = (state.x141 ^ (state.x68));
    state.x61 = (state.x68 ^ (state.x61));
    // Products such as x15 & ~x61 and x15 & x61 are built again and again, because each copy is
    // modified in place right after it is made.
    state.x68 = (state.x31 | (state.x61));
    state.x141 = (state.x15 & (~ (state.x61)));
    state.x152 = (state.x15 & (~ (state.x61)));
    state.x122 = (state.x15 & (state.x61));
    state.x122 = (state.x31 & (~ (state.x122)));
    state.x133 = (state.x61 ^ (state.x133));
    // x107 = x61 & ~x23 serves x85, x120 and x92. It is then replaced by x15 & x61, toggled where
    // x61 & x23 is set.
    state.x107 = (state.x61 & (~ (state.x23)));
    state.x85 = (state.x15 & (state.x107));
    state.x120 = (state.x61 & (~ (state.x107)));
    state.x114 = (state.x31 & (~ (state.x120)));
    state.x92 = (state.x15 & (~ (state.x107)));
    // x107 ^ (x15 & ~x107) equals x107 | x15.
    state.x92 = (state.x107 ^ (state.x92));
    state.x67 = (state.x61 & (state.x23));
    state.x87 = (state.x67 ^ (state.x15));
    state.x68 = (state.x87 ^ (state.x68));
    state.x87 = (state.x87 & (state.x31));
    state.x160 = (state.x15 & (state.x61));
    state.x162 = (state.x15 & (~ (state.x61)));
    state.x162 = (state.x162 & (state.x31));
    // x140 is read here with its entry value; its first overwrite comes two steps later.
    state.x162 = (state.x140 ^ (state.x162));
    state.x162 = (state.x7 & (~ (state.x162)));
    state.x140 = (state.x15 & (~ (state.x61)));
    state.x140 = (state.x107 ^ (state.x140));
    state.x107 = (state.x15 & (state.x61));
    state.x107 = (state.x67 ^ (state.x107));
    state.x116 = (state.x107 & (state.x31));
    state.x97 = (state.x107 & (~ (state.x31)));
    // x107 ^ (x107 & ~x31) leaves x107 & x31, the value x116 took two steps earlier. It is then
    // gated by x7 and ORed with x39.
    state.x97 = (state.x107 ^ (state.x97));
    state.x97 = (state.x7 & (state.x97));
    state.x97 = (state.x39 | (state.x97));
    state.x107 = (state.x15 & (state.x61));
    state.x139 = (state.x15 & (~ (state.x61)));
    state.x139 = (state.x67 ^ (state.x139));
    state.x139 = (state.x139 & (state.x31));
    state.x139 = (state.x133 ^ (state.x139));
    state.x139 = (state.x7 & (state.x139));
    // x133 = x23 ^ x61 serves x107, x67, x141 and x87 before it is replaced by x23 & ~x61.
    state.x133 = (state.x23 ^ (state.x61));
    state.x107 = (state.x133 ^ (state.x107));
    state.x107 = (state.x107 & (~ (state.x31)));
    state.x107 = (state.x140 ^ (state.x107));
    state.x67 = (state.x15 & (~ (state.x133)));
    state.x67 = (state.x67 & (state.x31));
    state.x141 = (state.x133 ^ (state.x141));
    state.x116 = (state.x141 ^ (state.x116));
    state.x116 = (state.x7 & (state.x116));
    state.x116 = (state.x68 ^ (state.x116));
    state.x87 = (state.x133 ^ (state.x87));
    // x136 takes in x87 on its entry value and is read once more when x122 is finished, before the
    // x51 steps overwrite it.
    state.x136 = (state.x87 ^ (state.x136));
    state.x87 = (state.x61 & (~ (state.x110)));
    state.x133 = (state.x23 & (~ (state.x61)));
    state.x68 = (state.x31 & (~ (state.x133)));
    state.x68 = (state.x140 ^ (state.x68));
    state.x68 = (state.x7 & (state.x68));
    state.x152 = (state.x133 ^ (state.x152));
    state.x140 = (state.x31 & (~ (state.x152)));
    state.x140 = (state.x120 ^ (state.x140));
    state.x68 = (state.x140 ^ (state.x68));
    // x39 acts as a select: where it is set the x140/x68 term is dropped and x116 passes through
    // alone into x50.
    state.x68 = (state.x68 & (~ (state.x39)));
    state.x68 = (state.x116 ^ (state.x68));
    state.x50 = (state.x68 ^ (state.x50));
    state.x152 = (state.x31 & (~ (state.x152)));
    state.x152 = (state.x92 ^ (state.x152));
    state.x162 = (state.x152 ^ (state.x162));
    state.x152 = (state.x133 | (state.x61));
    state.x160 = (state.x152 ^ (state.x160));
    state.x122 = (state.x160 ^ (state.x122));
    // x122 collects the x7-gated term, x114, an OR with x39, x136 and finally x28. It is read
    // later with x60 and with the updated x6.
    state.x122 = (state.x7 & (state.x122));
    state.x122 = (state.x114 ^ (state.x122));
    state.x122 = (state.x122 | (state.x39));
    state.x122 = (state.x136 ^ (state.x122));
    state.x122 = (state.x122 ^ (state.x28));
    state.x85 = (state.x152 ^ (state.x85));
    state.x67 = (state.x85 ^ (state.x67));
    state.x139 = (state.x67 ^ (state.x139));
    state.x139 = (state.x139 & (~ (state.x39)));
    state.x139 = (state.x162 ^ (state.x139));
    // x54 changes here. The earlier x54 products used its entry value, and the products with the
    // updated x0 further down see this one.
    state.x54 = (state.x139 ^ (state.x54));
    state.x139 = (state.x15 & (state.x133));
    state.x139 = (state.x133 ^ (state.x139));
    state.x139 = (state.x7 & (~ (state.x139)));
    state.x139 = (state.x107 ^ (state.x139));
    state.x97 = (state.x139 ^ (state.x97));
    // x32 takes in x97, which is now the x139 chain XORed with x39 | (x7 & x107 & x31). x32 then
    // pairs with x16.
    state.x32 = (state.x97 ^ (state.x32));
    // x108 is narrowed to x108 & ~x30 from its entry value, XORed with x60, gated by x38, forced
    // on by x6 and XORed with x71. It then joins x75 into x55.
    state.x108 = (state.x108 & (~ (state.x30)));
    state.x108 = (state.x60 ^ (state.x108));
    state.x108 = (state.x108 & (state.x38));
    state.x108 = (state.x6 | (state.x108));
    state.x108 = (state.x71 ^ (state.x108));
    state.x75 = (state.x108 ^ (state.x75));
    state.x55 = (state.x75 ^ (state.x55));
    // x48 loses every bit now set in x55, and x91 becomes the bits of x55 outside its entry value.
    state.x48 = (state.x48 & (~ (state.x55)));
    state.x91 = (state.x55 & (~ (state.x91)));
    state.x75 = (state.x30 | (state.x60));
    // x38 & ~(x30 | x60) keeps the bits of x38 where both x30 and x60 are zero. Example:
    // x38=0b1111, x30=0b1000, x60=0b0100 gives 0b0011.
    state.x75 = (state.x38 & (~ (state.x75)));
    state.x65 = (state.x75 ^ (state.x65));
    state.x65 = (state.x14 & (state.x65));
    state.x65 = (state.x59 ^ (state.x65));
    // x51 takes in the x65 result and is XORed into x142. The following steps expand x51, x5 and
    // x27 into products that x121 gates.
    state.x51 = (state.x65 ^ (state.x51));
    state.x142 = (state.x51 ^ (state.x142));
    state.x65 = (state.x5 | (state.x51));
    // x59 and x65 both become x27 | x5 | x51. x59 is taken and ORed with x121 before x65 is
    // overwritten with the same value.
    state.x59 = (state.x27 | (state.x65));
    state.x59 = (state.x121 | (state.x59));
    state.x65 = (state.x27 | (state.x65));
    state.x75 = (state.x51 & (~ (state.x5)));
    state.x108 = (state.x75 & (~ (state.x27)));
    state.x71 = (state.x75 & (~ (state.x121)));
    state.x97 = (state.x75 ^ (state.x27));
    state.x97 = (state.x97 ^ (state.x121));
    // x51 & ~x75 equals x51 & x5, because x75 holds x51 & ~x5.
    state.x139 = (state.x51 & (~ (state.x75)));
    state.x107 = (state.x121 | (state.x139));
    state.x107 = (state.x51 ^ (state.x107));
    state.x133 = (state.x139 ^ (state.x27));
    state.x133 = (state.x133 & (~ (state.x121)));
    // x157 still holds its entry value here; it is overwritten a few steps below.
    state.x133 = (state.x157 ^ (state.x133));
    state.x65 = (state.x139 ^ (state.x65));
    state.x65 = (state.x65 & (~ (state.x121)));
    state.x65 = (state.x51 ^ (state.x65));
    state.x139 = (state.x75 & (~ (state.x27)));
    // x76 takes in x27 | x75 on top of the x76 & ~x121 value set earlier, and it is completed
    // later with x35, x107 and x43.
    state.x157 = (state.x27 | (state.x75));
    state.x76 = (state.x157 ^ (state.x76));
    state.x157 = (state.x51 & (~ (state.x27)));
    state.x162 = (state.x51 & (state.x5));
    // x67 = x5 ^ x51 serves x85, x157, x162 and x136. x161 takes x85 here, extending the x121 |
    // x161 value made earlier.
    state.x67 = (state.x5 ^ (state.x51));
    state.x85 = (state.x67 & (~ (state.x27)));
    state.x85 = (state.x162 ^ (state.x85));
    state.x161 = (state.x85 ^ (state.x161));
    state.x85 = (state.x67 & (~ (state.x27)));
    state.x85 = (state.x75 ^ (state.x85));
    state.x157 = (state.x67 ^ (state.x157));
    state.x157 = (state.x121 | (state.x157));
    // x75 is redefined as x5 & ~x51, the mirror of its previous value x51 & ~x5, so the products
    // below use the other half of the x5/x51 split.
    state.x75 = (state.x5 & (~ (state.x51)));
    state.x162 = (state.x27 | (state.x75));
    state.x162 = (state.x67 ^ (state.x162));
    state.x157 = (state.x162 ^ (state.x157));
    state.x162 = (state.x27 | (state.x75));
    state.x162 = (state.x5 ^ (state.x162));
    state.x152 = (state.x121 | (state.x162));
    state.x71 = (state.x162 ^ (state.x71));
    // x75 | x51 equals x5 | x51. x162 & ~x27 is built three times because each copy in x136 is
    // changed before the next use.
    state.x162 = (state.x75 | (state.x51));
    state.x136 = (state.x162 & (~ (state.x27)));
    state.x130 = (state.x136 ^ (state.x130));
    state.x59 = (state.x136 ^ (state.x59));
    state.x136 = (state.x162 & (~ (state.x27)));
    state.x136 = (state.x51 ^ (state.x136));
    state.x152 = (state.x136 ^ (state.x152));
    state.x136 = (state.x162 & (~ (state.x27)));
    state.x136 = (state.x67 ^ (state.x136));
    state.x136 = (state.x121 | (state.x136));
    state.x139 = (state.x162 ^ (state.x139));
    state.x136 = (state.x139 ^ (state.x136));
    state.x139 = (state.x75 & (~ (state.x27)));
    state.x139 = (state.x67 ^ (state.x139));
    state.x139 = (state.x121 | (state.x139));
    state.x139 = (state.x142 ^ (state.x139));
    // x108 still holds x75 & ~x27 taken with the earlier x75 (x51 & ~x5), so this step combines
    // both halves of the split; x108 is read again in the x35 steps.
    state.x108 = (state.x75 ^ (state.x108));
    state.x108 = (state.x108 ^ (state.x121));
    // x1, x25 and x33 are read with their entry values, and x17 is read before its reassignment.
    // The chain ends in x12 by way of x80, x63 and x103.
    state.x1 = (state.x17 & (~ (state.x1)));
    state.x25 = (state.x1 & (~ (state.x25)));
    state.x25 = (state.x33 & (~ (state.x25)));
    state.x80 = (state.x25 ^ (state.x80));
    state.x80 = (state.x80 | (state.x63));
    state.x80 = (state.x103 ^ (state.x80));
    state.x12 = (state.x80 ^ (state.x12));
    // x12 is expanded with x4, x101, x36, x112, x146, x20 and x28, mostly at their entry values.
    // The words x80, x70, x77, x129 and x88 made here later feed x49, x35 and x63.
    state.x80 = (state.x12 & (~ (state.x101)));
    state.x80 = (state.x80 & (~ (state.x36)));
    state.x103 = (state.x12 & (state.x4));
    state.x103 = (state.x20 ^ (state.x103));
    state.x25 = (state.x4 ^ (state.x12));
    state.x33 = (state.x12 & (~ (state.x112)));
    // x112 ^ (x12 & ~x112) equals x112 | x12, which x36 then widens.
    state.x33 = (state.x112 ^ (state.x33));
    state.x33 = (state.x33 | (state.x36));
    state.x1 = (state.x12 & (state.x4));
    state.x1 = (state.x70 ^ (state.x1));
    state.x70 = (state.x12 & (~ (state.x146)));
    state.x70 = (state.x112 ^ (state.x70));
    state.x17 = (state.x70 | (state.x36));
    state.x17 = (state.x25 ^ (state.x17));
    state.x70 = (state.x70 | (state.x36));
    state.x70 = (state.x1 ^ (state.x70));
    // x28 forces those bits of x70 to one before x104 is XORed in; x104 is built from x12 & x104
    // on its entry value.
    state.x70 = (state.x28 | (state.x70));
    state.x1 = (state.x12 & (~ (state.x20)));
    state.x1 = (state.x98 ^ (state.x1));
    state.x33 = (state.x1 ^ (state.x33));
    state.x104 = (state.x12 & (state.x104));
    state.x104 = (state.x36 | (state.x104));
    state.x1 = (state.x12 & (~ (state.x4)));
    state.x1 = (state.x146 ^ (state.x1));
    state.x104 = (state.x1 ^ (state.x104));
    state.x70 = (state.x104 ^ (state.x70));
    state.x129 = (state.x12 & (~ (state.x129)));
    state.x129 = (state.x101 ^ (state.x129));
    state.x80 = (state.x129 ^ (state.x80));
    state.x129 = (state.x12 & (~ (state.x146)));
    state.x129 = (state.x129 & (~ (state.x36)));
    state.x129 = (state.x103 ^ (state.x129));
    // x129 keeps only bits outside x28 and is then XORed with x17, which holds (x70 | x36) ^ x25
    // from above.
    state.x129 = (state.x129 & (~ (state.x28)));
    state.x129 = (state.x17 ^ (state.x129));
    state.x146 = (state.x12 & (state.x146));
    state.x146 = (state.x112 ^ (state.x146));
    state.x77 = (state.x146 ^ (state.x77));
    state.x77 = (state.x28 | (state.x77));
    state.x77 = (state.x33 ^ (state.x77));
    // x58 is read with its entry value to gate x77. x63 then takes in the result, and x63 with
    // x31, x39, x55 and x47 drives the long group that follows.
    state.x33 = (state.x58 & (~ (state.x77)));
    state.x33 = (state.x70 ^ (state.x33));
    state.x63 = (state.x33 ^ (state.x63));
    // x33 = x31 & ~x63 and x98 = x63 ^ x31 seed most words here; x33 is reset to x39 & ~x63 near
    // the end of the x98 chain.
    state.x33 = (state.x31 & (~ (state.x63)));
    state.x112 = (state.x39 & (~ (state.x33)));
    state.x17 = (state.x33 ^ (state.x39));
    state.x17 = (state.x17 & (~ (state.x55)));
    state.x103 = (state.x39 & (state.x33));
    state.x103 = (state.x103 & (~ (state.x55)));
    state.x103 = (state.x33 ^ (state.x103));
    state.x101 = (state.x31 & (~ (state.x33)));
    state.x104 = (state.x39 & (~ (state.x101)));
    // x101 ^ (x39 & ~x101) equals x101 | x39.
    state.x104 = (state.x101 ^ (state.x104));
    state.x101 = (state.x39 & (~ (state.x101)));
    state.x101 = (state.x55 | (state.x101));
    state.x1 = (state.x39 & (~ (state.x33)));
    state.x98 = (state.x63 ^ (state.x31));
    state.x25 = (state.x39 & (state.x98));
    state.x25 = (state.x33 ^ (state.x25));
    state.x142 = (state.x39 & (state.x98));
    state.x67 = (state.x98 ^ (state.x39));
    state.x67 = (state.x67 & (~ (state.x55)));
    state.x112 = (state.x98 ^ (state.x112));
    state.x101 = (state.x112 ^ (state.x101));
    state.x98 = (state.x39 & (~ (state.x98)));
    state.x98 = (state.x33 ^ (state.x98));
    state.x48 = (state.x98 ^ (state.x48));
    // x47 passes only bits where x48 is zero. x48 had the x55 bits cleared from its entry value
    // and then took in x98.
    state.x48 = (state.x47 & (~ (state.x48)));
    state.x98 = (state.x63 & (state.x31));
    state.x98 = (state.x39 & (state.x98));
    state.x98 = (state.x31 ^ (state.x98));
    state.x98 = (state.x55 | (state.x98));
    state.x33 = (state.x39 & (~ (state.x63)));
    state.x98 = (state.x33 ^ (state.x98));
    // x124, finished after x96, is masked inside x63, XORed with x64 and folded into x12, so x12
    // changes again after serving as a source above.
    state.x124 = (state.x63 & (~ (state.x124)));
    state.x124 = (state.x64 ^ (state.x124));
    state.x12 = (state.x124 ^ (state.x12));
    // x30 is updated for the second time here. The x30 products with x60 and x22 further down use
    // this value.
    state.x164 = (state.x164 & (~ (state.x63)));
    state.x164 = (state.x86 ^ (state.x164));
    state.x30 = (state.x164 ^ (state.x30));
    // x164 = x63 | x31 is read by x118, x64 and the x125 and x91 chains before the x53 steps
    // replace it.
    state.x164 = (state.x63 | (state.x31));
    state.x118 = (state.x164 ^ (state.x118));
    state.x124 = (state.x55 & (~ (state.x118)));
    state.x124 = (state.x104 ^ (state.x124));
    state.x124 = (state.x47 & (~ (state.x124)));
    state.x118 = (state.x55 | (state.x118));
    state.x64 = (state.x55 & (~ (state.x164)));
    state.x64 = (state.x112 ^ (state.x64));
    state.x64 = (state.x47 & (state.x64));
    state.x112 = (state.x39 & (state.x63));
    // x111 is masked by x63, XORed with x86 and folded into x26. x26 then pairs with x34 into x86,
    // x33, x162, x114, x160 and x92 for the x105 steps.
    state.x111 = (state.x63 & (~ (state.x111)));
    state.x111 = (state.x86 ^ (state.x111));
    state.x26 = (state.x111 ^ (state.x26));
    state.x111 = (state.x50 & (state.x26));
    state.x86 = (state.x34 ^ (state.x26));
    state.x33 = (state.x34 & (state.x26));
    state.x162 = (state.x34 & (~ (state.x26)));
    // x26 | (x34 & ~x26) equals x26 | x34, the same value x92 receives two steps later.
    state.x114 = (state.x26 | (state.x162));
    state.x160 = (state.x26 & (~ (state.x34)));
    state.x92 = (state.x26 | (state.x34));
    state.x68 = (state.x39 & (~ (state.x63)));
    state.x68 = (state.x63 ^ (state.x68));
    state.x116 = (state.x68 & (~ (state.x55)));
    // x158 is masked by x63, XORed with x18 and folded into x40, which this call changes only
    // here.
    state.x158 = (state.x63 & (state.x158));
    state.x158 = (state.x18 ^ (state.x158));
    state.x40 = (state.x158 ^ (state.x40));
    // x123 takes in x63 on its entry value and feeds x91 and x67. x91 is then reused as x63 & ~x31
    // and later widened to x31 | x91.
    state.x123 = (state.x63 ^ (state.x123));
    state.x91 = (state.x123 ^ (state.x91));
    state.x67 = (state.x123 ^ (state.x67));
    state.x67 = (state.x47 & (state.x67));
    state.x67 = (state.x91 ^ (state.x67));
    state.x91 = (state.x63 & (~ (state.x31)));
    state.x142 = (state.x91 ^ (state.x142));
    state.x17 = (state.x142 ^ (state.x17));
    state.x48 = (state.x17 ^ (state.x48));
    state.x125 = (state.x91 ^ (state.x125));
    state.x125 = (state.x125 & (~ (state.x55)));
    state.x125 = (state.x25 ^ (state.x125));
    state.x125 = (state.x47 & (state.x125));
    state.x125 = (state.x103 ^ (state.x125));
    // x89 forces bits on before x112 is XORed in, so wherever x89 is set, x8 is toggled by ~x112
    // rather than by the x125 chain.
    state.x125 = (state.x89 | (state.x125));
    state.x112 = (state.x91 ^ (state.x112));
    state.x112 = (state.x47 & (~ (state.x112)));
    state.x112 = (state.x101 ^ (state.x112));
    state.x125 = (state.x112 ^ (state.x125));
    state.x8 = (state.x125 ^ (state.x8));
    state.x125 = (state.x39 & (state.x91));
    state.x125 = (state.x91 ^ (state.x125));
    state.x125 = (state.x125 & (~ (state.x55)));
    state.x125 = (state.x164 ^ (state.x125));
    state.x124 = (state.x125 ^ (state.x124));
    // Here x89 clears bits instead: where it is set, only x48 ^ x58 reaches x124.
    state.x124 = (state.x124 & (~ (state.x89)));
    state.x124 = (state.x48 ^ (state.x124));
    state.x124 = (state.x124 ^ (state.x58));
    state.x1 = (state.x91 ^ (state.x1));
    state.x116 = (state.x1 ^ (state.x116));
    state.x64 = (state.x116 ^ (state.x64));
    state.x91 = (state.x31 | (state.x91));
    state.x116 = (state.x91 ^ (state.x39));
    state.x116 = (state.x116 & (~ (state.x55)));
    state.x116 = (state.x68 ^ (state.x116));
    state.x116 = (state.x47 & (~ (state.x116)));
    state.x116 = (state.x98 ^ (state.x116));
    // Where x89 is set, x60 is toggled by ~x67. This is the only update of x60 in the call, and
    // the x60 products that follow use the new value.
    state.x116 = (state.x89 | (state.x116));
    state.x116 = (state.x67 ^ (state.x116));
    state.x60 = (state.x116 ^ (state.x60));
    // (x30 | x60) ^ x60 equals x30 & ~x60. Example: x30=0b1100, x60=0b1010 gives 0b1110 ^ 0b1010 =
    // 0b0100.
    state.x116 = (state.x30 | (state.x60));
    state.x116 = (state.x60 ^ (state.x116));
    // x67, x68 and x48 each take x60 & ~x30; x48 and x68 are later XORed with x77 and x22.
    state.x67 = (state.x60 & (~ (state.x30)));
    state.x98 = (state.x60 & (~ (state.x122)));
    state.x68 = (state.x60 & (~ (state.x30)));
    state.x1 = (state.x30 | (state.x60));
    state.x48 = (state.x60 & (~ (state.x30)));
    state.x91 = (state.x39 & (state.x91));
    state.x91 = (state.x164 ^ (state.x91));
    // x118 passes through x47, then x89 clears its bits before x64 is XORed in. The result goes
    // into x10, which gates the x105 steps.
    state.x118 = (state.x91 ^ (state.x118));
    state.x118 = (state.x47 & (state.x118));
    state.x91 = (state.x55 | (state.x91));
    state.x91 = (state.x104 ^ (state.x91));
    state.x118 = (state.x91 ^ (state.x118));
    state.x118 = (state.x118 & (~ (state.x89)));
    state.x118 = (state.x64 ^ (state.x118));
    state.x10 = (state.x118 ^ (state.x10));
    // x58 still holds its entry value, so x77 becomes (x77 & ~x58) ^ x70 and x53 takes it in. x53
    // with x29, x45 and x37 drives the following group.
    state.x77 = (state.x77 & (~ (state.x58)));
    state.x77 = (state.x70 ^ (state.x77));
    state.x53 = (state.x77 ^ (state.x53));
    // Many words below are x53 masked by x29, x45, x110 or x94, then cleared or forced by x37,
    // selected by x61 and masked by x7.
    state.x77 = (state.x29 ^ (state.x53));
    state.x77 = (state.x77 & (~ (state.x37)));
    state.x70 = (state.x53 & (state.x110));
    state.x70 = (state.x70 & (~ (state.x37)));
    state.x118 = (state.x53 & (state.x145));
    state.x118 = (state.x78 ^ (state.x118));
    state.x118 = (state.x118 & (~ (state.x37)));
    state.x64 = (state.x53 & (state.x78));
    state.x64 = (state.x78 ^ (state.x64));
    state.x91 = (state.x53 & (~ (state.x29)));
    state.x91 = (state.x91 & (state.x37));
    state.x104 = (state.x53 & (~ (state.x45)));
    state.x113 = (state.x104 ^ (state.x113));
    state.x113 = (state.x61 & (state.x113));
    state.x104 = (state.x53 & (~ (state.x45)));
    state.x104 = (state.x94 ^ (state.x104));
    state.x118 = (state.x104 ^ (state.x118));
    state.x113 = (state.x118 ^ (state.x113));
    state.x113 = (state.x113 | (state.x7));
    // x118 = x95 ^ x53 ^ x37 uses x95 = x45 & ~x29 and stays unchanged until the x94 steps read
    // it.
    state.x118 = (state.x95 ^ (state.x53));
    state.x118 = (state.x118 ^ (state.x37));
    // x29 ^ (x53 & ~x29) equals x29 | x53.
    state.x104 = (state.x53 & (~ (state.x29)));
    state.x104 = (state.x29 ^ (state.x104));
    state.x164 = (state.x104 & (~ (state.x37)));
    state.x164 = (state.x78 ^ (state.x164));
    state.x104 = (state.x37 | (state.x104));
    state.x104 = (state.x53 ^ (state.x104));
    state.x104 = (state.x61 & (state.x104));
    state.x104 = (state.x164 ^ (state.x104));
    state.x113 = (state.x104 ^ (state.x113));
    // x2 takes in the x113/x104 result; its entry value was read only once, near the start. x2
    // with x149, x160, x86 and x10 seeds the gated words below.
    state.x2 = (state.x113 ^ (state.x2));
    state.x113 = (state.x2 & (~ (state.x149)));
    state.x104 = (state.x2 & (~ (state.x149)));
    state.x164 = (state.x162 & (state.x2));
    state.x164 = (state.x10 | (state.x164));
    // x2 ^ (x2 & ~x149) leaves x2 & x149. x125 is finished much later by clearing the x135 bits.
    state.x125 = (state.x2 & (~ (state.x149)));
    state.x125 = (state.x2 ^ (state.x125));
    state.x112 = (state.x86 & (~ (state.x2)));
    state.x101 = (state.x2 & (~ (state.x160)));
    state.x101 = (state.x101 & (~ (state.x10)));
    state.x103 = (state.x53 & (~ (state.x29)));
    state.x103 = (state.x110 ^ (state.x103));
    state.x73 = (state.x103 ^ (state.x73));
    state.x73 = (state.x61 & (state.x73));
    state.x103 = (state.x53 & (state.x110));
    state.x103 = (state.x78 ^ (state.x103));
    state.x25 = (state.x53 & (state.x45));
    state.x91 = (state.x25 ^ (state.x91));
    state.x91 = (state.x61 & (state.x91));
    state.x91 = (state.x70 ^ (state.x91));
    state.x91 = (state.x7 | (state.x91));
    state.x25 = (state.x37 | (state.x25));
    state.x25 = (state.x64 ^ (state.x25));
    state.x73 = (state.x25 ^ (state.x73));
    // With x95 = x45 & ~x29, this gives x29 with the bits of x53 & x45 & ~x29 toggled.
    state.x95 = (state.x53 & (state.x95));
    state.x95 = (state.x29 ^ (state.x95));
    state.x69 = (state.x95 ^ (state.x69));
    state.x69 = (state.x61 & (~ (state.x69)));
    state.x145 = (state.x145 ^ (state.x53));
    state.x95 = (state.x53 & (~ (state.x110)));
    state.x95 = (state.x143 ^ (state.x95));
    state.x95 = (state.x37 & (~ (state.x95)));
    state.x95 = (state.x103 ^ (state.x95));
    state.x87 = (state.x95 ^ (state.x87));
    state.x91 = (state.x87 ^ (state.x91));
    // x4 takes in the x87/x91 result, and the steps that follow form products of x4, x26 and x50.
    state.x4 = (state.x91 ^ (state.x4));
    state.x91 = (state.x12 & (state.x4));
    state.x87 = (state.x4 & (state.x26));
    state.x95 = (state.x50 & (state.x87));
    state.x111 = (state.x87 ^ (state.x111));
    state.x143 = (state.x4 & (~ (state.x26)));
    // x4 & ~x143 equals x4 & x26, because x143 is x4 & ~x26.
    state.x25 = (state.x4 & (~ (state.x143)));
    state.x64 = (state.x50 & (~ (state.x25)));
    state.x70 = (state.x50 & (~ (state.x143)));
    // Several words receive x50 & x143 because each is combined differently right after, for
    // example with x26 or with a later value of x25.
    state.x17 = (state.x50 & (state.x143));
    state.x142 = (state.x50 & (state.x143));
    state.x123 = (state.x50 & (state.x143));
    state.x123 = (state.x26 ^ (state.x123));
    state.x95 = (state.x143 ^ (state.x95));
    state.x158 = (state.x50 & (state.x143));
    state.x143 = (state.x50 & (~ (state.x143)));
    state.x143 = (state.x26 ^ (state.x143));
    state.x18 = (state.x50 & (~ (state.x4)));
    // x4 ^ (x50 & ~x4) equals x4 | x50.
    state.x18 = (state.x4 ^ (state.x18));
    state.x140 = (state.x26 ^ (state.x4));
    state.x70 = (state.x140 ^ (state.x70));
    state.x120 = (state.x50 & (~ (state.x140)));
    state.x120 = (state.x87 ^ (state.x120));
    state.x87 = (state.x50 & (state.x140));
    state.x87 = (state.x25 ^ (state.x87));
    state.x25 = (state.x26 | (state.x4));
    state.x158 = (state.x25 ^ (state.x158));
    state.x64 = (state.x25 ^ (state.x64));
    state.x141 = (state.x50 & (~ (state.x4)));
    state.x141 = (state.x140 ^ (state.x141));
    state.x79 = (state.x50 & (~ (state.x4)));
    state.x79 = (state.x25 ^ (state.x79));
    state.x25 = (state.x26 & (~ (state.x4)));
    state.x147 = (state.x50 & (state.x25));
    state.x142 = (state.x25 ^ (state.x142));
    // (x26 & ~x4) | x4 equals x26 | x4, which x50 then masks for x128 and x131.
    state.x137 = (state.x25 | (state.x4));
    state.x128 = (state.x50 & (state.x137));
    state.x128 = (state.x140 ^ (state.x128));
    state.x131 = (state.x50 & (state.x137));
    state.x131 = (state.x26 ^ (state.x131));
    // x94 still holds x29 & ~(x45 & x29), that is x29 & ~x45. The chain ends in x16, which with
    // x32 gives x69, x73, x154 and x103.
    state.x154 = (state.x53 & (~ (state.x94)));
    state.x154 = (state.x78 ^ (state.x154));
    state.x154 = (state.x37 | (state.x154));
    state.x154 = (state.x103 ^ (state.x154));
    state.x69 = (state.x154 ^ (state.x69));
    state.x69 = (state.x69 & (~ (state.x7)));
    state.x69 = (state.x73 ^ (state.x69));
    state.x16 = (state.x69 ^ (state.x16));
    state.x69 = (state.x16 & (~ (state.x32)));
    // x32 ^ (x16 & ~x32) equals x32 | x16. Example: x32=0b1010, x16=0b0110 gives 0b1010 ^ 0b0100 =
    // 0b1110.
    state.x69 = (state.x32 ^ (state.x69));
    state.x73 = (state.x16 & (~ (state.x32)));
    state.x154 = (state.x32 ^ (state.x16));
    state.x103 = (state.x16 & (state.x32));
    state.x94 = (state.x53 & (~ (state.x94)));
    state.x94 = (state.x110 ^ (state.x94));
    state.x77 = (state.x94 ^ (state.x77));
    state.x94 = (state.x61 & (~ (state.x77)));
    state.x94 = (state.x118 ^ (state.x94));
    state.x77 = (state.x61 & (state.x77));
    state.x118 = (state.x45 ^ (state.x53));
    state.x118 = (state.x118 & (~ (state.x37)));
    state.x118 = (state.x145 ^ (state.x118));
    state.x77 = (state.x118 ^ (state.x77));
    state.x77 = (state.x77 & (~ (state.x7)));
    state.x77 = (state.x94 ^ (state.x77));
    // x22 takes in the x77/x94 result. x22 and x60, with the updated x30, then build the words
    // that follow.
    state.x22 = (state.x77 ^ (state.x22));
    state.x77 = (state.x60 | (state.x22));
    state.x48 = (state.x77 ^ (state.x48));
    state.x94 = (state.x77 & (~ (state.x60)));
    state.x94 = (state.x30 | (state.x94));
    // x118 = x22 & x60 is shared by x145, x110 and x78. x110 is completed only after x77 has
    // become x22 & ~x60, so that XOR sees the new x77.
    state.x118 = (state.x22 & (state.x60));
    state.x145 = (state.x30 | (state.x118));
    state.x145 = (state.x77 ^ (state.x145));
    state.x110 = (state.x30 | (state.x118));
    // x60 & ~(x22 & x60) equals x60 & ~x22.
    state.x78 = (state.x60 & (~ (state.x118)));
    state.x132 = (state.x78 ^ (state.x30));
    state.x68 = (state.x22 ^ (state.x68));
    state.x82 = (state.x22 ^ (state.x60));
    state.x81 = (state.x30 | (state.x82));
    state.x81 = (state.x118 ^ (state.x81));
    state.x102 = (state.x82 & (~ (state.x30)));
    state.x102 = (state.x77 ^ (state.x102));
    state.x77 = (state.x22 & (~ (state.x60)));
    state.x110 = (state.x77 ^ (state.x110));
    state.x56 = (state.x77 & (~ (state.x30)));
    state.x56 = (state.x60 ^ (state.x56));
    // x119 and x77 both get x77 & ~x30. x119 must be taken first because the next step overwrites
    // x77.
    state.x119 = (state.x77 & (~ (state.x30)));
    state.x77 = (state.x77 & (~ (state.x30)));
    state.x77 = (state.x82 ^ (state.x77));
    // x88 takes in x146 on its entry value, is forced on by x28 and XORed with x80. It then gates
    // x58 against x129 into x80 and x49, and it is read again later to rebuild x58.
    state.x88 = (state.x146 ^ (state.x88));
    state.x88 = (state.x28 | (state.x88));
    state.x88 = (state.x80 ^ (state.x88));
    state.x80 = (state.x58 & (~ (state.x88)));
    state.x80 = (state.x129 ^ (state.x80));
    state.x49 = (state.x80 ^ (state.x49));
    // x49 now finishes the words kept from the x96 steps: ORing or clearing by x49 and then by
    // x134 completes x138, x72, x150, x144, x74, x155, x13 and x151.
    state.x138 = (state.x49 | (state.x138));
    state.x138 = (state.x99 ^ (state.x138));
    state.x138 = (state.x134 | (state.x138));
    state.x72 = (state.x49 | (state.x72));
    state.x72 = (state.x127 ^ (state.x72));
    state.x150 = (state.x49 | (state.x150));
    state.x150 = (state.x66 ^ (state.x150));
    state.x150 = (state.x150 & (~ (state.x134)));
    state.x144 = (state.x144 & (~ (state.x49)));
    state.x144 = (state.x100 ^ (state.x144));
    state.x74 = (state.x49 | (state.x74));
    state.x74 = (state.x106 ^ (state.x74));
    state.x74 = (state.x134 | (state.x74));
    state.x74 = (state.x144 ^ (state.x74));
    // This is the only update of x14 in the call; all the x14 gates above read its entry value.
    state.x14 = (state.x74 ^ (state.x14));
    // x74 = x14 | x30, and x144 = x1 & ~x14 with x1 still holding x30 | x60.
    state.x74 = (state.x14 | (state.x30));
    state.x144 = (state.x1 & (~ (state.x14)));
    state.x155 = (state.x49 | (state.x155));
    state.x155 = (state.x163 ^ (state.x155));
    state.x138 = (state.x155 ^ (state.x138));
    // x0 changes here. Every x30/x0 product near the start used its entry value, while the x54/x0
    // products that follow use this one.
    state.x0 = (state.x138 ^ (state.x0));
    state.x138 = (state.x32 & (~ (state.x0)));
    state.x138 = (state.x8 & (~ (state.x138)));
    // x155, x163, x66, x127 and x99 take x54 & ~x0, and x106 and x100 take x54 & x0; of these,
    // only x100 and x127 are modified afterwards.
    state.x155 = (state.x54 & (~ (state.x0)));
    state.x163 = (state.x54 & (~ (state.x0)));
    state.x106 = (state.x54 & (state.x0));
    state.x100 = (state.x54 & (state.x0));
    state.x100 = (state.x30 & (~ (state.x100)));
    state.x66 = (state.x54 & (~ (state.x0)));
    // x73 (x16 & ~x32) keeps bits where x0 is set, and x154 (x32 ^ x16) keeps bits where x0 is
    // clear.
    state.x73 = (state.x0 & (state.x73));
    state.x154 = (state.x154 & (~ (state.x0)));
    state.x127 = (state.x54 & (~ (state.x0)));
    state.x127 = (state.x127 & (state.x30));
    state.x99 = (state.x54 & (~ (state.x0)));
    // x13 is cleared where x49 is set, then takes x153, an OR with x134 and x72, and lands in x36.
    state.x13 = (state.x13 & (~ (state.x49)));
    state.x13 = (state.x153 ^ (state.x13));
    state.x13 = (state.x134 | (state.x13));
    state.x13 = (state.x72 ^ (state.x13));
    state.x36 = (state.x13 ^ (state.x36));
    state.x151 = (state.x151 & (~ (state.x49)));
    state.x151 = (state.x126 ^ (state.x151));
    state.x150 = (state.x151 ^ (state.x150));
    // x105 takes in x150 here; its entry value was read only near the start. x105 with x34, x160,
    // x2 and x10 drives the products below.
    state.x105 = (state.x150 ^ (state.x105));
    // x160 and x162 still hold x26 & ~x34 and x34 & ~x26 from the x26/x34 steps.
    state.x150 = (state.x105 & (state.x160));
    state.x150 = (state.x150 & (~ (state.x2)));
    state.x151 = (state.x160 ^ (state.x105));
    state.x151 = (state.x2 | (state.x151));
    state.x126 = (state.x105 & (state.x34));
    state.x126 = (state.x33 ^ (state.x126));
    state.x33 = (state.x126 & (~ (state.x2)));
    state.x13 = (state.x105 & (state.x114));
    state.x13 = (state.x2 | (state.x13));
    // x92 holds x26 | x34, so x105 & ~x92 keeps the bits of x105 outside both.
    state.x72 = (state.x105 & (~ (state.x92)));
    state.x72 = (state.x86 ^ (state.x72));
    state.x112 = (state.x72 ^ (state.x112));
    state.x112 = (state.x112 & (~ (state.x10)));
    state.x112 = (state.x150 ^ (state.x112));
    state.x150 = (state.x105 & (~ (state.x34)));
    state.x150 = (state.x86 ^ (state.x150));
    state.x13 = (state.x150 ^ (state.x13));
    state.x150 = (state.x105 & (state.x34));
    // x34 ^ (x105 & x34) equals x34 & ~x105. Example: x34=0b1100, x105=0b1010 gives 0b1100 ^
    // 0b1000 = 0b0100.
    state.x150 = (state.x34 ^ (state.x150));
    state.x150 = (state.x2 | (state.x150));
    state.x162 = (state.x105 & (state.x162));
    state.x151 = (state.x162 ^ (state.x151));
    state.x151 = (state.x151 | (state.x10));
    state.x162 = (state.x105 & (state.x34));
    state.x162 = (state.x160 ^ (state.x162));
    state.x162 = (state.x162 & (~ (state.x2)));
    state.x162 = (state.x126 ^ (state.x162));
    state.x162 = (state.x162 & (~ (state.x10)));
    state.x162 = (state.x13 ^ (state.x162));
    // x13 is reused for x10 & (x2 | x105) and is later XORed with x150 before x151 reads it.
    state.x13 = (state.x2 | (state.x105));
    state.x13 = (state.x10 & (state.x13));
    state.x126 = (state.x105 & (~ (state.x86)));
    state.x126 = (state.x34 ^ (state.x126));
    state.x153 = (state.x2 | (state.x126));
    state.x80 = (state.x105 & (~ (state.x34)));
    state.x80 = (state.x2 | (state.x80));
    state.x80 = (state.x126 ^ (state.x80));
    state.x92 = (state.x105 & (~ (state.x92)));
    state.x92 = (state.x160 ^ (state.x92));
    state.x126 = (state.x105 & (state.x160));
    state.x126 = (state.x26 ^ (state.x126));
    state.x126 = (state.x2 | (state.x126));
    state.x126 = (state.x72 ^ (state.x126));
    state.x101 = (state.x126 ^ (state.x101));
    state.x126 = (state.x105 & (~ (state.x26)));
    state.x126 = (state.x86 ^ (state.x126));
    state.x150 = (state.x126 ^ (state.x150));
    state.x13 = (state.x150 ^ (state.x13));
    state.x150 = (state.x10 | (state.x150));
    state.x150 = (state.x80 ^ (state.x150));
    state.x33 = (state.x126 ^ (state.x33));
    state.x33 = (state.x33 | (state.x10));
    state.x33 = (state.x92 ^ (state.x33));
    state.x92 = (state.x105 & (~ (state.x160)));
    state.x92 = (state.x34 ^ (state.x92));
    state.x92 = (state.x92 & (~ (state.x2)));
    state.x151 = (state.x92 ^ (state.x151));
    state.x114 = (state.x105 & (state.x114));
    state.x114 = (state.x160 ^ (state.x114));
    state.x153 = (state.x114 ^ (state.x153));
    state.x164 = (state.x153 ^ (state.x164));
    // x58 is still at its entry value, so this gives x88 & ~x58. XOR with x129 goes into x35,
    // which with x19, x27, x57 and x3 drives the rest of the call.
    state.x58 = (state.x88 & (~ (state.x58)));
    state.x58 = (state.x129 ^ (state.x58));
    state.x35 = (state.x58 ^ (state.x35));
    state.x161 = (state.x35 | (state.x161));
    state.x161 = (state.x133 ^ (state.x161));
    state.x161 = (state.x161 & (state.x43));
    state.x65 = (state.x65 & (~ (state.x35)));
    state.x65 = (state.x108 ^ (state.x65));
    state.x75 = (state.x35 | (state.x75));
    state.x75 = (state.x97 ^ (state.x75));
    state.x97 = (state.x19 & (~ (state.x35)));
    // x19 & ~(x19 & ~x35) equals x19 & x35. x58 must read x27 | x108 before the identical step
    // overwrites x108.
    state.x108 = (state.x19 & (~ (state.x97)));
    state.x133 = (state.x3 | (state.x108));
    state.x58 = (state.x27 | (state.x108));
    state.x108 = (state.x27 | (state.x108));
    state.x108 = (state.x57 & (state.x108));
    // x97 ^ (x97 & ~x27) equals x97 & x27, that is x19 & ~x35 & x27.
    state.x129 = (state.x97 & (~ (state.x27)));
    state.x129 = (state.x97 ^ (state.x129));
    state.x129 = (state.x57 & (state.x129));
    state.x157 = (state.x157 & (~ (state.x35)));
    state.x157 = (state.x152 ^ (state.x157));
    state.x161 = (state.x157 ^ (state.x161));
    // This is the only update of x6. All earlier x6 masks and ORs read its entry value, and only
    // the x122/x60 steps after it see the new one.
    state.x6 = (state.x161 ^ (state.x6));
    // (x6 | x122) ^ x122 equals x6 & ~x122. x157 and x161 both receive it masked by x60, and x157
    // comes first because the second step overwrites x161.
    state.x161 = (state.x6 | (state.x122));
    state.x161 = (state.x122 ^ (state.x161));
    state.x157 = (state.x161 & (state.x60));
    state.x161 = (state.x161 & (state.x60));
    // x52 keeps only its bits outside x60 & ~x6.
    state.x152 = (state.x60 & (~ (state.x6)));
    state.x152 = (state.x52 & (~ (state.x152)));
    // x88 becomes x6 | x122, gives x153 its bits outside x60, and is then widened to x60 | x6 |
    // x122.
    state.x88 = (state.x6 | (state.x122));
    state.x153 = (state.x88 & (~ (state.x60)));
    state.x88 = (state.x60 | (state.x88));
    state.x114 = (state.x35 ^ (state.x27));
    state.x114 = (state.x57 & (state.x114));
    // The next steps select on x57: where x57 is clear the word becomes x19, and where it is set
    // it becomes the complement of x35 & ~x27. x3, x129 and x11 then adjust it.
    state.x160 = (state.x35 & (~ (state.x27)));
    state.x160 = (state.x19 ^ (state.x160));
    state.x160 = (state.x57 & (~ (state.x160)));
    state.x160 = (state.x19 ^ (state.x160));
    state.x160 = (state.x3 | (state.x160));
    state.x160 = (state.x129 ^ (state.x160));
    state.x160 = (state.x160 & (~ (state.x11)));
    // x130 is ORed with x35, XORed with x59, cleared where x43 is set and combined with x65 into
    // x135.
    state.x130 = (state.x35 | (state.x130));
    state.x130 = (state.x59 ^ (state.x130));
    state.x130 = (state.x43 & (~ (state.x130)));
    state.x130 = (state.x65 ^ (state.x130));
    state.x135 = (state.x130 ^ (state.x135));
    // x135 now selects per bit: clearing by x135 leaves x13 alone where it is set, while ORing
    // leaves ~x162 there; these finish x39, x45 and x134.
    state.x151 = (state.x151 & (~ (state.x135)));
    state.x151 = (state.x13 ^ (state.x151));
    state.x39 = (state.x151 ^ (state.x39));
    state.x101 = (state.x101 & (~ (state.x135)));
    state.x101 = (state.x164 ^ (state.x101));
    state.x45 = (state.x101 ^ (state.x45));
    state.x101 = (state.x2 & (~ (state.x135)));
    state.x112 = (state.x135 | (state.x112));
    state.x112 = (state.x162 ^ (state.x112));
    state.x134 = (state.x112 ^ (state.x134));
    // Where x135 is set, x33 ends as ~x150 ^ x43.
    state.x33 = (state.x135 | (state.x33));
    state.x33 = (state.x150 ^ (state.x33));
    state.x33 = (state.x33 ^ (state.x43));
    state.x125 = (state.x125 & (~ (state.x135)));
    state.x76 = (state.x35 | (state.x76));
    state.x76 = (state.x107 ^ (state.x76));
    state.x76 = (state.x76 & (state.x43));
    // x107 = x35 ^ x19 is folded into x159, which gives x150 and is then ORed with x57.
    state.x107 = (state.x35 ^ (state.x19));
    state.x159 = (state.x107 ^ (state.x159));
    state.x150 = (state.x159 ^ (state.x57));
    state.x159 = (state.x57 | (state.x159));
    // x112 = x35 & ~x19 seeds x162, x93, x164, x151 and x58, while x58 still holds x27 | (x19 &
    // x35).
    state.x112 = (state.x35 & (~ (state.x19)));
    state.x162 = (state.x112 ^ (state.x27));
    state.x162 = (state.x162 ^ (state.x57));
    state.x93 = (state.x112 ^ (state.x93));
    state.x108 = (state.x93 ^ (state.x108));
    state.x108 = (state.x108 & (~ (state.x3)));
    state.x164 = (state.x112 & (~ (state.x27)));
    state.x151 = (state.x112 & (~ (state.x27)));
    state.x151 = (state.x97 ^ (state.x151));
    state.x58 = (state.x112 ^ (state.x58));
    state.x13 = (state.x57 & (~ (state.x58)));
    state.x13 = (state.x151 ^ (state.x13));
    state.x108 = (state.x13 ^ (state.x108));
    // x58 is narrowed to x57 only after x13 has used its complement.
    state.x58 = (state.x57 & (state.x58));
    state.x13 = (state.x35 & (~ (state.x27)));
    state.x13 = (state.x97 ^ (state.x13));
    state.x114 = (state.x13 ^ (state.x114));
    state.x114 = (state.x114 & (~ (state.x3)));
    state.x13 = (state.x35 & (~ (state.x27)));
    state.x13 = (state.x57 & (~ (state.x13)));
    // x97 is still x19 & ~x35, so x130 ends the call as ((x27 | x35) ^ x97) | x57.
    state.x151 = (state.x27 | (state.x35));
    state.x151 = (state.x97 ^ (state.x151));
    state.x130 = (state.x151 | (state.x57));
  }
}
