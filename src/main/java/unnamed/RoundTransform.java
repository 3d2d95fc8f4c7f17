/*
 * Runs a fixed Boolean circuit over the numbered words of a shared CipherState as one straight run
 * of AND, AND-NOT, OR and XOR assignments inside transform. The operators are bitwise, so each bit
 * position across the words is an independent lane, and one call evaluates the circuit for as many
 * lanes as a word has bits. Some words are scratch slots that are overwritten several times.
 * Others have a computed term XORed into the value they held on entry. The result therefore
 * depends on the exact statement order and on what the state held when the call began.
 */
package unnamed;

/**
 * Bitsliced round over the shared {@link CipherState} words. The block arguments are not read.
 */
final class RoundTransform implements BlockTransform {

    /**
     * The reference is stored as given, not copied. Every read and write in transform goes
     * through it, so any other holder of the same CipherState sees each word change, and that
     * holder's own writes feed the next call.
     */
    final CipherState state;

    /**
     * A null state is accepted here. The failure comes later, as a NullPointerException at the
     * first field access in transform.
     */
    RoundTransform(CipherState state) {
        this.state = state;
    }

    /**
     * Gets its result only by reassigning state words in order: nothing is returned and out is not
     * written. A read sees the word as it stands at that point, so a word read both before and
     * after its own update adds two different values within one call; word18, word38 and word40
     * are examples. Swapping two statements, or merging two words that hold equal values for a
     * while, changes which version a later read picks up. The work is a fixed count of operations
     * with no branches or loops, whatever the bit values are.
     */
    @Override
    public void transform(byte[] in, byte[] out) {
        // AND-NOT keeps a bit only where word1 is 1 and word2 is 0. For example, word1 = 1100 and
        // word2 = 1010 in binary give 0100. The value stays in word0 just long enough to be folded
        // into word3, and word0 is overwritten right after that.
        state.word0 = state.word1 & ~state.word2;
        // word3 ends as its entry value with the term above XORed in, so each 1 bit of the term
        // flips the matching bit of word3. This combined value is read once, when word5 is rebuilt
        // after word71 is known. Only after that read is word3 reused as a scratch word.
        state.word3 = state.word0 ^ state.word3;
        // This second value of word0 is held untouched for a long stretch. It is read again only
        // after word71 has been updated, where it is combined as word71 AND NOT word0. Writing
        // word0 anywhere in between would change that later result.
        state.word0 = state.word4 | state.word2;
        state.word0 = state.word5 ^ state.word0;
        // word6 marks the lanes where word2 and word1 differ. The next two statements read it, and
        // then it is held until the later step that ORs in word71.
        state.word6 = state.word2 ^ state.word1;
        state.word7 = state.word6 ^ state.word4;
        state.word8 = state.word6 & ~state.word4;
        state.word9 = state.word2 & state.word1;
        // These two steps leave word9 AND word4 in word10. In a lane with word9 = 1 and word4 = 0,
        // the first step gives 1 and the XOR with word9 gives 0. With word9 = 1 and word4 = 1, it
        // gives 0 and the XOR gives 1. With word9 = 0, both steps give 0.
        state.word10 = state.word9 & ~state.word4;
        state.word10 = state.word9 ^ state.word10;
        // word11 and word12 both start as word4 OR word9. word11 is XORed with word5 at once.
        // word12 stays raw until it is ORed with word71 much later, so its value must survive
        // until then.
        state.word11 = state.word4 | state.word9;
        state.word11 = state.word5 ^ state.word11;
        state.word12 = state.word4 | state.word9;
        // word13 holds the word1 lanes not in word9; since word9 is word2 AND word1, that is word1
        // AND NOT word2. It is kept for the later word88 chain. word14 is held until word71 is
        // ORed into it.
        state.word13 = state.word1 & ~state.word9;
        state.word14 = state.word4 | state.word13;
        state.word14 = state.word5 ^ state.word14;
        // word15 and word16 apply the same masked term, word9 AND NOT word4, which is 0 in every
        // lane where word4 is 1. In those lanes word15 equals word2 and word16 equals word1. Where
        // word4 is 0, the term equals word9, so each result is its partner XOR word9.
        state.word15 = state.word9 & ~state.word4;
        state.word15 = state.word2 ^ state.word15;
        state.word16 = state.word9 & ~state.word4;
        state.word16 = state.word1 ^ state.word16;
        // word17 is masked using its own entry value here, before it is reused as a scratch word
        // later in the call. word18 is read at its entry value in this and the next few
        // statements. It changes only once the word84 term is XORed into it, and every read after
        // that sees the new value.
        state.word17 = state.word17 & ~state.word18;
        state.word17 = state.word19 ^ state.word17;
        // word20 is built in four steps from its own entry value: OR with word18, XOR with word21,
        // keep the lanes where word22 is 1 and the running value is 0, then XOR with word17. The
        // finished term is folded into word23, and word20 is then free for reuse.
        state.word20 = state.word18 | state.word20;
        state.word20 = state.word21 ^ state.word20;
        state.word20 = state.word22 & ~state.word20;
        state.word20 = state.word17 ^ state.word20;
        // word23 is updated here and then serves as a mask in many later AND and AND-NOT steps,
        // which all see this value. It is XORed again near the end of the call, and the one read
        // after that sees the newer value.
        state.word23 = state.word20 ^ state.word23;
        state.word20 = state.word24 & state.word18;
        state.word20 = state.word25 ^ state.word20;
        // Four words absorb a running XOR: word26 takes the term, word27 takes the new word26, and
        // so on. word29 therefore ends as the XOR of the term with the entry values of word26
        // through word29. If the term bit is 1 and those four entry bits are 0, all four words get
        // a 1 in that lane.
        state.word26 = state.word20 ^ state.word26;
        state.word27 = state.word26 ^ state.word27;
        state.word28 = state.word27 ^ state.word28;
        state.word29 = state.word28 ^ state.word29;
        // From here, word26 through word28 hold products of word29 and word30. word27 keeps word29
        // OR word30 until word66 is XORed into it. word28 keeps word30 AND NOT word29 until it is
        // XORed with word61.
        state.word28 = state.word30 & ~state.word29;
        state.word27 = state.word29 | state.word30;
        state.word26 = state.word29 | state.word30;
        // XOR with the OR leaves word29 AND NOT word30. Where word30 is 1, both operands are 1 and
        // cancel; where it is 0, the OR equals word29. The next two steps then keep only lanes
        // where word31 is 1, this value is 0 and word32 is 0.
        state.word26 = state.word30 ^ state.word26;
        state.word26 = state.word31 & ~state.word26;
        state.word26 = state.word26 & ~state.word32;
        // word33 keeps its entry bits and gains every lane where word29 is 1. A value from the
        // word35 chain is XORed into it before it feeds word46.
        state.word33 = state.word29 | state.word33;
        // Like word17, word34 is first masked using its own entry value. The chain then passes by
        // XOR through word36 into word37. The new word37 becomes one of the main selectors of the
        // next stretch, together with word38, word40, word31 and word29.
        state.word34 = state.word34 & ~state.word18;
        state.word34 = state.word35 ^ state.word34;
        state.word36 = state.word34 ^ state.word36;
        state.word37 = state.word36 ^ state.word37;
        // word36 is replaced by word37 AND word38. Its XOR-updated value from the step before was
        // already consumed by word37.
        state.word36 = state.word37 & state.word38;
        state.word39 = state.word36 ^ state.word39;
        state.word39 = state.word39 | state.word40;
        state.word39 = state.word37 ^ state.word39;
        // These two steps give word36 AND NOT word31, because XORing x with x AND y leaves x only
        // where y is 0. The result is XORed into word41, which is then widened by ORing word29.
        state.word34 = state.word31 & state.word36;
        state.word34 = state.word36 ^ state.word34;
        state.word41 = state.word34 ^ state.word41;
        state.word41 = state.word29 | state.word41;
        // word35 and word20 are both set to word31 AND NOT word34 here, then used separately.
        // word20 at once becomes word40 AND NOT that value. word35 waits for word49 to be XORed
        // into it later.
        state.word34 = state.word38 & ~state.word36;
        state.word35 = state.word31 & ~state.word34;
        state.word20 = state.word31 & ~state.word34;
        state.word20 = state.word40 & ~state.word20;
        // word17 is free again because its earlier value was read only by the word20 chain above.
        // It now holds word34 XOR word31 and is read in two places further down.
        state.word17 = state.word34 ^ state.word31;
        // word21 keeps the lanes where word31 and word38 are 1 and word37 is 0. word19 is word40
        // with those lanes cleared. Both names had their entry values read earlier, in the word20
        // and word17 chains, before being reused here.
        state.word21 = state.word38 & ~state.word37;
        state.word21 = state.word31 & state.word21;
        state.word19 = state.word40 & ~state.word21;
        // This chain reduces to word44 OR ((word29 OR word40) AND NOT word42). The middle steps
        // give word42 XOR (word29 OR word42 OR word40). In a lane with word42 = 1 that is 1 XOR 1
        // = 0, and with word42 = 0 it is word29 OR word40.
        state.word42 = state.word37 ^ state.word42;
        state.word43 = state.word42 | state.word40;
        state.word43 = state.word29 | state.word43;
        state.word43 = state.word42 ^ state.word43;
        state.word43 = state.word44 | state.word43;
        state.word42 = state.word31 & state.word37;
        state.word45 = state.word42 & ~state.word40;
        state.word46 = state.word37 & ~state.word38;
        state.word47 = state.word46 ^ state.word47;
        state.word46 = state.word40 & state.word47;
        state.word46 = state.word29 | state.word46;
        // word48 is the OR of the two selectors. XORing it into word49's entry value and then into
        // word20 carries it into word41, which later decides the final XOR into word51.
        state.word48 = state.word37 | state.word38;
        state.word49 = state.word48 ^ state.word49;
        state.word20 = state.word49 ^ state.word20;
        state.word41 = state.word20 ^ state.word41;
        state.word19 = state.word48 ^ state.word19;
        state.word19 = state.word19 & ~state.word29;
        state.word20 = state.word40 & ~state.word37;
        // word49 is overwritten with word37 XOR word38. Its XOR-updated value from above was read
        // only by word20, so every read of word49 from here on gets this new value.
        state.word49 = state.word37 ^ state.word38;
        // Each step either masks the running value (AND, AND NOT, OR) or XORs in another word, so
        // each mask decides in which lanes the next XOR term can still show. The finished value is
        // XORed into word51. word51 is not reassigned later in the call and is read afterwards
        // only as a mask.
        state.word50 = state.word31 & state.word49;
        state.word50 = state.word34 ^ state.word50;
        state.word50 = state.word40 & ~state.word50;
        state.word50 = state.word42 ^ state.word50;
        state.word50 = state.word50 & ~state.word29;
        state.word50 = state.word45 ^ state.word50;
        state.word50 = state.word44 | state.word50;
        state.word50 = state.word41 ^ state.word50;
        state.word51 = state.word50 ^ state.word51;
        // word52 is its entry value XOR word49 XOR word40. It is read once more, as the last XOR
        // before word46 is folded into word43.
        state.word52 = state.word49 ^ state.word52;
        state.word52 = state.word52 ^ state.word40;
        // word35 is reused three times in a row. Each time it ends in an XOR into a different
        // word: word33, then word19, then word46. Each reuse overwrites the previous value only
        // after its single consumer has read it.
        state.word35 = state.word49 ^ state.word35;
        state.word35 = state.word35 & ~state.word40;
        state.word35 = state.word17 ^ state.word35;
        state.word33 = state.word35 ^ state.word33;
        state.word35 = state.word40 & state.word49;
        state.word35 = state.word17 ^ state.word35;
        state.word19 = state.word35 ^ state.word19;
        state.word35 = state.word31 & state.word49;
        state.word35 = state.word36 ^ state.word35;
        state.word35 = state.word35 | state.word40;
        state.word35 = state.word47 ^ state.word35;
        state.word46 = state.word35 ^ state.word46;
        state.word46 = state.word46 & ~state.word44;
        state.word46 = state.word33 ^ state.word46;
        // word53 gets its XOR update here and keeps it for the rest of the call. Later it is read
        // mostly together with word86, word108 and word113.
        state.word53 = state.word46 ^ state.word53;
        // word46 is rebuilt from scratch from word31, word49, word48, word40, word21, word29 and
        // word52. It is then XORed into word43, which is passed on to word54.
        state.word46 = state.word31 & ~state.word49;
        state.word46 = state.word48 ^ state.word46;
        state.word46 = state.word46 | state.word40;
        state.word46 = state.word21 ^ state.word46;
        state.word46 = state.word46 & ~state.word29;
        state.word46 = state.word52 ^ state.word46;
        state.word43 = state.word46 ^ state.word43;
        state.word54 = state.word43 ^ state.word54;
        // word20 is rebuilt from word55 and ends as an XOR into word56. word56 then serves as a
        // mask in the word111 through word58 group. word20 is refilled at once as word57 OR word56
        // and held unchanged until word58 is XORed into it much later.
        state.word55 = state.word49 ^ state.word55;
        state.word20 = state.word55 ^ state.word20;
        state.word20 = state.word29 | state.word20;
        state.word20 = state.word39 ^ state.word20;
        state.word20 = state.word20 | state.word44;
        state.word20 = state.word19 ^ state.word20;
        state.word56 = state.word20 ^ state.word56;
        state.word20 = state.word57 | state.word56;
        // word58 is built from its entry value, word59 and word60, then XORed into word61. word61
        // then selects the next several rebuilds: word62, word64, word67 and word69 each combine
        // word61 with their own entry value and XOR a partner. For word64, a lane with word61 = 0
        // yields word65, and one with word61 = 1 yields word65 XOR NOT entry word64.
        state.word58 = state.word59 | state.word58;
        state.word58 = state.word60 ^ state.word58;
        state.word61 = state.word58 ^ state.word61;
        state.word62 = state.word62 & state.word61;
        state.word62 = state.word63 ^ state.word62;
        state.word64 = state.word61 & ~state.word64;
        state.word64 = state.word65 ^ state.word64;
        // word66 clears word64 here and is ORed into word69 next. It keeps its entry value until
        // the later step where word61 is ORed into it.
        state.word64 = state.word64 & ~state.word66;
        state.word67 = state.word61 & ~state.word67;
        state.word67 = state.word68 ^ state.word67;
        state.word69 = state.word61 & ~state.word69;
        state.word69 = state.word70 ^ state.word69;
        state.word69 = state.word66 | state.word69;
        state.word69 = state.word62 ^ state.word69;
        // word71 is updated by XOR and then becomes the main selector for the long middle stretch.
        // It is XOR-updated again much later, and reads after that see the newer value.
        state.word71 = state.word69 ^ state.word71;
        // word69 becomes word23 AND NOT (word72 XOR (word71 OR word5)). word5 still holds its
        // entry value here; it is reassigned a little further down, after this read.
        state.word69 = state.word71 | state.word5;
        state.word69 = state.word72 ^ state.word69;
        state.word69 = state.word23 & ~state.word69;
        state.word7 = state.word7 ^ state.word71;
        // word72 and word62 are built next. word72 XOR (word72 AND word23) equals word72 AND NOT
        // word23, so word62 ends as word74 AND NOT (word72 AND NOT word23).
        state.word72 = state.word71 & ~state.word73;
        state.word72 = state.word10 ^ state.word72;
        state.word62 = state.word72 & state.word23;
        state.word62 = state.word72 ^ state.word62;
        state.word62 = state.word74 & ~state.word62;
        // The raw OR kept in word12 since the start is only now widened by word71. The masked
        // result waits for word14 to be XORed into it.
        state.word12 = state.word71 | state.word12;
        state.word12 = state.word8 ^ state.word12;
        state.word12 = state.word23 & state.word12;
        state.word11 = state.word11 & ~state.word71;
        state.word11 = state.word75 ^ state.word11;
        state.word11 = state.word23 & ~state.word11;
        // word0 is read here for the value it has held since the start of the call. The result is
        // word71 AND NOT that value, then XOR word73, and word11 absorbs it.
        state.word0 = state.word71 & ~state.word0;
        state.word0 = state.word73 ^ state.word0;
        state.word11 = state.word0 ^ state.word11;
        // word76 uses its own entry value: the lanes of word71 are cleared from it before the XOR
        // with word4.
        state.word76 = state.word76 & ~state.word71;
        state.word76 = state.word4 ^ state.word76;
        state.word69 = state.word76 ^ state.word69;
        state.word69 = state.word74 & state.word69;
        state.word10 = state.word10 & ~state.word71;
        state.word10 = state.word9 ^ state.word10;
        state.word10 = state.word23 & ~state.word10;
        state.word10 = state.word7 ^ state.word10;
        state.word69 = state.word10 ^ state.word69;
        // word25 is XOR-updated with the assembled word69. The next statements derive five values
        // from the new word25 and word77. word69, word10 and word76 all get word25 OR word77.
        // word7 gets word77 AND NOT word25. word0 gets word25 AND NOT word77, because XORing
        // word77 with the OR cancels every lane where word77 is 1.
        state.word25 = state.word69 ^ state.word25;
        state.word69 = state.word77 | state.word25;
        state.word10 = state.word77 | state.word25;
        state.word7 = state.word77 & ~state.word25;
        state.word76 = state.word77 | state.word25;
        state.word0 = state.word25 | state.word77;
        state.word0 = state.word77 ^ state.word0;
        // word5 now gets its first reassignment. It reads its entry value once more through word71
        // OR word5, then XORs in the word3 value kept since the start.
        state.word5 = state.word71 | state.word5;
        state.word5 = state.word3 ^ state.word5;
        state.word14 = state.word71 | state.word14;
        state.word14 = state.word73 ^ state.word14;
        state.word12 = state.word14 ^ state.word12;
        // A new group starts, driven by word71, word78, word79, word1 and word81, with word83 as a
        // later mask. Several words here are reused many times, including word3, word15, word70,
        // word72, word75, word82 and word65. Each statement reads whichever value was written
        // last, so the group must run in exactly this order.
        state.word14 = state.word78 & ~state.word71;
        state.word73 = state.word73 & ~state.word71;
        state.word73 = state.word15 ^ state.word73;
        // word15 becomes word71 AND NOT word79 in two steps, because (a OR b) AND NOT b keeps a
        // only where b is 0. For example, a lane with word71 = 1 and word79 = 1 gives 0. word3 and
        // word75 first copy word78 AND the OR, before the mask is applied.
        state.word15 = state.word71 | state.word79;
        state.word3 = state.word78 & state.word15;
        state.word75 = state.word78 & state.word15;
        state.word15 = state.word15 & ~state.word79;
        state.word3 = state.word15 ^ state.word3;
        state.word3 = state.word1 & ~state.word3;
        state.word15 = state.word78 & ~state.word71;
        state.word72 = state.word78 & state.word71;
        // word70 starts as word79 AND NOT word71. It is XORed into word75 and, through word80,
        // masked by word81. Later it is rebuilt as word79 XOR (word78 AND word70) for the word72
        // and word65 chains.
        state.word70 = state.word79 & ~state.word71;
        state.word75 = state.word70 ^ state.word75;
        state.word80 = state.word75 ^ state.word80;
        state.word80 = state.word81 & state.word80;
        state.word70 = state.word78 & state.word70;
        state.word70 = state.word79 ^ state.word70;
        state.word75 = state.word71 & state.word79;
        state.word72 = state.word75 ^ state.word72;
        state.word72 = state.word1 & ~state.word72;
        state.word72 = state.word70 ^ state.word72;
        state.word68 = state.word78 & state.word75;
        state.word68 = state.word1 & ~state.word68;
        state.word68 = state.word82 ^ state.word68;
        state.word80 = state.word68 ^ state.word80;
        // word68 and word80 split the same value by word83: word68 is the value OR word83, and
        // word80 is the value AND word83. Both are later XORed with word65; word80 then feeds
        // word85, while word68 feeds word86.
        state.word68 = state.word80 | state.word83;
        state.word80 = state.word83 & state.word80;
        state.word82 = state.word78 & ~state.word75;
        state.word82 = state.word1 & ~state.word82;
        state.word65 = state.word78 & ~state.word75;
        state.word65 = state.word71 ^ state.word65;
        state.word84 = state.word65 ^ state.word84;
        state.word84 = state.word81 & ~state.word84;
        state.word15 = state.word75 ^ state.word15;
        state.word65 = state.word1 & state.word15;
        state.word65 = state.word70 ^ state.word65;
        state.word65 = state.word81 & ~state.word65;
        state.word15 = state.word1 & state.word15;
        state.word75 = state.word79 & ~state.word75;
        state.word14 = state.word75 ^ state.word14;
        state.word15 = state.word14 ^ state.word15;
        state.word15 = state.word81 & ~state.word15;
        state.word15 = state.word72 ^ state.word15;
        state.word75 = state.word78 & ~state.word75;
        state.word75 = state.word71 ^ state.word75;
        state.word3 = state.word75 ^ state.word3;
        state.word84 = state.word3 ^ state.word84;
        state.word3 = state.word84 | state.word83;
        state.word3 = state.word15 ^ state.word3;
        // word3 takes word61 by XOR here, while word61 still holds its value from the XOR update
        // above. word61 is rebuilt later, so moving this step down would change the result.
        state.word3 = state.word3 ^ state.word61;
        state.word76 = state.word3 & ~state.word76;
        state.word84 = state.word83 & state.word84;
        state.word84 = state.word15 ^ state.word84;
        // word18 gets its only update of the call at this point. Its earlier reads saw the entry
        // value; the next statement and every later read see this one.
        state.word18 = state.word84 ^ state.word18;
        state.word84 = state.word0 & ~state.word18;
        state.word82 = state.word75 ^ state.word82;
        state.word65 = state.word82 ^ state.word65;
        state.word80 = state.word65 ^ state.word80;
        state.word85 = state.word80 ^ state.word85;
        state.word68 = state.word65 ^ state.word68;
        state.word86 = state.word68 ^ state.word86;
        // word68 becomes word53 OR word86. Where word53 is 1, the masked term is 0 and the XOR
        // gives 1; where word53 is 0, the term equals word86. word65 becomes word86 AND word53.
        // Neither is reassigned afterwards.
        state.word68 = state.word86 & ~state.word53;
        state.word68 = state.word53 ^ state.word68;
        state.word65 = state.word86 & state.word53;
        state.word6 = state.word71 | state.word6;
        state.word6 = state.word16 ^ state.word6;
        state.word6 = state.word23 & ~state.word6;
        state.word6 = state.word73 ^ state.word6;
        state.word62 = state.word6 ^ state.word62;
        state.word87 = state.word62 ^ state.word87;
        state.word88 = state.word71 | state.word88;
        state.word88 = state.word8 ^ state.word88;
        state.word88 = state.word23 & ~state.word88;
        state.word88 = state.word13 ^ state.word88;
        state.word88 = state.word74 & ~state.word88;
        state.word88 = state.word12 ^ state.word88;
        state.word89 = state.word88 ^ state.word89;
        // Everything assigned from here through word80 is a plain function of word89 and word90,
        // plus word56 for two of them. None of these words is reassigned later in the call, so
        // they stay in the state as computed. word12 and word62 both equal word90 AND NOT word89.
        // word80, which is (word90 OR word89) AND NOT word90, equals word13.
        state.word88 = state.word89 & state.word90;
        state.word12 = state.word90 & ~state.word88;
        state.word13 = state.word89 & ~state.word90;
        state.word8 = state.word13 & ~state.word56;
        state.word62 = state.word90 & ~state.word89;
        state.word6 = state.word56 & state.word62;
        state.word73 = state.word89 ^ state.word90;
        state.word16 = state.word90 | state.word89;
        state.word80 = state.word16 & ~state.word90;
        // word9 is rebuilt from the word2 AND word1 value it has held since the start, ORed with
        // word71. It then passes through word91, word23, word5, word74 and word11 into word92.
        state.word9 = state.word71 | state.word9;
        state.word9 = state.word91 ^ state.word9;
        state.word9 = state.word9 & state.word23;
        state.word9 = state.word5 ^ state.word9;
        state.word9 = state.word9 & state.word74;
        state.word9 = state.word11 ^ state.word9;
        state.word92 = state.word9 ^ state.word92;
        // word93 and word95 repeat the word61-selector pattern on their own entry values. word95
        // leads through word64 into word97. The updated word97 then selects the next group
        // together with word74, word98 and word99.
        state.word93 = state.word61 & ~state.word93;
        state.word93 = state.word94 ^ state.word93;
        state.word93 = state.word66 | state.word93;
        state.word95 = state.word61 & state.word95;
        state.word95 = state.word96 ^ state.word95;
        state.word64 = state.word95 ^ state.word64;
        state.word97 = state.word64 ^ state.word97;
        // word64 holds word97 XOR word98 for one use only: it is masked by word99 and passed on to
        // word101.
        state.word64 = state.word97 ^ state.word98;
        state.word95 = state.word64 & state.word99;
        state.word95 = state.word100 ^ state.word95;
        state.word101 = state.word95 ^ state.word101;
        // word95 is word97 AND NOT word74. Three more values are split from it against word98 and
        // word99 before word95 itself is widened by ORing word98.
        state.word95 = state.word97 & ~state.word74;
        state.word100 = state.word74 | state.word95;
        state.word100 = state.word100 & ~state.word98;
        state.word96 = state.word95 & ~state.word98;
        state.word96 = state.word95 ^ state.word96;
        state.word96 = state.word96 & state.word99;
        state.word94 = state.word95 ^ state.word98;
        state.word94 = state.word99 & state.word94;
        state.word95 = state.word98 | state.word95;
        // word9 holds word97 XOR word74 for three consumers: the XOR into word102, the word11
        // chain and the word64 chain.
        state.word9 = state.word97 ^ state.word74;
        state.word102 = state.word9 ^ state.word102;
        state.word11 = state.word97 & ~state.word98;
        state.word103 = state.word11 ^ state.word103;
        state.word103 = state.word103 & ~state.word104;
        state.word11 = state.word97 & ~state.word98;
        state.word11 = state.word9 ^ state.word11;
        state.word11 = state.word11 & state.word99;
        state.word11 = state.word100 ^ state.word11;
        state.word11 = state.word104 | state.word11;
        state.word100 = state.word97 | state.word74;
        state.word5 = state.word99 & ~state.word100;
        state.word5 = state.word64 ^ state.word5;
        state.word105 = state.word5 ^ state.word105;
        state.word100 = state.word98 | state.word100;
        state.word100 = state.word97 ^ state.word100;
        // word5 becomes word74 AND NOT word97. word64 then computes word74 AND NOT word5, which is
        // word74 AND word97, before ORing word98 and XORing word5 back.
        state.word5 = state.word74 & ~state.word97;
        state.word64 = state.word74 & ~state.word5;
        state.word64 = state.word98 | state.word64;
        state.word64 = state.word5 ^ state.word64;
        state.word64 = state.word99 & state.word64;
        state.word64 = state.word9 ^ state.word64;
        state.word106 = state.word64 ^ state.word106;
        state.word107 = state.word5 ^ state.word107;
        state.word107 = state.word107 & ~state.word104;
        state.word107 = state.word96 ^ state.word107;
        state.word107 = state.word23 & ~state.word107;
        state.word107 = state.word105 ^ state.word107;
        state.word108 = state.word107 ^ state.word108;
        // A group keyed on the new word108, word92 and word53 starts here. word107 keeps word108
        // AND NOT word92. word105 then equals word108 AND word92, since removing those lanes from
        // word108 leaves the ones where word92 is 1. The next few words hold other combinations of
        // the same two words for the word133 group.
        state.word107 = state.word108 & ~state.word92;
        state.word105 = state.word108 & ~state.word107;
        state.word96 = state.word53 | state.word108;
        state.word64 = state.word108 & state.word92;
        state.word9 = state.word64 & state.word53;
        state.word91 = state.word92 | state.word108;
        state.word82 = state.word92 & ~state.word108;
        state.word75 = state.word82 | state.word108;
        state.word15 = state.word92 ^ state.word108;
        state.word72 = state.word53 | state.word15;
        state.word5 = state.word98 | state.word5;
        state.word94 = state.word5 ^ state.word94;
        state.word109 = state.word94 ^ state.word109;
        state.word109 = state.word23 & state.word109;
        state.word109 = state.word106 ^ state.word109;
        // word22 gets its only update of the call here. Its earlier read used the entry value as a
        // mask; the later reads in the word151 and word24 groups see this one.
        state.word22 = state.word109 ^ state.word22;
        state.word109 = state.word97 & state.word74;
        state.word95 = state.word109 ^ state.word95;
        state.word95 = state.word99 | state.word95;
        state.word95 = state.word110 ^ state.word95;
        state.word111 = state.word95 ^ state.word111;
        state.word111 = state.word111 & state.word23;
        state.word111 = state.word101 ^ state.word111;
        // word112 gets its XOR update, and with word56 and word57 it drives the masks that follow.
        // word106 and word110 both receive word57 AND NOT word112 AND NOT word56, and each is
        // later combined with a different word.
        state.word112 = state.word111 ^ state.word112;
        state.word111 = state.word112 | state.word57;
        state.word111 = state.word56 & ~state.word111;
        state.word101 = state.word112 | state.word56;
        state.word95 = state.word112 | state.word57;
        state.word110 = state.word57 & ~state.word112;
        state.word106 = state.word110 & ~state.word56;
        state.word110 = state.word110 & ~state.word56;
        state.word94 = state.word57 & ~state.word112;
        state.word109 = state.word109 & ~state.word98;
        state.word5 = state.word109 & state.word99;
        state.word5 = state.word102 ^ state.word5;
        state.word103 = state.word5 ^ state.word103;
        state.word103 = state.word23 & ~state.word103;
        state.word109 = state.word99 & ~state.word109;
        state.word109 = state.word100 ^ state.word109;
        state.word11 = state.word109 ^ state.word11;
        state.word103 = state.word11 ^ state.word103;
        state.word113 = state.word103 ^ state.word113;
        state.word103 = state.word113 & ~state.word53;
        // word61 selects once more on an entry value here. The result passes through word93 into
        // word116, which keys the next group with word118, word120 to word124, word37 and word126.
        state.word114 = state.word61 & ~state.word114;
        state.word114 = state.word115 ^ state.word114;
        state.word93 = state.word114 ^ state.word93;
        state.word116 = state.word93 ^ state.word116;
        state.word93 = state.word40 & ~state.word116;
        state.word93 = state.word117 ^ state.word93;
        state.word93 = state.word93 & ~state.word118;
        state.word119 = state.word116 | state.word119;
        state.word119 = state.word120 ^ state.word119;
        state.word119 = state.word119 ^ state.word118;
        state.word114 = state.word121 & ~state.word116;
        state.word114 = state.word122 ^ state.word114;
        state.word115 = state.word116 | state.word120;
        state.word115 = state.word40 ^ state.word115;
        state.word123 = state.word115 ^ state.word123;
        state.word115 = state.word124 & ~state.word116;
        state.word115 = state.word121 ^ state.word115;
        state.word115 = state.word115 & state.word118;
        // word11 and word109 both begin as word116 OR word124. word11 is at once XORed with
        // word120 and ORed with word118. word109 stays raw for one use in the word100 chain.
        state.word11 = state.word116 | state.word124;
        state.word11 = state.word120 ^ state.word11;
        state.word11 = state.word118 | state.word11;
        state.word109 = state.word116 | state.word124;
        state.word100 = state.word122 ^ state.word116;
        state.word100 = state.word118 & ~state.word100;
        state.word100 = state.word109 ^ state.word100;
        state.word100 = state.word37 | state.word100;
        state.word109 = state.word40 & ~state.word116;
        state.word109 = state.word118 | state.word109;
        state.word5 = state.word117 & ~state.word116;
        state.word5 = state.word117 ^ state.word5;
        state.word125 = state.word5 ^ state.word125;
        state.word125 = state.word37 | state.word125;
        state.word93 = state.word5 ^ state.word93;
        state.word93 = state.word37 | state.word93;
        state.word115 = state.word5 ^ state.word115;
        state.word115 = state.word115 & ~state.word37;
        state.word115 = state.word116 ^ state.word115;
        state.word115 = state.word126 & ~state.word115;
        state.word127 = state.word5 ^ state.word127;
        state.word5 = state.word118 | state.word116;
        state.word100 = state.word5 ^ state.word100;
        state.word100 = state.word126 & ~state.word100;
        state.word5 = state.word122 & ~state.word116;
        state.word5 = state.word124 ^ state.word5;
        state.word5 = state.word5 & state.word118;
        state.word5 = state.word124 ^ state.word5;
        state.word5 = state.word37 | state.word5;
        state.word102 = state.word116 | state.word120;
        state.word117 = state.word117 & ~state.word116;
        state.word117 = state.word121 ^ state.word117;
        state.word128 = state.word117 ^ state.word128;
        state.word128 = state.word128 & ~state.word37;
        state.word128 = state.word119 ^ state.word128;
        state.word119 = state.word129 & ~state.word116;
        state.word119 = state.word40 ^ state.word119;
        state.word119 = state.word119 & state.word118;
        state.word119 = state.word102 ^ state.word119;
        state.word125 = state.word119 ^ state.word125;
        state.word122 = state.word122 & ~state.word116;
        state.word122 = state.word120 ^ state.word122;
        state.word120 = state.word118 & ~state.word122;
        state.word120 = state.word114 ^ state.word120;
        state.word5 = state.word120 ^ state.word5;
        state.word100 = state.word5 ^ state.word100;
        // word130 receives the word100 chain here and is not reassigned later, so every later step
        // that masks with word130 sees this value.
        state.word130 = state.word100 ^ state.word130;
        state.word109 = state.word122 ^ state.word109;
        state.word93 = state.word109 ^ state.word93;
        state.word115 = state.word93 ^ state.word115;
        // word131 gets its only update here, and only the word140 and word101 steps read it later.
        state.word131 = state.word115 ^ state.word131;
        state.word132 = state.word116 | state.word132;
        state.word132 = state.word129 ^ state.word132;
        state.word11 = state.word132 ^ state.word11;
        state.word11 = state.word11 & ~state.word37;
        state.word11 = state.word127 ^ state.word11;
        state.word11 = state.word126 & ~state.word11;
        state.word11 = state.word125 ^ state.word11;
        // word133 is XOR-updated once and then keys a long group together with word25, word77,
        // word3, word108 and word53. Many short-lived words are rebuilt in that group, and each is
        // read by its consumers before the next statement that reassigns it.
        state.word133 = state.word11 ^ state.word133;
        state.word11 = state.word25 | state.word133;
        state.word69 = state.word11 ^ state.word69;
        state.word76 = state.word69 ^ state.word76;
        state.word76 = state.word108 & ~state.word76;
        state.word11 = state.word77 | state.word11;
        state.word11 = state.word3 | state.word11;
        state.word75 = state.word133 & state.word75;
        state.word75 = state.word108 ^ state.word75;
        state.word125 = state.word77 | state.word133;
        state.word127 = state.word133 & state.word82;
        // word129 is word25 XOR word133. word93 then becomes (word129 AND NOT word77) XOR word25.
        // That equals word133 where word77 is 0 and word25 where word77 is 1.
        state.word129 = state.word25 ^ state.word133;
        state.word115 = state.word3 | state.word129;
        state.word93 = state.word129 & ~state.word77;
        state.word93 = state.word25 ^ state.word93;
        state.word109 = state.word129 ^ state.word77;
        state.word122 = state.word129 & ~state.word77;
        state.word100 = state.word133 & state.word108;
        state.word100 = state.word53 | state.word100;
        state.word100 = state.word75 ^ state.word100;
        // word75 is replaced by word25 AND NOT word133. Its earlier value, word108 XOR (word133
        // AND word75), has already been consumed by word100.
        state.word75 = state.word25 & ~state.word133;
        state.word5 = state.word75 & ~state.word77;
        state.word5 = state.word5 & ~state.word3;
        state.word11 = state.word75 ^ state.word11;
        state.word11 = state.word108 & ~state.word11;
        state.word120 = state.word75 | state.word133;
        state.word114 = state.word120 ^ state.word77;
        state.word5 = state.word114 ^ state.word5;
        state.word75 = state.word75 & ~state.word3;
        state.word75 = state.word69 ^ state.word75;
        state.word75 = state.word108 & state.word75;
        state.word75 = state.word5 ^ state.word75;
        // word5 now holds word133 AND word25. It feeds both the word69 and word114 chains before
        // being widened by word3 and XORed with word109.
        state.word5 = state.word133 & state.word25;
        state.word69 = state.word5 & ~state.word3;
        state.word69 = state.word93 ^ state.word69;
        state.word69 = state.word108 & ~state.word69;
        state.word114 = state.word5 & ~state.word77;
        state.word114 = state.word5 ^ state.word114;
        state.word115 = state.word114 ^ state.word115;
        state.word115 = state.word108 & ~state.word115;
        state.word114 = state.word114 & ~state.word3;
        state.word114 = state.word125 ^ state.word114;
        state.word69 = state.word114 ^ state.word69;
        state.word5 = state.word3 | state.word5;
        state.word5 = state.word109 ^ state.word5;
        state.word11 = state.word5 ^ state.word11;
        state.word5 = state.word15 ^ state.word133;
        state.word109 = state.word133 & ~state.word82;
        state.word109 = state.word64 ^ state.word109;
        state.word114 = state.word133 & state.word64;
        state.word72 = state.word114 ^ state.word72;
        state.word114 = state.word133 & ~state.word77;
        state.word10 = state.word133 ^ state.word10;
        state.word125 = state.word3 & ~state.word10;
        state.word125 = state.word93 ^ state.word125;
        state.word115 = state.word125 ^ state.word115;
        state.word125 = state.word133 & ~state.word15;
        state.word125 = state.word15 ^ state.word125;
        state.word91 = state.word133 & ~state.word91;
        state.word91 = state.word82 ^ state.word91;
        // word93 becomes word133 AND NOT word25. word119 then becomes word133 AND NOT word93,
        // which is word133 AND word25.
        state.word93 = state.word133 & ~state.word25;
        state.word119 = state.word133 & ~state.word93;
        state.word102 = state.word77 | state.word119;
        state.word102 = state.word129 ^ state.word102;
        state.word102 = state.word102 & ~state.word3;
        state.word102 = state.word10 ^ state.word102;
        state.word76 = state.word102 ^ state.word76;
        state.word122 = state.word119 ^ state.word122;
        state.word114 = state.word119 ^ state.word114;
        state.word119 = state.word93 & ~state.word77;
        state.word119 = state.word93 ^ state.word119;
        state.word102 = state.word108 & ~state.word119;
        state.word10 = state.word77 | state.word93;
        state.word10 = state.word93 ^ state.word10;
        state.word10 = state.word3 & ~state.word10;
        state.word10 = state.word129 ^ state.word10;
        state.word102 = state.word10 ^ state.word102;
        state.word10 = state.word3 | state.word93;
        state.word10 = state.word114 ^ state.word10;
        state.word10 = state.word108 & state.word10;
        state.word10 = state.word119 ^ state.word10;
        state.word93 = state.word77 | state.word93;
        state.word93 = state.word120 ^ state.word93;
        state.word93 = state.word3 | state.word93;
        state.word93 = state.word122 ^ state.word93;
        state.word93 = state.word93 ^ state.word108;
        // This subgroup on word133, word108, word53, word107 and word105 builds values that
        // word148 masks later. Most of them, such as word122, word91, word105, word127, word15,
        // word109 and word64, are picked up by the word148 group.
        state.word122 = state.word133 & ~state.word107;
        state.word122 = state.word105 ^ state.word122;
        state.word120 = state.word53 | state.word122;
        state.word120 = state.word91 ^ state.word120;
        state.word122 = state.word53 | state.word122;
        state.word122 = state.word107 ^ state.word122;
        state.word91 = state.word133 & ~state.word108;
        state.word91 = state.word82 ^ state.word91;
        state.word91 = state.word53 | state.word91;
        state.word91 = state.word109 ^ state.word91;
        state.word105 = state.word133 & ~state.word105;
        state.word105 = state.word15 ^ state.word105;
        state.word105 = state.word53 | state.word105;
        state.word105 = state.word127 ^ state.word105;
        state.word127 = state.word133 & ~state.word108;
        state.word127 = state.word108 ^ state.word127;
        state.word15 = state.word127 & ~state.word53;
        state.word15 = state.word133 ^ state.word15;
        state.word127 = state.word53 | state.word127;
        state.word107 = state.word133 & state.word107;
        state.word107 = state.word108 ^ state.word107;
        state.word127 = state.word107 ^ state.word127;
        state.word109 = state.word53 | state.word107;
        state.word109 = state.word5 ^ state.word109;
        state.word82 = state.word133 & ~state.word108;
        state.word82 = state.word53 | state.word82;
        state.word82 = state.word125 ^ state.word82;
        state.word64 = state.word133 & state.word64;
        state.word64 = state.word92 ^ state.word64;
        state.word64 = state.word53 & state.word64;
        state.word64 = state.word5 ^ state.word64;
        // word134 starts from word132's value from the word116 group and ends as an XOR into
        // word135. word134 is then reused as word135 AND NOT word57.
        state.word134 = state.word132 ^ state.word134;
        state.word134 = state.word37 | state.word134;
        state.word134 = state.word123 ^ state.word134;
        state.word134 = state.word134 & state.word126;
        state.word134 = state.word128 ^ state.word134;
        state.word135 = state.word134 ^ state.word135;
        // A group on word135, word57, word112 and word56 starts here. Later in it, word14 is
        // reused as word57 OR word135. word63 then becomes (word112 OR word14) XOR word14 XOR
        // word56, where the first part equals word112 AND NOT word14.
        state.word134 = state.word135 & ~state.word57;
        state.word128 = state.word57 & ~state.word135;
        state.word123 = state.word128 & ~state.word112;
        state.word123 = state.word128 ^ state.word123;
        state.word123 = state.word123 & ~state.word56;
        state.word128 = state.word128 & ~state.word112;
        state.word128 = state.word134 ^ state.word128;
        state.word132 = state.word128 & ~state.word56;
        state.word128 = state.word128 & ~state.word56;
        state.word5 = state.word135 ^ state.word57;
        state.word125 = state.word5 & ~state.word112;
        state.word119 = state.word135 & state.word57;
        state.word114 = state.word57 & ~state.word119;
        state.word101 = state.word114 ^ state.word101;
        state.word129 = state.word112 | state.word114;
        state.word129 = state.word134 ^ state.word129;
        state.word129 = state.word129 ^ state.word56;
        state.word95 = state.word114 ^ state.word95;
        state.word117 = state.word95 & ~state.word56;
        state.word128 = state.word95 ^ state.word128;
        state.word94 = state.word119 ^ state.word94;
        state.word106 = state.word94 ^ state.word106;
        state.word121 = state.word119 & ~state.word112;
        state.word121 = state.word121 & ~state.word56;
        state.word121 = state.word114 ^ state.word121;
        state.word114 = state.word112 | state.word119;
        state.word14 = state.word57 | state.word135;
        state.word70 = state.word14 & ~state.word112;
        state.word63 = state.word112 | state.word14;
        state.word63 = state.word14 ^ state.word63;
        state.word63 = state.word63 ^ state.word56;
        state.word58 = state.word112 | state.word14;
        state.word58 = state.word134 ^ state.word58;
        // word20 finally receives word58, XORed with the word57 OR word56 value it has held since
        // much earlier. Its next use masks it with word142.
        state.word20 = state.word58 ^ state.word20;
        state.word58 = state.word14 & ~state.word112;
        state.word58 = state.word119 ^ state.word58;
        state.word58 = state.word58 & ~state.word56;
        state.word134 = state.word14 & ~state.word57;
        state.word132 = state.word134 ^ state.word132;
        state.word125 = state.word134 ^ state.word125;
        state.word110 = state.word125 ^ state.word110;
        state.word125 = state.word56 & ~state.word125;
        state.word125 = state.word95 ^ state.word125;
        state.word95 = state.word112 | state.word134;
        state.word95 = state.word119 ^ state.word95;
        state.word117 = state.word95 ^ state.word117;
        state.word70 = state.word134 ^ state.word70;
        state.word70 = state.word56 | state.word70;
        state.word70 = state.word94 ^ state.word70;
        state.word14 = state.word112 | state.word14;
        state.word14 = state.word5 ^ state.word14;
        state.word58 = state.word14 ^ state.word58;
        // word61 is rebuilt from the entry values of word136 and word137, which are reused as
        // scratch words a few steps later. word66 is finished with the earlier word67 and XORed
        // into word138.
        state.word61 = state.word136 & state.word61;
        state.word61 = state.word137 ^ state.word61;
        state.word66 = state.word61 | state.word66;
        state.word66 = state.word67 ^ state.word66;
        state.word138 = state.word66 ^ state.word138;
        // word138 keys this group with word29, word30, word31, word32 and word139. word66 is
        // word30 AND word138. word67 then starts from word30 AND NOT word66, which is word30 AND
        // NOT word138.
        state.word66 = state.word30 & state.word138;
        state.word67 = state.word30 & ~state.word66;
        state.word67 = state.word29 | state.word67;
        state.word67 = state.word31 & state.word67;
        // word27 has held word29 OR word30 since the start. Here word66 is XORed in and word31
        // masks the result, which then finishes word26 with word139 as the last OR.
        state.word27 = state.word66 ^ state.word27;
        state.word27 = state.word31 & ~state.word27;
        state.word26 = state.word27 ^ state.word26;
        state.word26 = state.word139 | state.word26;
        state.word27 = state.word66 & ~state.word29;
        state.word27 = state.word66 ^ state.word27;
        state.word66 = state.word31 & state.word27;
        state.word27 = state.word31 & ~state.word27;
        // word61 is word138 XOR word30. word137 keeps word29 OR word61 for the word144 chain.
        // word136 turns the same OR into word29 AND NOT word61 by XOR with word61.
        state.word61 = state.word138 ^ state.word30;
        state.word137 = state.word29 | state.word61;
        state.word136 = state.word29 | state.word61;
        state.word136 = state.word61 ^ state.word136;
        state.word136 = state.word31 & ~state.word136;
        state.word14 = state.word61 & ~state.word29;
        state.word14 = state.word61 ^ state.word14;
        state.word66 = state.word14 ^ state.word66;
        state.word67 = state.word14 ^ state.word67;
        state.word28 = state.word61 ^ state.word28;
        state.word136 = state.word28 ^ state.word136;
        state.word136 = state.word32 | state.word136;
        state.word136 = state.word67 ^ state.word136;
        state.word136 = state.word139 | state.word136;
        state.word67 = state.word31 & state.word28;
        state.word28 = state.word28 & ~state.word31;
        state.word61 = state.word29 | state.word61;
        state.word61 = state.word138 ^ state.word61;
        state.word14 = state.word138 & ~state.word30;
        state.word14 = state.word14 ^ state.word29;
        state.word28 = state.word14 ^ state.word28;
        state.word5 = state.word29 | state.word138;
        state.word5 = state.word31 & ~state.word5;
        state.word5 = state.word61 ^ state.word5;
        state.word5 = state.word5 & ~state.word32;
        // These two steps leave word138 AND NOT word30 in word61, because (a OR b) AND NOT b keeps
        // only the a lanes where b is 0.
        state.word61 = state.word138 | state.word30;
        state.word94 = state.word31 & state.word61;
        state.word94 = state.word14 ^ state.word94;
        state.word5 = state.word94 ^ state.word5;
        state.word61 = state.word61 & ~state.word30;
        state.word67 = state.word61 ^ state.word67;
        state.word67 = state.word32 | state.word67;
        state.word67 = state.word66 ^ state.word67;
        state.word67 = state.word139 & state.word67;
        // word140 is built from its entry value, word138 and word141, then XORed into word142.
        // word142 selects the next group with word87 and word85, and word140 is refilled from
        // word131 and word142.
        state.word140 = state.word138 | state.word140;
        state.word140 = state.word141 ^ state.word140;
        state.word142 = state.word140 ^ state.word142;
        state.word140 = state.word131 | state.word142;
        state.word110 = state.word142 & ~state.word110;
        state.word110 = state.word128 ^ state.word110;
        state.word101 = state.word142 & state.word101;
        state.word101 = state.word123 ^ state.word101;
        state.word101 = state.word101 | state.word85;
        state.word123 = state.word142 & ~state.word87;
        state.word128 = state.word87 | state.word123;
        state.word111 = state.word142 & ~state.word111;
        state.word111 = state.word117 ^ state.word111;
        state.word114 = state.word142 & ~state.word114;
        state.word114 = state.word132 ^ state.word114;
        state.word114 = state.word85 | state.word114;
        state.word132 = state.word87 | state.word142;
        state.word121 = state.word142 & state.word121;
        state.word121 = state.word129 ^ state.word121;
        state.word101 = state.word121 ^ state.word101;
        // word40 gets its only update of the call here. Earlier steps used its entry value; the
        // word37 products near the end read this new one.
        state.word40 = state.word101 ^ state.word40;
        state.word58 = state.word142 & ~state.word58;
        state.word58 = state.word125 ^ state.word58;
        state.word114 = state.word58 ^ state.word114;
        // word114 takes word30 by XOR as its last step. That value later pairs with word75 and
        // word117 in the closing steps.
        state.word114 = state.word114 ^ state.word30;
        state.word58 = state.word142 & state.word87;
        state.word125 = state.word87 & ~state.word142;
        state.word101 = state.word131 & ~state.word125;
        state.word121 = state.word87 & ~state.word125;
        state.word20 = state.word142 & state.word20;
        state.word20 = state.word63 ^ state.word20;
        state.word20 = state.word85 | state.word20;
        state.word20 = state.word111 ^ state.word20;
        // word104 is XOR-updated here. Its earlier reads, as a mask in the word103, word11 and
        // word107 chains, used the entry value. The word10 and word26 steps after word97's update
        // read this one.
        state.word104 = state.word20 ^ state.word104;
        state.word106 = state.word142 & state.word106;
        state.word106 = state.word70 ^ state.word106;
        state.word106 = state.word106 & ~state.word85;
        state.word106 = state.word110 ^ state.word106;
        // word79 is XOR-updated. It, word126 and word81 then drive short derivations such as
        // word72, which two steps reduce to word79 AND word126. XOR removes the word79 lanes where
        // word126 is 0 and leaves those where it is 1.
        state.word79 = state.word106 ^ state.word79;
        state.word106 = state.word142 ^ state.word87;
        state.word143 = state.word138 | state.word143;
        state.word143 = state.word144 ^ state.word143;
        state.word145 = state.word143 ^ state.word145;
        state.word143 = state.word138 & ~state.word29;
        state.word143 = state.word30 ^ state.word143;
        state.word27 = state.word143 ^ state.word27;
        state.word143 = state.word29 | state.word138;
        state.word143 = state.word138 ^ state.word143;
        state.word144 = state.word31 & ~state.word143;
        state.word144 = state.word137 ^ state.word144;
        state.word144 = state.word32 | state.word144;
        state.word146 = state.word138 | state.word146;
        state.word146 = state.word147 ^ state.word146;
        state.word148 = state.word146 ^ state.word148;
        state.word100 = state.word148 & state.word100;
        state.word100 = state.word122 ^ state.word100;
        state.word100 = state.word86 & state.word100;
        state.word72 = state.word148 & state.word72;
        state.word72 = state.word105 ^ state.word72;
        state.word72 = state.word72 | state.word86;
        state.word107 = state.word148 & state.word107;
        state.word107 = state.word9 ^ state.word107;
        state.word107 = state.word86 | state.word107;
        state.word82 = state.word148 & state.word82;
        state.word82 = state.word120 ^ state.word82;
        state.word82 = state.word82 & ~state.word86;
        state.word127 = state.word148 & state.word127;
        state.word127 = state.word91 ^ state.word127;
        state.word107 = state.word127 ^ state.word107;
        // word38 gets its only update here, after every read that needed its entry value. The
        // closing word37 products use this one.
        state.word38 = state.word107 ^ state.word38;
        state.word15 = state.word148 & ~state.word15;
        state.word15 = state.word109 ^ state.word15;
        state.word72 = state.word15 ^ state.word72;
        // word126 is updated from the word72 chain. word99 and word81 follow the same way, from
        // word100 and word82.
        state.word126 = state.word72 ^ state.word126;
        state.word72 = state.word79 & ~state.word126;
        state.word72 = state.word79 ^ state.word72;
        state.word109 = state.word126 | state.word79;
        state.word107 = state.word79 ^ state.word126;
        state.word127 = state.word79 & ~state.word126;
        state.word100 = state.word15 ^ state.word100;
        state.word99 = state.word100 ^ state.word99;
        state.word96 = state.word148 & state.word96;
        state.word96 = state.word64 ^ state.word96;
        state.word82 = state.word96 ^ state.word82;
        state.word81 = state.word82 ^ state.word81;
        state.word82 = state.word79 | state.word81;
        state.word96 = state.word79 & ~state.word81;
        // word149 masks its own entry value with word138 before the XOR with word150, and the
        // result updates word151. From word151 and word18: word120 is word151 AND NOT word18,
        // word9 is the remaining word151 lanes (word151 AND word18), and word15 is word151 OR
        // word18.
        state.word149 = state.word149 & ~state.word138;
        state.word149 = state.word150 ^ state.word149;
        state.word151 = state.word149 ^ state.word151;
        state.word149 = state.word130 & state.word151;
        state.word150 = state.word18 ^ state.word151;
        state.word64 = state.word130 & state.word150;
        state.word100 = state.word18 & ~state.word151;
        state.word15 = state.word151 | state.word100;
        state.word91 = state.word18 | state.word151;
        state.word120 = state.word151 & ~state.word18;
        state.word9 = state.word151 & ~state.word120;
        state.word105 = state.word22 & ~state.word120;
        state.word122 = state.word138 & ~state.word29;
        state.word146 = state.word122 & ~state.word31;
        state.word146 = state.word32 | state.word146;
        state.word146 = state.word28 ^ state.word146;
        state.word26 = state.word146 ^ state.word26;
        // word152 is XOR-updated and then masks four earlier values. Each is finished by an XOR
        // into a different state word: word97, word75 (which also absorbs word138), word71 via
        // word115, and word116 via word69.
        state.word152 = state.word26 ^ state.word152;
        state.word10 = state.word152 & ~state.word10;
        state.word10 = state.word102 ^ state.word10;
        state.word97 = state.word10 ^ state.word97;
        state.word10 = state.word97 & ~state.word104;
        state.word102 = state.word99 | state.word97;
        state.word26 = state.word97 & state.word104;
        state.word75 = state.word152 & ~state.word75;
        state.word75 = state.word76 ^ state.word75;
        state.word75 = state.word75 ^ state.word138;
        state.word76 = state.word75 & state.word114;
        state.word115 = state.word152 & ~state.word115;
        state.word115 = state.word93 ^ state.word115;
        state.word71 = state.word115 ^ state.word71;
        state.word115 = state.word71 & ~state.word79;
        state.word93 = state.word79 | state.word71;
        state.word69 = state.word152 & state.word69;
        state.word69 = state.word11 ^ state.word69;
        state.word116 = state.word69 ^ state.word116;
        state.word69 = state.word116 & ~state.word126;
        state.word11 = state.word126 | state.word116;
        state.word122 = state.word31 & state.word122;
        state.word122 = state.word143 ^ state.word122;
        state.word122 = state.word32 | state.word122;
        state.word122 = state.word27 ^ state.word122;
        state.word67 = state.word122 ^ state.word67;
        // word24 takes its only update here; its earlier reads used the entry value. From here it
        // is combined with word18, word151, word15, word77 and others in the short chains of the
        // word23, word78 and word37 groups.
        state.word24 = state.word67 ^ state.word24;
        state.word67 = state.word24 & ~state.word91;
        state.word67 = state.word130 & state.word67;
        state.word27 = state.word24 & ~state.word151;
        state.word27 = state.word130 | state.word27;
        // word91 has held word18 OR word151. It is XORed with the new word24 and then read twice,
        // by word67 and by word94, before being reused.
        state.word91 = state.word91 ^ state.word24;
        state.word67 = state.word91 ^ state.word67;
        state.word143 = state.word24 & state.word18;
        state.word143 = state.word151 ^ state.word143;
        state.word143 = state.word130 & state.word143;
        state.word146 = state.word24 & ~state.word120;
        state.word146 = state.word100 ^ state.word146;
        state.word28 = state.word130 & state.word146;
        state.word28 = state.word9 ^ state.word28;
        state.word147 = state.word24 & state.word15;
        state.word147 = state.word18 ^ state.word147;
        state.word149 = state.word147 ^ state.word149;
        state.word149 = state.word22 & state.word149;
        state.word147 = state.word77 | state.word24;
        state.word137 = state.word25 | state.word147;
        state.word147 = state.word25 | state.word147;
        state.word147 = state.word24 ^ state.word147;
        state.word110 = state.word24 & ~state.word18;
        state.word110 = state.word150 ^ state.word110;
        state.word70 = state.word130 & state.word110;
        state.word110 = state.word110 & ~state.word130;
        state.word20 = state.word24 & ~state.word9;
        state.word20 = state.word151 ^ state.word20;
        state.word111 = state.word24 & state.word77;
        state.word63 = state.word111 & ~state.word18;
        state.word63 = state.word0 ^ state.word63;
        state.word63 = state.word63 & ~state.word51;
        state.word129 = state.word111 & ~state.word25;
        state.word117 = state.word111 ^ state.word25;
        state.word117 = state.word117 | state.word18;
        state.word117 = state.word111 ^ state.word117;
        state.word117 = state.word51 | state.word117;
        state.word141 = state.word24 & ~state.word120;
        state.word141 = state.word120 ^ state.word141;
        state.word141 = state.word141 & ~state.word130;
        state.word141 = state.word146 ^ state.word141;
        state.word105 = state.word141 ^ state.word105;
        state.word141 = state.word77 ^ state.word24;
        state.word137 = state.word141 ^ state.word137;
        state.word146 = state.word18 & state.word137;
        state.word146 = state.word51 | state.word146;
        state.word137 = state.word18 & ~state.word137;
        state.word66 = state.word25 | state.word141;
        state.word61 = state.word66 | state.word18;
        state.word61 = state.word147 ^ state.word61;
        state.word117 = state.word61 ^ state.word117;
        state.word117 = state.word145 & state.word117;
        state.word66 = state.word66 & ~state.word18;
        state.word61 = state.word24 & ~state.word77;
        state.word84 = state.word61 ^ state.word84;
        state.word84 = state.word84 & ~state.word51;
        state.word147 = state.word61 ^ state.word25;
        state.word61 = state.word24 & ~state.word61;
        state.word61 = state.word25 | state.word61;
        state.word61 = state.word111 ^ state.word61;
        state.word61 = state.word18 & ~state.word61;
        state.word61 = state.word141 ^ state.word61;
        state.word94 = state.word24 & state.word120;
        state.word94 = state.word120 ^ state.word94;
        state.word94 = state.word130 & ~state.word94;
        state.word94 = state.word91 ^ state.word94;
        state.word149 = state.word94 ^ state.word149;
        state.word94 = state.word24 & ~state.word18;
        state.word94 = state.word151 ^ state.word94;
        state.word110 = state.word94 ^ state.word110;
        state.word110 = state.word22 & ~state.word110;
        state.word91 = state.word130 & ~state.word94;
        state.word91 = state.word20 ^ state.word91;
        state.word91 = state.word22 & state.word91;
        state.word20 = state.word24 & ~state.word150;
        state.word20 = state.word150 ^ state.word20;
        state.word64 = state.word20 ^ state.word64;
        state.word64 = state.word22 & ~state.word64;
        state.word64 = state.word28 ^ state.word64;
        state.word64 = state.word89 | state.word64;
        state.word20 = state.word130 & ~state.word20;
        state.word28 = state.word24 & ~state.word100;
        state.word28 = state.word150 ^ state.word28;
        state.word28 = state.word130 | state.word28;
        state.word28 = state.word94 ^ state.word28;
        state.word91 = state.word28 ^ state.word91;
        state.word64 = state.word91 ^ state.word64;
        // word23 takes the long chain through word64 as its last XOR of the call. The single later
        // read, by word102, sees this value.
        state.word23 = state.word64 ^ state.word23;
        state.word102 = state.word23 & state.word102;
        state.word64 = state.word24 & ~state.word18;
        state.word64 = state.word9 ^ state.word64;
        state.word9 = state.word130 & ~state.word64;
        state.word9 = state.word64 ^ state.word9;
        state.word64 = state.word24 & state.word151;
        state.word64 = state.word150 ^ state.word64;
        state.word150 = state.word130 & state.word64;
        state.word150 = state.word18 ^ state.word150;
        state.word150 = state.word22 & state.word150;
        state.word150 = state.word143 ^ state.word150;
        state.word150 = state.word89 | state.word150;
        state.word27 = state.word64 ^ state.word27;
        state.word110 = state.word27 ^ state.word110;
        state.word150 = state.word110 ^ state.word150;
        // word78 is XOR-updated. With word71, word79 and word81, it drives the derivations that
        // follow, whose results go to word96, word115, word27, word28, word93 and word82.
        state.word78 = state.word150 ^ state.word78;
        state.word150 = state.word71 & ~state.word78;
        state.word110 = state.word71 & ~state.word150;
        state.word93 = state.word150 ^ state.word93;
        state.word93 = state.word93 & ~state.word81;
        state.word93 = state.word78 ^ state.word93;
        state.word27 = state.word79 | state.word150;
        state.word27 = state.word71 ^ state.word27;
        state.word27 = state.word81 | state.word27;
        state.word64 = state.word79 | state.word150;
        state.word143 = state.word150 & ~state.word79;
        state.word91 = state.word78 & ~state.word71;
        state.word28 = state.word79 | state.word91;
        state.word94 = state.word79 | state.word91;
        state.word94 = state.word110 ^ state.word94;
        state.word110 = state.word71 | state.word91;
        state.word28 = state.word110 ^ state.word28;
        state.word28 = state.word81 | state.word28;
        state.word110 = state.word110 & ~state.word79;
        state.word110 = state.word78 ^ state.word110;
        state.word28 = state.word110 ^ state.word28;
        state.word91 = state.word91 & ~state.word79;
        state.word91 = state.word150 ^ state.word91;
        state.word96 = state.word91 ^ state.word96;
        state.word91 = state.word71 | state.word78;
        state.word115 = state.word91 ^ state.word115;
        state.word91 = state.word81 & ~state.word115;
        state.word91 = state.word78 ^ state.word91;
        state.word27 = state.word115 ^ state.word27;
        state.word115 = state.word78 ^ state.word79;
        state.word150 = state.word115 | state.word81;
        state.word150 = state.word143 ^ state.word150;
        state.word115 = state.word115 | state.word81;
        state.word115 = state.word94 ^ state.word115;
        state.word94 = state.word78 ^ state.word71;
        state.word64 = state.word94 ^ state.word64;
        state.word82 = state.word64 ^ state.word82;
        state.word64 = state.word24 & state.word15;
        state.word20 = state.word64 ^ state.word20;
        state.word20 = state.word22 & state.word20;
        state.word20 = state.word67 ^ state.word20;
        state.word20 = state.word20 & ~state.word89;
        state.word20 = state.word105 ^ state.word20;
        // word37 gets its second XOR update. The next statements derive AND, AND-NOT and XOR
        // products of word37, word38 and word40. word20 and word105 hold one shared value, and
        // word67, word64 and word110 hold another. None of these is reassigned before the call
        // returns.
        state.word37 = state.word20 ^ state.word37;
        state.word20 = state.word37 & ~state.word38;
        state.word105 = state.word37 & ~state.word38;
        state.word67 = state.word37 & state.word38;
        state.word64 = state.word37 & state.word38;
        state.word94 = state.word37 & state.word40;
        state.word143 = state.word38 ^ state.word37;
        state.word143 = state.word40 & state.word143;
        state.word110 = state.word37 & state.word38;
        // word15 becomes (word24 AND word15) XOR word100. It is one more link in the chain that
        // ends in word153.
        state.word15 = state.word24 & state.word15;
        state.word15 = state.word100 ^ state.word15;
        state.word70 = state.word15 ^ state.word70;
        state.word70 = state.word22 & ~state.word70;
        state.word70 = state.word9 ^ state.word70;
        state.word70 = state.word70 & ~state.word89;
        state.word70 = state.word149 ^ state.word70;
        state.word153 = state.word70 ^ state.word153;
        // word70 is word77 AND NOT word24. word149 ORs word24 back in, giving word77 OR word24.
        // Masking word25 out of that yields word9.
        state.word70 = state.word77 & ~state.word24;
        state.word149 = state.word70 | state.word24;
        state.word9 = state.word149 & ~state.word25;
        state.word9 = state.word77 ^ state.word9;
        state.word66 = state.word9 ^ state.word66;
        state.word146 = state.word66 ^ state.word146;
        state.word117 = state.word146 ^ state.word117;
        // word117 takes word29 by XOR as its last step. Then word146 and word15 both get word114
        // OR word117, and word66 and word100 both get word117 AND NOT word114. None of the four is
        // reassigned before the call returns.
        state.word117 = state.word117 ^ state.word29;
        state.word146 = state.word114 | state.word117;
        state.word66 = state.word117 & ~state.word114;
        state.word15 = state.word114 | state.word117;
        state.word100 = state.word117 & ~state.word114;
        state.word137 = state.word9 ^ state.word137;
        state.word149 = state.word149 & ~state.word25;
        state.word149 = state.word149 & ~state.word18;
        state.word149 = state.word129 ^ state.word149;
        state.word149 = state.word145 & ~state.word149;
        state.word7 = state.word70 ^ state.word7;
        state.word7 = state.word7 | state.word18;
        state.word7 = state.word25 ^ state.word7;
        // word7 is widened by word51 before word129 is XORed in. word129 is then rebuilt twice
        // more on its way to word63.
        state.word7 = state.word51 | state.word7;
        state.word129 = state.word25 | state.word70;
        state.word129 = state.word77 ^ state.word129;
        state.word120 = state.word18 & state.word129;
        state.word120 = state.word147 ^ state.word120;
        state.word120 = state.word120 & ~state.word51;
        state.word120 = state.word61 ^ state.word120;
        state.word129 = state.word129 & ~state.word18;
        state.word129 = state.word141 ^ state.word129;
        state.word7 = state.word129 ^ state.word7;
        state.word129 = state.word70 & ~state.word25;
        state.word129 = state.word70 ^ state.word129;
        state.word129 = state.word18 & state.word129;
        state.word129 = state.word0 ^ state.word129;
        state.word63 = state.word129 ^ state.word63;
        state.word63 = state.word145 & ~state.word63;
        state.word63 = state.word120 ^ state.word63;
        // word98 takes its only update of the call here; earlier steps used its entry value. The
        // closing statements split the new word98 against word99. word0 and word61 both get word98
        // AND word99, and word63 and word129 both get word98 AND NOT word99. They stay in the
        // state that way.
        state.word98 = state.word63 ^ state.word98;
        state.word63 = state.word98 & ~state.word99;
        state.word120 = state.word99 ^ state.word98;
        state.word129 = state.word98 & ~state.word99;
        state.word0 = state.word98 & state.word99;
        state.word61 = state.word98 & state.word99;
        // word14 is rebuilt last. The OR here is word25 OR (word77 AND NOT word24), and word141 is
        // XORed into it.
        state.word14 = state.word25 | state.word70;
        state.word14 = state.word141 ^ state.word14;
    }
}
