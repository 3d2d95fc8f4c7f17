/*
 * Applies one fixed, straight-line network of AND, OR, XOR and AND-NOT steps to the slice fields
 * of a shared CipherState, updating them in place. BitsliceTransform keeps the state it was built
 * with. Its transform method, reached through the BlockTransform interface, reads and writes only
 * those fields. Every operator is bitwise with no shifts, so each bit position of the slices is
 * computed independently and one call evaluates the same network on every lane at once. The steps
 * must run in this exact order, because many slices are reused as scratch values and each step
 * depends on what a slice holds at that point.
 */
package unnamed;

/**
 * One pass of bitsliced boolean logic over the shared cipher state. The input and output
 * buffers are not touched; all work happens on the state's slices.
 */
final class BitsliceTransform implements BlockTransform {
  /**
   * Holds a reference, not a copy, so transform mutates the caller's CipherState directly and any
   * other holder of the same object sees every intermediate and final value.
   */
  final CipherState state;

  /**
   * A null argument is stored as is and only fails with a NullPointerException when transform first
   * dereferences it.
   */
  BitsliceTransform(CipherState state) {
    this.state = state;
  }

  /**
   * Neither array is read, so null or arrays of any length behave the same. Nothing resets the
   * slices, so a second call starts from whatever the first call left behind.
   */
  @Override
  public void transform(byte[] input, byte[] output) {
    // The first two steps leave slice160 equal to slice120 ^ slice160 ^ slice25, which slice148
    // then absorbs. slice160 is only a temporary here and is soon overwritten with slice150 ^
    // slice39, so slice148 has to read it first.
    state.slice160 = state.slice120 ^ state.slice160;
    state.slice160 = state.slice160 ^ state.slice25;
    state.slice148 = state.slice160 ^ state.slice148;
    // slice121 becomes slice150 ^ (slice25 & slice121). It must read slice150 before the next step
    // replaces slice150 with slice1 ^ slice55.
    state.slice121 = state.slice25 & state.slice121;
    state.slice121 = state.slice150 ^ state.slice121;
    state.slice150 = state.slice1 ^ state.slice55;
    state.slice160 = state.slice150 ^ state.slice39;
    // x ^ (y | x) reduces to y & ~x, so these two steps leave slice120 = slice39 & ~slice150. For
    // one bit, slice39 = 1 and slice150 = 0 give 1 | 0 = 1, then 0 ^ 1 = 1. With slice150 = 1 the
    // OR is 1 and 1 ^ 1 = 0.
    state.slice120 = state.slice39 | state.slice150;
    state.slice120 = state.slice150 ^ state.slice120;
    state.slice73 = state.slice120 ^ state.slice73;
    // The OR is recomputed because slice120 was overwritten in between. The chain ends with
    // slice145 absorbing slice155 ^ ((slice39 | slice150) & ~slice63).
    state.slice120 = state.slice39 | state.slice150;
    state.slice120 = state.slice120 & ~state.slice63;
    state.slice120 = state.slice155 ^ state.slice120;
    state.slice145 = state.slice120 ^ state.slice145;
    // Builds slice120 = slice73 ^ (slice47 | (slice138 ^ (slice63 | (slice55 ^ (slice1 &
    // ~slice39))))). It reads the slice73 just updated, and slice138 still holds the value it had
    // on entry.
    state.slice120 = state.slice1 & ~state.slice39;
    state.slice120 = state.slice55 ^ state.slice120;
    state.slice120 = state.slice63 | state.slice120;
    state.slice120 = state.slice138 ^ state.slice120;
    state.slice120 = state.slice47 | state.slice120;
    state.slice120 = state.slice73 ^ state.slice120;
    // Rebuilds slice73 as slice121 ^ (slice63 & ~(((slice1 ^ slice17) & slice25) ^ slice147).
    // slice147 must still hold its entry value here, since it is replaced by slice55 & slice1
    // shortly after.
    state.slice73 = state.slice1 ^ state.slice17;
    state.slice73 = state.slice73 & state.slice25;
    state.slice73 = state.slice147 ^ state.slice73;
    state.slice73 = state.slice63 & ~state.slice73;
    state.slice73 = state.slice121 ^ state.slice73;
    // slice26 absorbs the updated slice99, so it depends on both. slice99 and slice73 then become
    // slice26 & ~slice42 and slice42 | slice26. Both are read again much later, once slice4 is
    // mixed in.
    state.slice99 = state.slice73 ^ state.slice99;
    state.slice26 = state.slice99 ^ state.slice26;
    state.slice99 = state.slice26 & ~state.slice42;
    state.slice73 = state.slice42 | state.slice26;
    // slice147 = slice55 & slice1 is shared by several branches below. slice138 becomes (((slice55
    // & slice1) & slice63) ^ slice141) & ~slice47 and stays partial until slice150 and slice31 are
    // folded in.
    state.slice147 = state.slice55 & state.slice1;
    state.slice138 = state.slice147 & state.slice63;
    state.slice138 = state.slice141 ^ state.slice138;
    state.slice138 = state.slice138 & ~state.slice47;
    // slice135 briefly holds slice147 ^ slice135 so that slice70 can absorb it. slice70 is then
    // ORed with slice47 and stays partial until its later mask by ~slice31.
    state.slice135 = state.slice147 ^ state.slice135;
    state.slice70 = state.slice135 ^ state.slice70;
    state.slice70 = state.slice47 | state.slice70;
    // slice135 = slice160 ^ (slice63 | (slice150 ^ (slice147 & ~slice39))). It feeds slice85 =
    // slice72 ^ ((slice135 ^ slice85) | slice31), which slice58 absorbs.
    state.slice135 = state.slice147 & ~state.slice39;
    state.slice135 = state.slice150 ^ state.slice135;
    state.slice135 = state.slice63 | state.slice135;
    state.slice135 = state.slice160 ^ state.slice135;
    state.slice85 = state.slice135 ^ state.slice85;
    state.slice85 = state.slice85 | state.slice31;
    state.slice85 = state.slice72 ^ state.slice85;
    state.slice58 = state.slice85 ^ state.slice58;
    // Once slice58 is final, slice85 and slice72 are reused as slice42 & ~slice58 and slice26 &
    // ~slice58. slice72 had to be read one step earlier, before this overwrite.
    state.slice85 = state.slice42 & ~state.slice58;
    state.slice72 = state.slice26 & ~state.slice58;
    // slice135 takes a third value, slice91 ^ (slice39 | slice147), and must read slice91 before
    // it is replaced. slice147 ^ (slice147 & ~slice39) equals slice147 & slice39. With both 1 the
    // AND-NOT is 0 and 1 ^ 0 = 1. With slice39 = 0 it is 1 and 1 ^ 1 = 0.
    state.slice135 = state.slice39 | state.slice147;
    state.slice135 = state.slice91 ^ state.slice135;
    state.slice91 = state.slice147 & ~state.slice39;
    state.slice91 = state.slice147 ^ state.slice91;
    // Completes slice138 = slice120 ^ ((slice89 ^ (slice91 & ~slice63) ^ slice138) | slice31) and
    // folds it into slice60. slice60 then drives the group that follows, together with slice6,
    // slice38 and slice14.
    state.slice150 = state.slice91 & ~state.slice63;
    state.slice150 = state.slice89 ^ state.slice150;
    state.slice138 = state.slice150 ^ state.slice138;
    state.slice138 = state.slice138 | state.slice31;
    state.slice138 = state.slice120 ^ state.slice138;
    state.slice60 = state.slice138 ^ state.slice60;
    // The results down to the update of slice159 come from slice6, slice60, slice38, slice14 and a
    // few other slices. slice120 ends as slice60 ^ (slice6 & ~slice60 & slice14). With slice6 = 1,
    // slice60 = 0 and slice14 = 1 that is 0 ^ 1 = 1, and with slice14 = 0 it is 0.
    state.slice138 = state.slice6 & state.slice60;
    state.slice120 = state.slice6 & ~state.slice60;
    state.slice120 = state.slice120 & state.slice14;
    state.slice120 = state.slice60 ^ state.slice120;
    // slice111 is read in this XORed form when slice141 is finished a few steps later, before
    // slice111 is reassigned to slice38 | slice60.
    state.slice111 = state.slice60 ^ state.slice111;
    // slice89 and slice150 both get slice6 & slice60 & ~slice38. The slice89 copy waits for a
    // later OR with slice30, while slice150 goes on to feed slice161.
    state.slice150 = state.slice60 & ~state.slice38;
    state.slice89 = state.slice6 & state.slice150;
    state.slice150 = state.slice6 & state.slice150;
    state.slice150 = state.slice60 ^ state.slice150;
    state.slice161 = state.slice150 ^ state.slice161;
    state.slice150 = state.slice150 & ~state.slice14;
    state.slice150 = state.slice60 ^ state.slice150;
    // With x = slice38 & ~slice60, slice155 becomes (x ^ (slice6 & x)) & ~slice14, which is x &
    // ~slice6 & ~slice14. It must read x before slice141 is narrowed to slice6 & x.
    state.slice141 = state.slice38 & ~state.slice60;
    state.slice155 = state.slice6 & state.slice141;
    state.slice155 = state.slice141 ^ state.slice155;
    state.slice155 = state.slice155 & ~state.slice14;
    state.slice141 = state.slice6 & state.slice141;
    state.slice141 = state.slice14 & ~state.slice141;
    state.slice141 = state.slice111 ^ state.slice141;
    // slice132 works out to slice111 ^ (slice6 & ~(slice38 & ~slice60)). For slice38 = 1, slice60
    // = 0 and slice6 = 1 the AND-NOT is 0, so the result is 1 ^ 0 = 1.
    state.slice111 = state.slice38 | state.slice60;
    state.slice106 = state.slice6 & ~state.slice111;
    state.slice138 = state.slice111 ^ state.slice138;
    state.slice138 = state.slice14 & ~state.slice138;
    state.slice132 = state.slice111 & ~state.slice60;
    state.slice132 = state.slice6 & ~state.slice132;
    state.slice132 = state.slice111 ^ state.slice132;
    // slice111 = slice38 & slice60 survives until it is finished with slice30. Here slice108 =
    // slice60 & ~slice38. slice110 and slice66 read slice6 & ~slice108 before slice108 is rebuilt.
    state.slice111 = state.slice38 & state.slice60;
    state.slice97 = state.slice111 ^ state.slice6;
    state.slice97 = state.slice14 | state.slice97;
    state.slice108 = state.slice60 & ~state.slice111;
    state.slice110 = state.slice6 & ~state.slice108;
    state.slice66 = state.slice110 & state.slice14;
    state.slice110 = state.slice14 | state.slice110;
    state.slice110 = state.slice159 ^ state.slice110;
    state.slice108 = state.slice6 & ~state.slice108;
    state.slice108 = state.slice111 ^ state.slice108;
    state.slice97 = state.slice108 ^ state.slice97;
    // slice92 becomes slice159 ^ (slice14 & (slice111 ^ slice92)). slice159 is overwritten only
    // after both slice110 and slice92 have read its entry value.
    state.slice92 = state.slice111 ^ state.slice92;
    state.slice92 = state.slice14 & state.slice92;
    state.slice92 = state.slice159 ^ state.slice92;
    state.slice159 = state.slice38 ^ state.slice60;
    state.slice136 = state.slice6 & ~state.slice159;
    state.slice136 = state.slice111 ^ state.slice136;
    state.slice138 = state.slice136 ^ state.slice138;
    // slice159 ends as slice38 ^ slice60 ^ slice6, and slice66 absorbs it. slice89, slice132,
    // slice155, slice111, slice138, slice161, slice110 and slice150 each still need one step with
    // slice30.
    state.slice159 = state.slice159 ^ state.slice6;
    state.slice66 = state.slice159 ^ state.slice66;
    // slice157 = slice145 ^ (~slice31 & (slice109 ^ (slice47 | (slice91 ^ slice157)))), using
    // slice91 = slice147 & slice39. slice10 absorbs it. slice109 is read here before it becomes
    // slice9 & ~slice1.
    state.slice157 = state.slice91 ^ state.slice157;
    state.slice157 = state.slice47 | state.slice157;
    state.slice157 = state.slice109 ^ state.slice157;
    state.slice157 = state.slice157 & ~state.slice31;
    state.slice157 = state.slice145 ^ state.slice157;
    state.slice10 = state.slice157 ^ state.slice10;
    // slice147 holds slice55 & slice1, so slice55 & ~slice147 equals slice55 & ~slice1. The
    // result, slice154 ^ (slice39 | that), is used twice: masked by slice63 into slice154 and then
    // slice64, and masked by ~slice63 into slice70.
    state.slice147 = state.slice55 & ~state.slice147;
    state.slice147 = state.slice39 | state.slice147;
    state.slice147 = state.slice154 ^ state.slice147;
    state.slice154 = state.slice63 & ~state.slice147;
    state.slice154 = state.slice160 ^ state.slice154;
    state.slice64 = state.slice154 ^ state.slice64;
    // Finishes slice70 = slice64 ^ ((slice70 ^ slice135 ^ (slice147 & ~slice63)) & ~slice31) and
    // folds it into slice8. slice70 still carries the earlier slice47 OR.
    state.slice147 = state.slice147 & ~state.slice63;
    state.slice147 = state.slice135 ^ state.slice147;
    state.slice70 = state.slice147 ^ state.slice70;
    state.slice70 = state.slice70 & ~state.slice31;
    state.slice70 = state.slice64 ^ state.slice70;
    state.slice8 = state.slice70 ^ state.slice8;
    // Several slices receive copies of the same product. slice64, slice154 and slice157 are slice8
    // & slice32. slice70 and slice145 are slice8 & ~slice32. slice147 and slice135 are slice8 &
    // slice32 & ~slice24. Each copy is combined differently below.
    state.slice70 = state.slice8 & ~state.slice32;
    state.slice64 = state.slice8 & state.slice32;
    state.slice147 = state.slice64 & ~state.slice24;
    state.slice135 = state.slice64 & ~state.slice24;
    state.slice154 = state.slice8 & state.slice32;
    state.slice160 = state.slice8 & ~state.slice32;
    // slice32 ^ (slice8 & ~slice32) is slice8 | slice32. With slice8 = 1 and slice32 = 0 it is 0 ^
    // 1 = 1. With slice8 = 0 and slice32 = 1 it is 1 ^ 0 = 1. With both 1 the AND-NOT is 0 and the
    // result is 1.
    state.slice160 = state.slice32 ^ state.slice160;
    state.slice157 = state.slice8 & state.slice32;
    state.slice145 = state.slice8 & ~state.slice32;
    // slice126 = slice121 ^ (((slice9 & ~slice1) ^ slice126) & ~slice63) goes into slice151 and
    // then into slice30. slice109 keeps slice9 & ~slice1 so that slice67 can absorb it later.
    state.slice109 = state.slice9 & ~state.slice1;
    state.slice126 = state.slice109 ^ state.slice126;
    state.slice126 = state.slice126 & ~state.slice63;
    state.slice126 = state.slice121 ^ state.slice126;
    state.slice151 = state.slice126 ^ state.slice151;
    state.slice30 = state.slice151 ^ state.slice30;
    // With slice30 final, the pending values from the slice60 group are completed, each by ORing
    // or masking with slice30 and XORing a partner. slice97 and slice108 are read here before the
    // next group reuses both names.
    state.slice89 = state.slice30 | state.slice89;
    state.slice89 = state.slice120 ^ state.slice89;
    state.slice132 = state.slice30 | state.slice132;
    state.slice132 = state.slice108 ^ state.slice132;
    state.slice155 = state.slice30 | state.slice155;
    state.slice155 = state.slice97 ^ state.slice155;
    // (slice0 | slice30) & ~slice30 is slice0 & ~slice30. slice0 = 1 with slice30 = 0 gives 1, and
    // slice30 = 1 always gives 0.
    state.slice143 = state.slice30 ^ state.slice143;
    state.slice97 = state.slice0 | state.slice30;
    state.slice108 = state.slice97 & ~state.slice30;
    state.slice120 = state.slice54 & ~state.slice108;
    state.slice120 = state.slice0 ^ state.slice120;
    // slice151 = slice97 ^ (slice54 & ~slice97) is slice97 | slice54, i.e. slice0 | slice30 |
    // slice54. slice126 keeps the bare AND-NOT until it absorbs slice81.
    state.slice151 = state.slice54 & ~state.slice97;
    state.slice151 = state.slice97 ^ state.slice151;
    state.slice126 = state.slice54 & ~state.slice97;
    // slice121 = slice0 & slice30 and slice81 = slice0 & ~slice30 each feed several outputs
    // through slice54. slice81 is narrowed to slice54 & slice81 only after slice119, slice77,
    // slice87, slice96 and slice163 have read its wider value.
    state.slice121 = state.slice0 & state.slice30;
    state.slice91 = state.slice54 & state.slice121;
    state.slice91 = state.slice0 ^ state.slice91;
    state.slice159 = state.slice54 & state.slice121;
    state.slice136 = state.slice54 & state.slice121;
    state.slice136 = state.slice30 ^ state.slice136;
    state.slice81 = state.slice0 & ~state.slice30;
    state.slice126 = state.slice81 ^ state.slice126;
    state.slice119 = state.slice54 & state.slice81;
    state.slice77 = state.slice81 ^ state.slice54;
    state.slice87 = state.slice54 & state.slice81;
    state.slice87 = state.slice30 ^ state.slice87;
    state.slice96 = state.slice54 & state.slice81;
    state.slice163 = state.slice54 & state.slice81;
    state.slice163 = state.slice121 ^ state.slice163;
    state.slice81 = state.slice54 & state.slice81;
    // Pending values are finished with slice30. slice111 = slice106 ^ (slice111 & ~slice30),
    // slice138 = slice141 ^ (slice30 | slice138), slice161 = slice92 ^ (slice161 & ~slice30), and
    // slice110 = slice66 ^ (slice110 & ~slice30). Each reads its partner just before that name is
    // reused.
    state.slice111 = state.slice111 & ~state.slice30;
    state.slice111 = state.slice106 ^ state.slice111;
    state.slice106 = state.slice54 & state.slice30;
    state.slice106 = state.slice121 ^ state.slice106;
    // slice164 = slice30 & ~slice0 feeds slice119 before it is narrowed by slice54.
    state.slice164 = state.slice30 & ~state.slice0;
    state.slice119 = state.slice164 ^ state.slice119;
    state.slice164 = state.slice54 & state.slice164;
    state.slice138 = state.slice30 | state.slice138;
    state.slice138 = state.slice141 ^ state.slice138;
    state.slice141 = state.slice54 & state.slice30;
    state.slice141 = state.slice0 ^ state.slice141;
    state.slice161 = state.slice161 & ~state.slice30;
    state.slice161 = state.slice92 ^ state.slice161;
    state.slice110 = state.slice110 & ~state.slice30;
    state.slice110 = state.slice66 ^ state.slice110;
    // slice0 ^ slice30 seeds slice92, slice164 and slice96 before slice66 becomes slice0 ^
    // (slice54 & ~(slice0 ^ slice30)). slice150 is finished as slice83 ^ (slice150 & ~slice30).
    state.slice66 = state.slice0 ^ state.slice30;
    state.slice92 = state.slice54 & ~state.slice66;
    state.slice164 = state.slice66 ^ state.slice164;
    state.slice96 = state.slice66 ^ state.slice96;
    state.slice66 = state.slice54 & ~state.slice66;
    state.slice66 = state.slice0 ^ state.slice66;
    state.slice150 = state.slice150 & ~state.slice30;
    state.slice150 = state.slice83 ^ state.slice150;
    // slice40 absorbs slice13 ^ (slice33 & ~(slice122 ^ slice95)), after slice122 has absorbed
    // slice67 ^ slice9 & ~slice1. slice33 is read in its entry form and changes only once slice22
    // is ready.
    state.slice67 = state.slice109 ^ state.slice67;
    state.slice122 = state.slice67 ^ state.slice122;
    state.slice95 = state.slice122 ^ state.slice95;
    state.slice95 = state.slice33 & ~state.slice95;
    state.slice95 = state.slice13 ^ state.slice95;
    state.slice40 = state.slice95 ^ state.slice40;
    // slice95 and slice13 get the same slice24 & ~slice40, and slice122 and slice67 get slice40 |
    // slice24. Each copy is combined with a different term once slice2 is known.
    state.slice95 = state.slice24 & ~state.slice40;
    state.slice13 = state.slice24 & ~state.slice40;
    state.slice122 = state.slice40 | state.slice24;
    state.slice67 = state.slice40 | state.slice24;
    // slice1 ^ (slice17 | slice1) is slice17 & ~slice1. slice17 = 1 with slice1 = 0 gives 1, and
    // slice1 = 1 gives 1 ^ 1 = 0. After masking and XOR it feeds slice90, which absorbs slice148
    // and is folded into slice12.
    state.slice109 = state.slice17 | state.slice1;
    state.slice109 = state.slice1 ^ state.slice109;
    state.slice109 = state.slice109 & state.slice25;
    state.slice109 = state.slice156 ^ state.slice109;
    state.slice90 = state.slice109 ^ state.slice90;
    state.slice90 = state.slice33 & ~state.slice90;
    state.slice90 = state.slice148 ^ state.slice90;
    state.slice12 = state.slice90 ^ state.slice12;
    // slice37 absorbs slice124 ^ (slice56 | (slice80 ^ slice139 ^ (slice104 & ~slice2))). It reads
    // slice2 in its entry form, and slice2 is updated much later.
    state.slice104 = state.slice104 & ~state.slice2;
    state.slice104 = state.slice139 ^ state.slice104;
    state.slice80 = state.slice104 ^ state.slice80;
    state.slice80 = state.slice56 | state.slice80;
    state.slice80 = state.slice124 ^ state.slice80;
    state.slice37 = state.slice80 ^ state.slice37;
    // slice37 now gates a series of pairs. Each slice is ANDed with slice37 or its complement,
    // XORed with a partner, and sometimes ORed or masked with slice61 or slice130. Both are read
    // in their entry forms and replaced later, so these steps must come first.
    state.slice68 = state.slice37 & state.slice68;
    state.slice68 = state.slice18 ^ state.slice68;
    state.slice68 = state.slice68 | state.slice61;
    // slice37 & slice75 is read here and again just before slice75 is overwritten with that
    // product. slice18 reads slice65 before slice65 is reused in the slice16 group.
    state.slice18 = state.slice37 & state.slice75;
    state.slice18 = state.slice65 ^ state.slice18;
    state.slice18 = state.slice130 | state.slice18;
    state.slice140 = state.slice37 & state.slice140;
    state.slice140 = state.slice94 ^ state.slice140;
    state.slice78 = state.slice37 & ~state.slice78;
    state.slice78 = state.slice128 ^ state.slice78;
    state.slice74 = state.slice37 & state.slice74;
    state.slice74 = state.slice76 ^ state.slice74;
    state.slice74 = state.slice74 | state.slice61;
    // slice37 & ~slice118 is taken here and again later, just before slice118 is overwritten.
    state.slice76 = state.slice37 & ~state.slice118;
    state.slice76 = state.slice79 ^ state.slice76;
    state.slice18 = state.slice76 ^ state.slice18;
    state.slice75 = state.slice37 & state.slice75;
    state.slice75 = state.slice144 ^ state.slice75;
    state.slice75 = state.slice130 | state.slice75;
    state.slice125 = state.slice37 & state.slice125;
    state.slice125 = state.slice71 ^ state.slice125;
    state.slice125 = state.slice125 & ~state.slice61;
    // slice84 = slice69 ^ (slice37 & ~slice84) goes into slice68, and then into slice16. slice16
    // then drives a group with slice32, slice8, slice24 and slice0.
    state.slice84 = state.slice37 & ~state.slice84;
    state.slice84 = state.slice69 ^ state.slice84;
    state.slice68 = state.slice84 ^ state.slice68;
    state.slice16 = state.slice68 ^ state.slice16;
    // slice157 ends as slice24 | ((slice32 & slice16) ^ (slice8 & slice32)). In slice84, slice32 &
    // ~(slice32 & slice16) equals slice32 & ~slice16.
    state.slice68 = state.slice32 & state.slice16;
    state.slice157 = state.slice68 ^ state.slice157;
    state.slice157 = state.slice24 | state.slice157;
    state.slice84 = state.slice32 & ~state.slice68;
    state.slice84 = state.slice8 & ~state.slice84;
    state.slice84 = state.slice68 ^ state.slice84;
    state.slice69 = state.slice8 & state.slice68;
    // slice144 = (slice8 | slice32) ^ (slice8 & slice16 & ~slice24), using slice160 from the
    // earlier OR. slice71 is widened by slice24 only afterwards.
    state.slice71 = state.slice8 & state.slice16;
    state.slice144 = state.slice71 & ~state.slice24;
    state.slice144 = state.slice160 ^ state.slice144;
    state.slice71 = state.slice24 | state.slice71;
    // slice135, still slice8 & slice32 & ~slice24, absorbs (slice32 & ~slice16) ^ slice8 and is
    // masked by ~slice0.
    state.slice76 = state.slice32 & ~state.slice16;
    state.slice76 = state.slice76 ^ state.slice8;
    state.slice135 = state.slice76 ^ state.slice135;
    state.slice135 = state.slice135 & ~state.slice0;
    // slice79 = slice16 & ~slice32 finishes slice128, goes into slice154, and is masked by ~slice0
    // into slice144 before being widened by slice24.
    state.slice79 = state.slice16 & ~state.slice32;
    state.slice128 = state.slice8 & state.slice79;
    state.slice128 = state.slice68 ^ state.slice128;
    state.slice128 = state.slice24 | state.slice128;
    state.slice128 = state.slice84 ^ state.slice128;
    state.slice154 = state.slice79 ^ state.slice154;
    // slice84 becomes slice144 ^ (~slice0 & (slice70 ^ (slice154 & ~slice24))), and slice154
    // becomes slice0 | (slice70 ^ (slice24 & ~slice154)). Both read slice154 after it absorbed
    // slice79, while slice70 is still slice8 & ~slice32.
    state.slice84 = state.slice154 & ~state.slice24;
    state.slice84 = state.slice70 ^ state.slice84;
    state.slice84 = state.slice84 & ~state.slice0;
    state.slice84 = state.slice144 ^ state.slice84;
    state.slice154 = state.slice24 & ~state.slice154;
    state.slice154 = state.slice70 ^ state.slice154;
    state.slice154 = state.slice0 | state.slice154;
    state.slice144 = state.slice79 & ~state.slice0;
    state.slice79 = state.slice79 | state.slice24;
    // slice94 is first slice68 ^ slice8 for slice157, then slice68 & ~slice32, which equals
    // slice16 & ~slice32.
    state.slice68 = state.slice16 | state.slice32;
    state.slice94 = state.slice68 ^ state.slice8;
    state.slice157 = state.slice94 ^ state.slice157;
    state.slice94 = state.slice68 & ~state.slice32;
    state.slice145 = state.slice94 ^ state.slice145;
    // slice145 is ORed with slice24 twice: with slice64 = slice8 & slice32 into slice65, and with
    // slice76 into slice154.
    state.slice65 = state.slice145 | state.slice24;
    state.slice65 = state.slice64 ^ state.slice65;
    state.slice65 = state.slice65 & ~state.slice0;
    state.slice145 = state.slice145 | state.slice24;
    state.slice145 = state.slice76 ^ state.slice145;
    state.slice154 = state.slice145 ^ state.slice154;
    // slice68 ^ (slice8 & ~slice68) equals slice68 | slice8. For slice8 = 1 and slice16 = slice32
    // = 0 it is 0 ^ 1 = 1. The result is masked by slice24 and XORed with slice160.
    state.slice145 = state.slice8 & ~state.slice68;
    state.slice145 = state.slice68 ^ state.slice145;
    state.slice145 = state.slice24 & ~state.slice145;
    state.slice145 = state.slice160 ^ state.slice145;
    state.slice144 = state.slice145 ^ state.slice144;
    // slice16 ^ slice32 is XORed into four chains: slice160 then slice79, slice71 then slice135,
    // slice147 (still slice8 & slice32 & ~slice24) then slice147 with slice157, and slice69 then
    // slice65.
    state.slice145 = state.slice16 ^ state.slice32;
    state.slice160 = state.slice8 & state.slice145;
    state.slice160 = state.slice94 ^ state.slice160;
    state.slice79 = state.slice160 ^ state.slice79;
    state.slice79 = state.slice79 & ~state.slice0;
    state.slice79 = state.slice128 ^ state.slice79;
    state.slice71 = state.slice145 ^ state.slice71;
    state.slice135 = state.slice71 ^ state.slice135;
    state.slice147 = state.slice145 ^ state.slice147;
    state.slice147 = state.slice0 | state.slice147;
    state.slice147 = state.slice157 ^ state.slice147;
    state.slice69 = state.slice145 ^ state.slice69;
    state.slice69 = state.slice24 & state.slice69;
    state.slice69 = state.slice70 ^ state.slice69;
    state.slice65 = state.slice69 ^ state.slice65;
    state.slice115 = state.slice37 & state.slice115;
    state.slice115 = state.slice131 ^ state.slice115;
    state.slice75 = state.slice115 ^ state.slice75;
    state.slice118 = state.slice37 & ~state.slice118;
    state.slice118 = state.slice133 ^ state.slice118;
    state.slice118 = state.slice118 | state.slice130;
    // slice22 absorbs slice78 ^ (~slice61 & (slice114 ^ (slice37 & ~slice107))). slice114 and
    // slice107 are read before the slice2 group reuses them.
    state.slice107 = state.slice37 & ~state.slice107;
    state.slice107 = state.slice114 ^ state.slice107;
    state.slice107 = state.slice107 & ~state.slice61;
    state.slice107 = state.slice78 ^ state.slice107;
    state.slice22 = state.slice107 ^ state.slice22;
    // slice22 completes four pending values. slice29 gets slice110 ^ (slice22 & ~slice111),
    // slice33 gets slice150 ^ (slice89 & slice22), slice51 gets slice138 ^ (slice22 & ~slice132),
    // and slice55 gets slice155 ^ (slice22 & ~slice161).
    state.slice111 = state.slice22 & ~state.slice111;
    state.slice111 = state.slice110 ^ state.slice111;
    state.slice29 = state.slice111 ^ state.slice29;
    state.slice89 = state.slice89 & state.slice22;
    state.slice89 = state.slice150 ^ state.slice89;
    state.slice33 = state.slice89 ^ state.slice33;
    state.slice132 = state.slice22 & ~state.slice132;
    state.slice132 = state.slice138 ^ state.slice132;
    state.slice51 = state.slice132 ^ state.slice51;
    state.slice161 = state.slice22 & ~state.slice161;
    state.slice161 = state.slice155 ^ state.slice161;
    state.slice55 = state.slice161 ^ state.slice55;
    // slice118 absorbs slice142 ^ (slice37 & ~slice117), and slice62 then absorbs slice75 ^
    // (slice59 & slice118).
    state.slice117 = state.slice37 & ~state.slice117;
    state.slice117 = state.slice142 ^ state.slice117;
    state.slice118 = state.slice117 ^ state.slice118;
    state.slice117 = state.slice59 & state.slice118;
    state.slice117 = state.slice75 ^ state.slice117;
    state.slice62 = state.slice117 ^ state.slice62;
    // slice62 finishes the temporaries left by the slice0/slice54 group. Each is masked by
    // ~slice62 or ORed with slice62, XORed with a partner, then masked by slice38 and sometimes
    // ORed with slice46. For example, slice117 becomes slice38 & ~(slice66 ^ (slice163 &
    // ~slice62)).
    state.slice117 = state.slice163 & ~state.slice62;
    state.slice117 = state.slice66 ^ state.slice117;
    state.slice117 = state.slice38 & ~state.slice117;
    state.slice66 = state.slice120 & ~state.slice62;
    state.slice66 = state.slice136 ^ state.slice66;
    state.slice97 = state.slice97 & ~state.slice62;
    state.slice97 = state.slice91 ^ state.slice97;
    state.slice97 = state.slice38 & ~state.slice97;
    state.slice87 = state.slice87 & ~state.slice62;
    state.slice87 = state.slice120 ^ state.slice87;
    state.slice91 = state.slice62 & ~state.slice119;
    state.slice91 = state.slice121 ^ state.slice91;
    // slice11's update is built from three parts: slice46 | (slice151 part ^ slice38 & ~(slice91 ^
    // (slice97 & ~slice62))), slice77 ^ (slice62 | slice141), and slice38 & (slice163 ^ (slice120
    // & ~slice62)). Here slice97 is still slice0 | slice30.
    state.slice151 = state.slice151 & ~state.slice62;
    state.slice151 = state.slice30 ^ state.slice151;
    state.slice97 = state.slice151 ^ state.slice97;
    state.slice97 = state.slice46 | state.slice97;
    state.slice151 = state.slice120 & ~state.slice62;
    state.slice151 = state.slice163 ^ state.slice151;
    state.slice151 = state.slice38 & state.slice151;
    state.slice141 = state.slice62 | state.slice141;
    state.slice141 = state.slice77 ^ state.slice141;
    state.slice151 = state.slice141 ^ state.slice151;
    state.slice97 = state.slice151 ^ state.slice97;
    state.slice11 = state.slice97 ^ state.slice11;
    // slice31 absorbs slice154 ^ (slice65 & ~slice62). slice31 and slice55 then give a set of
    // two-input products used near the end.
    state.slice65 = state.slice65 & ~state.slice62;
    state.slice65 = state.slice154 ^ state.slice65;
    state.slice31 = state.slice65 ^ state.slice31;
    // Several of these coincide. slice97 and slice77 are both slice31 & ~slice55. slice141 and
    // slice142 are both slice55 & ~slice31, because slice55 & ~(slice55 & slice31) drops exactly
    // the shared bits.
    state.slice65 = state.slice31 | state.slice55;
    state.slice97 = state.slice65 & ~state.slice55;
    state.slice151 = state.slice55 & state.slice31;
    state.slice141 = state.slice55 & ~state.slice151;
    state.slice77 = state.slice31 & ~state.slice55;
    state.slice136 = state.slice31 ^ state.slice55;
    state.slice142 = state.slice55 & ~state.slice31;
    // slice108 becomes slice87 ^ (slice38 & ~(slice126 ^ (slice62 | slice164))). It is read into
    // slice96 first.
    state.slice96 = state.slice96 & ~state.slice62;
    state.slice96 = state.slice108 ^ state.slice96;
    state.slice108 = state.slice62 | state.slice164;
    state.slice108 = state.slice126 ^ state.slice108;
    state.slice108 = state.slice38 & ~state.slice108;
    state.slice108 = state.slice87 ^ state.slice108;
    // slice84 ends as slice135 ^ (slice62 | slice84) ^ slice130, with slice130 still in its entry
    // form. The next steps build slice9's update from slice108, slice46, slice91, slice38,
    // slice163 and slice62 & ~slice0.
    state.slice84 = state.slice62 | state.slice84;
    state.slice84 = state.slice135 ^ state.slice84;
    state.slice84 = state.slice84 ^ state.slice130;
    state.slice135 = state.slice62 & ~state.slice0;
    state.slice135 = state.slice163 ^ state.slice135;
    state.slice135 = state.slice38 & state.slice135;
    state.slice135 = state.slice91 ^ state.slice135;
    state.slice135 = state.slice46 | state.slice135;
    state.slice135 = state.slice108 ^ state.slice135;
    state.slice9 = state.slice135 ^ state.slice9;
    // slice159 = slice66 ^ (slice38 & ~(slice81 ^ (slice159 & ~slice62))) and slice117 ^= slice119
    // ^ (slice62 | slice106). Both are completed later, into slice61 and slice121.
    state.slice159 = state.slice159 & ~state.slice62;
    state.slice159 = state.slice81 ^ state.slice159;
    state.slice159 = state.slice38 & ~state.slice159;
    state.slice159 = state.slice66 ^ state.slice159;
    state.slice106 = state.slice62 | state.slice106;
    state.slice106 = state.slice119 ^ state.slice106;
    state.slice117 = state.slice106 ^ state.slice117;
    // slice27 absorbs slice154 ^ (slice62 & ~slice79), using slice79 as last completed in the
    // slice16 group. slice79 is then reused for slice38 & ~(slice143 ^ (slice0 & ~slice62)).
    state.slice79 = state.slice62 & ~state.slice79;
    state.slice79 = state.slice154 ^ state.slice79;
    state.slice27 = state.slice79 ^ state.slice27;
    state.slice79 = state.slice0 & ~state.slice62;
    state.slice79 = state.slice143 ^ state.slice79;
    state.slice79 = state.slice38 & ~state.slice79;
    // slice144, slice147, slice154, slice119 and slice66 then all receive slice33 & slice41.
    // slice41 ^ (slice33 & ~slice41) is slice33 | slice41: with slice41 = 0 and slice33 = 1 it is
    // 0 ^ 1 = 1.
    state.slice144 = state.slice144 & ~state.slice62;
    state.slice144 = state.slice147 ^ state.slice144;
    state.slice41 = state.slice144 ^ state.slice41;
    state.slice144 = state.slice33 & state.slice41;
    state.slice147 = state.slice33 & state.slice41;
    state.slice143 = state.slice33 & ~state.slice41;
    state.slice154 = state.slice33 & state.slice41;
    state.slice106 = state.slice33 & ~state.slice41;
    state.slice106 = state.slice41 ^ state.slice106;
    state.slice119 = state.slice33 & state.slice41;
    state.slice66 = state.slice33 & state.slice41;
    // slice61 absorbs slice159 ^ ((slice79 ^ slice92 ^ (slice62 | slice120)) & ~slice46). The
    // slice37 pairs and slice22 read slice61 in its entry form, so this update must stay after
    // them.
    state.slice120 = state.slice62 | state.slice120;
    state.slice120 = state.slice92 ^ state.slice120;
    state.slice79 = state.slice120 ^ state.slice79;
    state.slice79 = state.slice79 & ~state.slice46;
    state.slice79 = state.slice159 ^ state.slice79;
    state.slice61 = state.slice79 ^ state.slice61;
    // slice79 = slice61 ^ slice31 waits until slice23 is final, when it is masked by ~slice23.
    state.slice79 = state.slice61 ^ state.slice31;
    // slice121 is completed as slice59 ^ slice117 ^ (slice46 | (slice96 ^ (slice38 & ~(slice164 ^
    // (slice62 | slice121))))). This value itself gates the slice43 group near the end.
    state.slice121 = state.slice62 | state.slice121;
    state.slice121 = state.slice164 ^ state.slice121;
    state.slice121 = state.slice38 & ~state.slice121;
    state.slice121 = state.slice96 ^ state.slice121;
    state.slice121 = state.slice46 | state.slice121;
    state.slice121 = state.slice117 ^ state.slice121;
    state.slice121 = state.slice121 ^ state.slice59;
    // slice52, with slice28, slice36 and slice44, then drives a group whose terms are masked by
    // slice6 and slice60 and folded into slice3, slice5, slice23 and slice17.
    state.slice118 = state.slice118 | state.slice59;
    state.slice118 = state.slice75 ^ state.slice118;
    state.slice52 = state.slice118 ^ state.slice52;
    // slice118 = slice52 ^ (slice36 & ~(slice28 | slice52)) is consumed by slice102 before it is
    // rebuilt. slice52 & ~(slice52 & ~slice28) reduces to slice52 & slice28.
    state.slice118 = state.slice28 | state.slice52;
    state.slice118 = state.slice36 & ~state.slice118;
    state.slice118 = state.slice52 ^ state.slice118;
    state.slice75 = state.slice52 & ~state.slice28;
    state.slice117 = state.slice52 & ~state.slice75;
    state.slice96 = state.slice44 | state.slice117;
    state.slice164 = state.slice36 & state.slice75;
    state.slice164 = state.slice75 ^ state.slice164;
    // slice152 = slice6 & (slice123 ^ ((slice75 ^ slice152) & ~slice44)), then XORed with slice129
    // ^ slice75 and masked by ~slice60. slice123 and slice129 are read before this group reuses
    // those names.
    state.slice152 = state.slice75 ^ state.slice152;
    state.slice152 = state.slice152 & ~state.slice44;
    state.slice152 = state.slice123 ^ state.slice152;
    state.slice152 = state.slice6 & state.slice152;
    state.slice159 = state.slice36 & state.slice75;
    state.slice129 = state.slice75 ^ state.slice129;
    state.slice152 = state.slice129 ^ state.slice152;
    state.slice152 = state.slice152 & ~state.slice60;
    state.slice129 = state.slice36 & ~state.slice52;
    // slice102 = slice60 | (slice118 ^ (slice6 & (slice52 ^ ((slice52 ^ slice102) & ~slice44))))
    // stays pending until slice112 is XORed in.
    state.slice102 = state.slice52 ^ state.slice102;
    state.slice102 = state.slice102 & ~state.slice44;
    state.slice102 = state.slice52 ^ state.slice102;
    state.slice102 = state.slice6 & state.slice102;
    state.slice102 = state.slice118 ^ state.slice102;
    state.slice102 = state.slice60 | state.slice102;
    // slice118 becomes slice60 | (slice112 ^ (slice6 & (slice164 ^ (slice52 & ~slice44)))), where
    // slice164 is slice75 & ~slice36. It reads slice112 before slice112 becomes slice28 &
    // ~slice52.
    state.slice118 = state.slice52 & ~state.slice44;
    state.slice118 = state.slice164 ^ state.slice118;
    state.slice118 = state.slice6 & state.slice118;
    state.slice118 = state.slice112 ^ state.slice118;
    state.slice118 = state.slice60 | state.slice118;
    // slice112 = slice28 & ~slice52 feeds slice120, slice159 and slice92 before becoming slice6 &
    // ~((slice28 ^ (slice36 & slice112)) & slice44).
    state.slice112 = state.slice28 & ~state.slice52;
    state.slice120 = state.slice36 & ~state.slice112;
    state.slice120 = state.slice52 ^ state.slice120;
    state.slice120 = state.slice44 | state.slice120;
    state.slice120 = state.slice159 ^ state.slice120;
    state.slice120 = state.slice6 & state.slice120;
    state.slice159 = state.slice36 & ~state.slice112;
    state.slice159 = state.slice159 & ~state.slice44;
    state.slice92 = state.slice112 & ~state.slice44;
    state.slice112 = state.slice36 & state.slice112;
    state.slice112 = state.slice28 ^ state.slice112;
    state.slice112 = state.slice112 & state.slice44;
    state.slice112 = state.slice6 & ~state.slice112;
    // slice81 = slice28 & slice52 first feeds slice135 = slice6 & ~(slice164 ^ ((slice52 ^
    // (slice36 & slice81)) & ~slice44)). It then becomes slice6 & (slice123 ^ ((slice81 ^ slice36)
    // & slice44)), reading slice123 just before it is replaced.
    state.slice81 = state.slice28 & state.slice52;
    state.slice135 = state.slice36 & state.slice81;
    state.slice135 = state.slice52 ^ state.slice135;
    state.slice135 = state.slice135 & ~state.slice44;
    state.slice135 = state.slice164 ^ state.slice135;
    state.slice135 = state.slice6 & ~state.slice135;
    state.slice81 = state.slice81 ^ state.slice36;
    state.slice81 = state.slice81 & state.slice44;
    state.slice81 = state.slice123 ^ state.slice81;
    state.slice81 = state.slice6 & state.slice81;
    // slice96 ends as (slice117 ^ (slice36 & ~(slice28 ^ slice52))) ^ (slice44 | slice117), with
    // slice117 = slice52 & slice28, and slice81 absorbs it.
    state.slice123 = state.slice28 ^ state.slice52;
    state.slice164 = state.slice36 & ~state.slice123;
    state.slice164 = state.slice117 ^ state.slice164;
    state.slice96 = state.slice164 ^ state.slice96;
    state.slice81 = state.slice96 ^ state.slice81;
    // slice3 absorbs slice102 ^ slice112 ^ slice123 ^ slice36 ^ slice44. slice3 then masks
    // slice106 (slice33 | slice41) and forms slice102 = slice3 & slice33.
    state.slice96 = state.slice123 ^ state.slice36;
    state.slice164 = state.slice96 ^ state.slice44;
    state.slice112 = state.slice164 ^ state.slice112;
    state.slice102 = state.slice112 ^ state.slice102;
    state.slice3 = state.slice102 ^ state.slice3;
    state.slice106 = state.slice106 & ~state.slice3;
    state.slice102 = state.slice3 & state.slice33;
    // slice5 absorbs slice118 ^ slice135 ^ slice159 ^ slice129 ^ slice123. The names are then
    // reused for products of slice5 and slice51: slice159 and slice129 become slice5 & ~slice51,
    // and slice164 becomes slice51 & ~slice5.
    state.slice129 = state.slice123 ^ state.slice129;
    state.slice159 = state.slice129 ^ state.slice159;
    state.slice135 = state.slice159 ^ state.slice135;
    state.slice118 = state.slice135 ^ state.slice118;
    state.slice5 = state.slice118 ^ state.slice5;
    state.slice118 = state.slice5 ^ state.slice51;
    state.slice135 = state.slice5 | state.slice51;
    state.slice159 = state.slice135 & ~state.slice51;
    state.slice129 = state.slice5 & ~state.slice51;
    state.slice112 = state.slice51 & state.slice5;
    state.slice164 = state.slice51 & ~state.slice112;
    // slice23 absorbs slice81 ^ (slice60 | (slice92 ^ (slice6 & slice92))), where slice92 ^
    // (slice6 & slice92) equals slice92 & ~slice6.
    state.slice117 = state.slice36 & state.slice123;
    state.slice117 = state.slice75 ^ state.slice117;
    state.slice92 = state.slice117 ^ state.slice92;
    state.slice117 = state.slice6 & state.slice92;
    state.slice117 = state.slice92 ^ state.slice117;
    state.slice117 = state.slice60 | state.slice117;
    state.slice117 = state.slice81 ^ state.slice117;
    state.slice23 = state.slice117 ^ state.slice23;
    state.slice79 = state.slice79 & ~state.slice23;
    // slice123 ^ (slice36 & ~slice123) is slice123 | slice36. It is ORed with slice44, XORed with
    // slice96 = slice123 ^ slice36, then with slice120 and slice152, and slice17 absorbs the
    // total.
    state.slice117 = state.slice36 & ~state.slice123;
    state.slice117 = state.slice123 ^ state.slice117;
    state.slice117 = state.slice44 | state.slice117;
    state.slice117 = state.slice96 ^ state.slice117;
    state.slice120 = state.slice117 ^ state.slice120;
    state.slice152 = state.slice120 ^ state.slice152;
    state.slice17 = state.slice152 ^ state.slice17;
    // slice4 absorbs slice125 ^ slice82 ^ (slice37 & ~slice127) and then joins slice26, slice42,
    // slice58 and slice12 in a long group.
    state.slice127 = state.slice37 & ~state.slice127;
    state.slice127 = state.slice82 ^ state.slice127;
    state.slice125 = state.slice127 ^ state.slice125;
    state.slice4 = state.slice125 ^ state.slice4;
    // slice149 = slice12 & ~(slice153 ^ (slice4 | slice149)) reads slice153 in its entry form
    // before it becomes slice26 & slice4. So slice125 = slice4 & ~slice153 equals slice4 &
    // ~slice26.
    state.slice149 = state.slice4 | state.slice149;
    state.slice149 = state.slice153 ^ state.slice149;
    state.slice149 = state.slice12 & ~state.slice149;
    state.slice153 = state.slice26 & state.slice4;
    state.slice125 = state.slice4 & ~state.slice153;
    // slice127, slice82 and slice152 are kept for the slice34 stage. slice73 and slice99, held
    // since the start as slice42 | slice26 and slice26 & ~slice42, are folded in here.
    state.slice127 = state.slice42 | state.slice125;
    state.slice127 = state.slice153 ^ state.slice127;
    state.slice82 = state.slice58 | state.slice127;
    state.slice152 = state.slice58 | state.slice125;
    state.slice73 = state.slice125 ^ state.slice73;
    state.slice125 = state.slice125 ^ state.slice42;
    state.slice120 = state.slice42 | state.slice153;
    state.slice120 = state.slice4 ^ state.slice120;
    // slice99 ends as (slice4 ^ (slice42 | slice153)) ^ (slice58 | (slice153 ^ slice99)). slice120
    // is then slice58 | ((slice42 | slice153) ^ slice153), which equals slice58 | (slice42 &
    // ~slice153).
    state.slice99 = state.slice153 ^ state.slice99;
    state.slice99 = state.slice58 | state.slice99;
    state.slice99 = state.slice120 ^ state.slice99;
    state.slice120 = state.slice42 | state.slice153;
    state.slice120 = state.slice153 ^ state.slice120;
    state.slice120 = state.slice58 | state.slice120;
    state.slice117 = state.slice42 | state.slice153;
    // slice96 becomes (slice146 ^ (slice4 | slice103)) ^ (slice12 & ~(slice158 ^ (slice101 &
    // slice4))). slice101, slice158 and slice146 are read in their entry forms before being
    // reused.
    state.slice96 = state.slice101 & state.slice4;
    state.slice96 = state.slice158 ^ state.slice96;
    state.slice96 = state.slice12 & ~state.slice96;
    state.slice123 = state.slice4 & ~state.slice42;
    state.slice81 = state.slice58 | state.slice123;
    state.slice81 = state.slice125 ^ state.slice81;
    // slice149 and slice158 are completed from the entry values of slice137 and slice116. Those
    // names are then reused as slice26 ^ slice4 and slice26 & ~slice4.
    state.slice101 = state.slice101 & ~state.slice4;
    state.slice101 = state.slice137 ^ state.slice101;
    state.slice149 = state.slice101 ^ state.slice149;
    state.slice158 = state.slice4 | state.slice158;
    state.slice158 = state.slice116 ^ state.slice158;
    state.slice116 = state.slice26 & ~state.slice4;
    state.slice103 = state.slice4 | state.slice103;
    state.slice103 = state.slice146 ^ state.slice103;
    state.slice96 = state.slice103 ^ state.slice96;
    // The last read of slice137's entry value is here. After it holds slice26 ^ slice4, slice72
    // absorbs (slice42 | slice137) ^ (slice26 & ~slice4).
    state.slice134 = state.slice134 & state.slice4;
    state.slice134 = state.slice137 ^ state.slice134;
    state.slice137 = state.slice26 ^ state.slice4;
    state.slice117 = state.slice137 ^ state.slice117;
    state.slice117 = state.slice117 & ~state.slice58;
    state.slice103 = state.slice137 & ~state.slice42;
    state.slice101 = state.slice42 | state.slice137;
    state.slice101 = state.slice116 ^ state.slice101;
    state.slice72 = state.slice101 ^ state.slice72;
    state.slice101 = state.slice137 & ~state.slice42;
    state.slice101 = state.slice26 ^ state.slice101;
    // slice98 is split by slice58 two ways: slice63 absorbs slice149 ^ (slice58 & ~slice98), and
    // slice53 absorbs slice149 ^ (slice98 & ~slice58). A bit with slice98 = 1 and slice58 = 0
    // flips slice53's term but not slice63's.
    state.slice98 = state.slice98 & ~state.slice4;
    state.slice98 = state.slice146 ^ state.slice98;
    state.slice98 = state.slice12 & state.slice98;
    state.slice98 = state.slice158 ^ state.slice98;
    state.slice158 = state.slice58 & ~state.slice98;
    state.slice158 = state.slice149 ^ state.slice158;
    state.slice63 = state.slice158 ^ state.slice63;
    state.slice98 = state.slice98 & ~state.slice58;
    state.slice98 = state.slice149 ^ state.slice98;
    state.slice53 = state.slice98 ^ state.slice53;
    // slice29 ^ (slice53 | slice29) is slice53 & ~slice29. slice53 = 1 with slice29 = 0 gives 0 ^
    // 1 = 1, and slice29 = 1 gives 1 ^ 1 = 0.
    state.slice98 = state.slice53 | state.slice29;
    state.slice149 = state.slice53 | state.slice29;
    state.slice158 = state.slice53 | state.slice29;
    state.slice158 = state.slice29 ^ state.slice158;
    state.slice146 = state.slice29 ^ state.slice53;
    // slice100 is split by slice58 the same way as slice98. slice35 absorbs slice96 ^ (slice58 |
    // slice100) and slice49 absorbs slice96 ^ (slice100 & slice58). The steps in between write
    // neither slice100 nor slice96, so both folds see the same inputs.
    state.slice100 = state.slice100 & ~state.slice4;
    state.slice100 = state.slice162 ^ state.slice100;
    state.slice100 = state.slice12 & state.slice100;
    state.slice100 = state.slice134 ^ state.slice100;
    state.slice134 = state.slice58 | state.slice100;
    state.slice134 = state.slice96 ^ state.slice134;
    state.slice35 = state.slice134 ^ state.slice35;
    // slice35, slice3 and slice11 give a set of products. slice162 = slice3 & ~(slice3 & ~slice35)
    // equals slice3 & slice35, the same as slice116. slice92 = slice3 | (slice35 & ~slice3) is
    // slice3 | slice35.
    state.slice134 = state.slice3 & ~state.slice35;
    state.slice162 = state.slice3 & ~state.slice134;
    state.slice116 = state.slice35 & state.slice3;
    state.slice125 = state.slice35 & ~state.slice3;
    state.slice92 = state.slice3 | state.slice125;
    state.slice75 = state.slice125 & state.slice11;
    state.slice108 = state.slice125 & state.slice11;
    state.slice91 = state.slice35 ^ state.slice3;
    state.slice163 = state.slice35 | state.slice3;
    state.slice87 = state.slice11 & ~state.slice163;
    state.slice126 = state.slice11 & ~state.slice163;
    state.slice161 = state.slice163 & state.slice11;
    state.slice100 = state.slice100 & state.slice58;
    state.slice100 = state.slice96 ^ state.slice100;
    state.slice49 = state.slice100 ^ state.slice49;
    // slice100 = slice4 & ~slice26 seeds slice96, slice155 and slice82. In slice155, x ^ (x &
    // ~slice42) leaves x & slice42.
    state.slice100 = state.slice4 & ~state.slice42;
    state.slice100 = state.slice137 ^ state.slice100;
    state.slice120 = state.slice100 ^ state.slice120;
    state.slice100 = state.slice4 & ~state.slice26;
    state.slice96 = state.slice100 & ~state.slice42;
    state.slice96 = state.slice153 ^ state.slice96;
    state.slice155 = state.slice100 & ~state.slice42;
    state.slice155 = state.slice100 ^ state.slice155;
    state.slice117 = state.slice155 ^ state.slice117;
    // slice100 is rebuilt as (slice4 | slice26) ^ ((slice153 ^ (slice4 & ~slice42)) & ~slice58).
    // It reads slice153 = slice26 & slice4 before slice153 becomes slice4 | slice26.
    state.slice100 = state.slice100 & ~state.slice42;
    state.slice100 = state.slice137 ^ state.slice100;
    state.slice82 = state.slice100 ^ state.slice82;
    state.slice100 = state.slice4 & ~state.slice42;
    state.slice100 = state.slice153 ^ state.slice100;
    state.slice100 = state.slice100 & ~state.slice58;
    state.slice153 = state.slice4 | state.slice26;
    state.slice100 = state.slice153 ^ state.slice100;
    // With slice153 = slice4 | slice26, slice153 ^ (slice153 & ~slice42) is slice153 & slice42,
    // and slice153 ^ (slice42 | slice153) is slice42 & ~slice153. These feed values that wait for
    // slice34.
    state.slice137 = state.slice153 & ~state.slice42;
    state.slice137 = state.slice153 ^ state.slice137;
    state.slice137 = state.slice58 & state.slice137;
    state.slice137 = state.slice123 ^ state.slice137;
    state.slice123 = state.slice42 | state.slice153;
    state.slice123 = state.slice153 ^ state.slice123;
    state.slice155 = state.slice58 | state.slice123;
    state.slice155 = state.slice127 ^ state.slice155;
    state.slice152 = state.slice123 ^ state.slice152;
    state.slice127 = state.slice123 & state.slice58;
    // slice153 & ~slice4 equals slice26 & ~slice4, and slice85 absorbs it. slice103 ends as
    // slice73 ^ (slice58 | (slice153 ^ slice103)) and also waits for slice34.
    state.slice132 = state.slice153 & ~state.slice4;
    state.slice85 = state.slice132 ^ state.slice85;
    state.slice127 = state.slice132 ^ state.slice127;
    state.slice132 = state.slice58 | state.slice132;
    state.slice132 = state.slice123 ^ state.slice132;
    state.slice103 = state.slice153 ^ state.slice103;
    state.slice103 = state.slice58 | state.slice103;
    state.slice103 = state.slice73 ^ state.slice103;
    // slice2 absorbs slice74 ^ slice88 ^ (slice37 & ~slice93), where slice74 still holds the
    // slice37 pair ORed with slice61's entry value.
    state.slice93 = state.slice37 & ~state.slice93;
    state.slice93 = state.slice88 ^ state.slice93;
    state.slice74 = state.slice93 ^ state.slice74;
    state.slice2 = state.slice74 ^ state.slice2;
    // slice2 ^ (slice26 & ~slice2) is slice2 | slice26. slice73 = slice2 & ~slice24 serves
    // slice153 and slice122 before becoming slice2 & ~slice10.
    state.slice74 = state.slice26 & ~state.slice2;
    state.slice74 = state.slice2 ^ state.slice74;
    state.slice93 = state.slice2 & ~state.slice40;
    state.slice88 = state.slice2 ^ state.slice40;
    state.slice73 = state.slice2 & ~state.slice24;
    state.slice153 = state.slice73 & ~state.slice40;
    state.slice122 = state.slice73 ^ state.slice122;
    state.slice122 = state.slice32 & ~state.slice122;
    state.slice73 = state.slice2 & ~state.slice10;
    // slice138 = slice24 & slice2 seeds slice89, slice153, slice123, slice150 and slice107.
    // slice123 ends as (slice40 | slice2) ^ slice138 ^ slice32.
    state.slice123 = state.slice40 | state.slice2;
    state.slice138 = state.slice24 & state.slice2;
    state.slice89 = state.slice138 & ~state.slice40;
    state.slice153 = state.slice138 ^ state.slice153;
    state.slice153 = state.slice32 | state.slice153;
    state.slice123 = state.slice138 ^ state.slice123;
    state.slice123 = state.slice123 ^ state.slice32;
    // slice2 & ~(slice24 & slice2) equals slice2 & ~slice24. slice40 | that is split by slice32
    // into slice110 (masked) and slice111 (ORed).
    state.slice150 = state.slice2 & ~state.slice138;
    state.slice111 = state.slice40 | state.slice150;
    state.slice110 = state.slice111 & ~state.slice32;
    state.slice111 = state.slice111 | state.slice32;
    state.slice93 = state.slice150 ^ state.slice93;
    state.slice107 = state.slice138 & ~state.slice32;
    state.slice78 = state.slice2 & ~state.slice32;
    // slice115 and slice131 start from the same slice24 & ~slice2 & ~slice40. slice95 absorbs
    // slice24 & ~slice2 and is masked by ~slice32.
    state.slice114 = state.slice24 & ~state.slice2;
    state.slice115 = state.slice114 & ~state.slice40;
    state.slice131 = state.slice114 & ~state.slice40;
    state.slice131 = state.slice2 ^ state.slice131;
    state.slice131 = state.slice32 & state.slice131;
    state.slice131 = state.slice150 ^ state.slice131;
    state.slice95 = state.slice114 ^ state.slice95;
    state.slice95 = state.slice95 & ~state.slice32;
    // slice114 = slice24 | slice2 is used three times before becoming slice40 | slice24 | slice2,
    // which finishes slice122 and slice107 and is then ORed with slice32.
    state.slice114 = state.slice24 | state.slice2;
    state.slice115 = state.slice114 ^ state.slice115;
    state.slice78 = state.slice115 ^ state.slice78;
    state.slice115 = state.slice40 | state.slice114;
    state.slice115 = state.slice138 ^ state.slice115;
    state.slice115 = state.slice115 | state.slice32;
    state.slice115 = state.slice114 ^ state.slice115;
    state.slice114 = state.slice40 | state.slice114;
    state.slice122 = state.slice114 ^ state.slice122;
    state.slice107 = state.slice114 ^ state.slice107;
    state.slice114 = state.slice114 | state.slice32;
    // slice88 is first slice2 ^ slice40 for slice69, then slice24 ^ slice2. slice70 = slice145 ^
    // (slice40 | slice88 | slice32), with slice145 = slice2 ^ (slice40 | slice88).
    state.slice138 = state.slice2 & ~state.slice40;
    state.slice69 = state.slice138 & ~state.slice32;
    state.slice69 = state.slice88 ^ state.slice69;
    state.slice88 = state.slice24 ^ state.slice2;
    state.slice70 = state.slice40 | state.slice88;
    state.slice70 = state.slice70 | state.slice32;
    state.slice145 = state.slice40 | state.slice88;
    state.slice145 = state.slice2 ^ state.slice145;
    state.slice70 = state.slice145 ^ state.slice70;
    // slice13 (still slice24 & ~slice40) absorbs slice88 and goes into slice114, then is rebuilt.
    // slice88 ends as slice24 ^ slice2 ^ slice40, and slice110 absorbs it.
    state.slice13 = state.slice88 ^ state.slice13;
    state.slice114 = state.slice13 ^ state.slice114;
    state.slice13 = state.slice88 & ~state.slice40;
    state.slice13 = state.slice32 & state.slice13;
    state.slice13 = state.slice138 ^ state.slice13;
    state.slice67 = state.slice88 ^ state.slice67;
    state.slice95 = state.slice67 ^ state.slice95;
    state.slice89 = state.slice88 ^ state.slice89;
    state.slice153 = state.slice89 ^ state.slice153;
    state.slice88 = state.slice88 ^ state.slice40;
    state.slice110 = state.slice88 ^ state.slice110;
    // slice34 absorbs slice18 ^ (slice59 & slice130), after slice130 becomes slice140 ^ ((slice133
    // ^ (slice113 & ~slice37)) & ~slice130). slice130 is overwritten only after every earlier read
    // of its entry value.
    state.slice113 = state.slice113 & ~state.slice37;
    state.slice113 = state.slice133 ^ state.slice113;
    state.slice130 = state.slice113 & ~state.slice130;
    state.slice130 = state.slice140 ^ state.slice130;
    state.slice140 = state.slice59 & state.slice130;
    state.slice140 = state.slice18 ^ state.slice140;
    state.slice34 = state.slice140 ^ state.slice34;
    // slice34 finishes values left by the slice4 group. slice103 becomes slice85 ^ (slice34 |
    // slice103), and slice47 absorbs slice103 ^ (slice50 & ~(slice81 ^ (slice152 & ~slice34))).
    state.slice103 = state.slice34 | state.slice103;
    state.slice103 = state.slice85 ^ state.slice103;
    state.slice132 = state.slice132 & ~state.slice34;
    state.slice132 = state.slice127 ^ state.slice132;
    state.slice132 = state.slice50 & ~state.slice132;
    // slice133 = (slice34 | slice2) & ~slice2 is slice34 & ~slice2. slice88, slice89 and slice133
    // all read slice26 & ~slice133 before slice133 is rebuilt with ~slice10.
    state.slice127 = state.slice26 & state.slice34;
    state.slice85 = state.slice127 & ~state.slice10;
    state.slice140 = state.slice34 | state.slice2;
    state.slice113 = state.slice140 | state.slice10;
    state.slice133 = state.slice140 & ~state.slice2;
    state.slice88 = state.slice26 & ~state.slice133;
    state.slice89 = state.slice26 & ~state.slice133;
    state.slice133 = state.slice26 & ~state.slice133;
    state.slice133 = state.slice2 ^ state.slice133;
    state.slice133 = state.slice133 & ~state.slice10;
    state.slice67 = state.slice26 & ~state.slice140;
    state.slice67 = state.slice10 | state.slice67;
    // slice2 & ~(slice2 & slice34) is slice2 & ~slice34. slice71 = slice138 ^ (slice26 &
    // slice138), i.e. slice2 & slice34 & ~slice26, and slice113 absorbs it.
    state.slice138 = state.slice2 & state.slice34;
    state.slice89 = state.slice138 ^ state.slice89;
    state.slice145 = state.slice89 & ~state.slice10;
    state.slice157 = state.slice2 & ~state.slice138;
    state.slice71 = state.slice26 & state.slice138;
    state.slice71 = state.slice138 ^ state.slice71;
    state.slice113 = state.slice71 ^ state.slice113;
    state.slice152 = state.slice152 & ~state.slice34;
    state.slice152 = state.slice81 ^ state.slice152;
    state.slice152 = state.slice50 & ~state.slice152;
    state.slice152 = state.slice103 ^ state.slice152;
    state.slice47 = state.slice152 ^ state.slice47;
    // slice152 is reused as slice47 & slice65 for the slice39 stage. slice101 reads slice137
    // before slice137 becomes slice34 & ~slice2.
    state.slice152 = state.slice47 & state.slice65;
    state.slice101 = state.slice101 & ~state.slice34;
    state.slice101 = state.slice137 ^ state.slice101;
    state.slice101 = state.slice50 & ~state.slice101;
    // slice26 & slice137 is used twice: in slice103, which feeds slice85 and is then masked by
    // slice86, and in slice113 = slice86 & ~(slice74 ^ ((slice140 ^ slice26 & slice137) |
    // slice10)).
    state.slice137 = state.slice34 & ~state.slice2;
    state.slice103 = state.slice26 & state.slice137;
    state.slice103 = state.slice138 ^ state.slice103;
    state.slice85 = state.slice103 ^ state.slice85;
    state.slice85 = state.slice86 & state.slice85;
    state.slice85 = state.slice113 ^ state.slice85;
    state.slice85 = state.slice85 & ~state.slice105;
    state.slice103 = state.slice86 & state.slice103;
    state.slice113 = state.slice26 & state.slice137;
    state.slice113 = state.slice140 ^ state.slice113;
    state.slice113 = state.slice113 | state.slice10;
    state.slice113 = state.slice74 ^ state.slice113;
    state.slice113 = state.slice86 & ~state.slice113;
    // slice21 absorbs slice101 ^ slice120 ^ (slice34 | slice96). slice96 and slice101 then both
    // become slice29 & ~(slice5 ^ slice21), and slice21 & ~slice5 ^ slice5 is slice5 | slice21.
    state.slice96 = state.slice34 | state.slice96;
    state.slice96 = state.slice120 ^ state.slice96;
    state.slice101 = state.slice96 ^ state.slice101;
    state.slice21 = state.slice101 ^ state.slice21;
    state.slice101 = state.slice5 ^ state.slice21;
    state.slice96 = state.slice29 & ~state.slice101;
    state.slice101 = state.slice29 & ~state.slice101;
    state.slice120 = state.slice21 & ~state.slice5;
    state.slice120 = state.slice5 ^ state.slice120;
    // slice26 & ~slice34 is taken twice: XORed with slice138 into slice145, and XORed with slice2,
    // masked by ~slice10, then XORed with slice89 and masked by slice86.
    state.slice74 = state.slice26 & ~state.slice34;
    state.slice74 = state.slice138 ^ state.slice74;
    state.slice145 = state.slice74 ^ state.slice145;
    state.slice145 = state.slice86 & ~state.slice145;
    state.slice74 = state.slice26 & ~state.slice34;
    state.slice74 = state.slice2 ^ state.slice74;
    state.slice74 = state.slice74 & ~state.slice10;
    state.slice74 = state.slice89 ^ state.slice74;
    state.slice74 = state.slice86 & state.slice74;
    // slice89 = slice2 & ~slice34 seeds slice138 and slice140. slice127 = slice26 & slice34 is
    // read once more, in slice81, before it becomes slice140 & ~slice10.
    state.slice89 = state.slice2 & ~state.slice34;
    state.slice138 = state.slice26 & state.slice89;
    state.slice138 = state.slice34 ^ state.slice138;
    state.slice138 = state.slice138 | state.slice10;
    state.slice140 = state.slice89 ^ state.slice26;
    state.slice81 = state.slice10 & state.slice140;
    state.slice81 = state.slice127 ^ state.slice81;
    state.slice81 = state.slice86 & state.slice81;
    state.slice127 = state.slice140 & ~state.slice10;
    // slice73 absorbs slice140 and joins slice74, which is masked by ~slice105. slice138 reads
    // slice89 before slice89 becomes slice34 ^ slice2.
    state.slice73 = state.slice140 ^ state.slice73;
    state.slice74 = state.slice73 ^ state.slice74;
    state.slice74 = state.slice74 & ~state.slice105;
    state.slice89 = state.slice26 & state.slice89;
    state.slice138 = state.slice89 ^ state.slice138;
    state.slice138 = state.slice86 & state.slice138;
    // slice34 ^ slice2 feeds slice73, slice81 and slice127. slice39 absorbs (slice89 ^ slice10) ^
    // slice145 ^ slice74.
    state.slice89 = state.slice34 ^ state.slice2;
    state.slice73 = state.slice26 & ~state.slice89;
    state.slice73 = state.slice137 ^ state.slice73;
    state.slice73 = state.slice10 & state.slice73;
    state.slice73 = state.slice71 ^ state.slice73;
    state.slice73 = state.slice86 & ~state.slice73;
    state.slice127 = state.slice89 ^ state.slice127;
    state.slice81 = state.slice127 ^ state.slice81;
    state.slice81 = state.slice81 | state.slice105;
    state.slice127 = state.slice89 ^ state.slice10;
    state.slice145 = state.slice127 ^ state.slice145;
    state.slice74 = state.slice145 ^ state.slice74;
    state.slice39 = state.slice74 ^ state.slice39;
    // With slice39 final, the steps through slice142 combine it with slice31, slice47, slice61,
    // slice63, slice23, slice55 and the slice31/slice55 products. Here slice74 is 1 only where
    // slice47 is 0 and at least one of slice39 and slice31 is 1.
    state.slice74 = state.slice39 | state.slice31;
    state.slice74 = state.slice74 & ~state.slice47;
    // slice145 = (slice39 | slice31) ^ slice65 is masked by slice47 into both slice127 and
    // slice145.
    state.slice145 = state.slice31 & ~state.slice39;
    state.slice152 = state.slice145 ^ state.slice152;
    state.slice152 = state.slice63 & ~state.slice152;
    state.slice145 = state.slice39 | state.slice31;
    state.slice145 = state.slice65 ^ state.slice145;
    state.slice127 = state.slice145 & state.slice47;
    state.slice145 = state.slice145 & state.slice47;
    // slice71 = (slice39 | slice31) ^ (slice55 & slice31) gives slice137 = slice47 & ~slice71.
    // slice136 becomes slice31 ^ (slice39 | (slice31 ^ slice55)).
    state.slice71 = state.slice39 | state.slice31;
    state.slice71 = state.slice151 ^ state.slice71;
    state.slice137 = state.slice47 & ~state.slice71;
    state.slice136 = state.slice39 | state.slice136;
    state.slice136 = state.slice31 ^ state.slice136;
    // slice61 ^ (slice61 & ~slice39) is slice61 & slice39. It feeds slice160 (masked by ~slice31)
    // and slice94 (masked by ~slice23).
    state.slice128 = state.slice61 & ~state.slice39;
    state.slice128 = state.slice61 ^ state.slice128;
    state.slice160 = state.slice128 & ~state.slice31;
    state.slice94 = state.slice128 & ~state.slice23;
    // slice61 ^ (slice39 | slice61) is slice39 & ~slice61. It is copied into slice76 and slice68
    // as its product with slice31.
    state.slice68 = state.slice65 & ~state.slice39;
    state.slice68 = state.slice97 ^ state.slice68;
    state.slice145 = state.slice68 ^ state.slice145;
    state.slice145 = state.slice63 & ~state.slice145;
    state.slice68 = state.slice39 | state.slice61;
    state.slice68 = state.slice61 ^ state.slice68;
    state.slice76 = state.slice68 & state.slice31;
    state.slice68 = state.slice68 & state.slice31;
    // slice39 | slice141, with slice141 = slice55 & ~slice31, feeds slice80, slice127 and
    // slice141. slice64 is then rebuilt and masked by slice63.
    state.slice64 = state.slice39 | state.slice141;
    state.slice80 = state.slice47 | state.slice64;
    state.slice80 = state.slice71 ^ state.slice80;
    state.slice152 = state.slice80 ^ state.slice152;
    state.slice127 = state.slice64 ^ state.slice127;
    state.slice127 = state.slice63 & ~state.slice127;
    state.slice141 = state.slice39 | state.slice141;
    state.slice141 = state.slice65 ^ state.slice141;
    state.slice137 = state.slice141 ^ state.slice137;
    state.slice64 = state.slice31 & ~state.slice39;
    state.slice64 = state.slice142 ^ state.slice64;
    state.slice64 = state.slice64 & ~state.slice47;
    state.slice64 = state.slice141 ^ state.slice64;
    state.slice64 = state.slice63 & state.slice64;
    // slice80 = slice55 ^ (slice77 & ~slice39) completes slice74 and then slice145. slice74 again
    // holds slice77 & ~slice39 for slice80's later rebuild.
    state.slice80 = state.slice77 & ~state.slice39;
    state.slice80 = state.slice55 ^ state.slice80;
    state.slice74 = state.slice80 ^ state.slice74;
    state.slice145 = state.slice74 ^ state.slice145;
    state.slice74 = state.slice77 & ~state.slice39;
    // slice71 becomes slice23 | (slice31 & ~(slice39 | slice61)). slice56 = slice47 & ~(slice151 ^
    // (slice39 | slice97)) joins slice124 and then slice64.
    state.slice71 = state.slice39 | state.slice61;
    state.slice71 = state.slice31 & ~state.slice71;
    state.slice71 = state.slice23 | state.slice71;
    state.slice124 = state.slice39 | state.slice65;
    state.slice56 = state.slice39 | state.slice97;
    state.slice56 = state.slice151 ^ state.slice56;
    state.slice56 = state.slice47 & ~state.slice56;
    state.slice56 = state.slice124 ^ state.slice56;
    state.slice64 = state.slice56 ^ state.slice64;
    // (slice39 | slice97) ^ slice97 is slice39 & ~slice97. It completes slice65 = slice63 &
    // (slice56 ^ (slice47 & (slice65 ^ slice39))) and, through slice124, slice127.
    state.slice65 = state.slice65 ^ state.slice39;
    state.slice65 = state.slice65 & state.slice47;
    state.slice56 = state.slice39 | state.slice97;
    state.slice56 = state.slice97 ^ state.slice56;
    state.slice65 = state.slice56 ^ state.slice65;
    state.slice65 = state.slice63 & state.slice65;
    state.slice124 = state.slice56 & ~state.slice47;
    state.slice124 = state.slice141 ^ state.slice124;
    state.slice127 = state.slice124 ^ state.slice127;
    // slice151 = slice136 ^ (slice47 & ~(slice151 ^ (slice77 & ~slice39))). slice136 is then
    // rebuilt as slice80 ^ (slice47 & ~(slice39 | slice55)), and slice65 absorbs it.
    state.slice77 = state.slice77 & ~state.slice39;
    state.slice77 = state.slice151 ^ state.slice77;
    state.slice151 = state.slice47 & ~state.slice77;
    state.slice151 = state.slice136 ^ state.slice151;
    state.slice136 = state.slice39 | state.slice55;
    state.slice136 = state.slice47 & ~state.slice136;
    state.slice136 = state.slice80 ^ state.slice136;
    state.slice65 = state.slice136 ^ state.slice65;
    // slice80 ends as slice151 ^ (slice63 & ~(slice74 ^ (slice47 & ~slice39))), and slice160 =
    // slice23 | ((slice61 ^ slice39) ^ slice160).
    state.slice136 = state.slice39 | state.slice61;
    state.slice80 = state.slice47 & ~state.slice39;
    state.slice80 = state.slice74 ^ state.slice80;
    state.slice80 = state.slice63 & ~state.slice80;
    state.slice80 = state.slice151 ^ state.slice80;
    state.slice151 = state.slice61 ^ state.slice39;
    state.slice160 = state.slice151 ^ state.slice160;
    state.slice160 = state.slice23 | state.slice160;
    // slice97 reads slice137 before slice137 is rebuilt. slice142 is read in its slice55 &
    // ~slice31 form in that rebuild before being narrowed by ~slice39.
    state.slice97 = state.slice97 ^ state.slice39;
    state.slice97 = state.slice97 & state.slice47;
    state.slice97 = state.slice56 ^ state.slice97;
    state.slice97 = state.slice63 & ~state.slice97;
    state.slice97 = state.slice137 ^ state.slice97;
    state.slice137 = state.slice142 ^ state.slice39;
    state.slice137 = state.slice47 & ~state.slice137;
    state.slice137 = state.slice77 ^ state.slice137;
    state.slice137 = state.slice63 & state.slice137;
    state.slice142 = state.slice142 & ~state.slice39;
    state.slice142 = state.slice31 ^ state.slice142;
    state.slice142 = state.slice47 & ~state.slice142;
    state.slice137 = state.slice142 ^ state.slice137;
    // slice142 ends as slice23 | (slice151 ^ (slice31 | (slice61 & ~slice39))), with slice151 =
    // slice61 ^ slice39.
    state.slice142 = state.slice61 & ~state.slice39;
    state.slice142 = state.slice31 | state.slice142;
    state.slice142 = state.slice151 ^ state.slice142;
    state.slice142 = state.slice23 | state.slice142;
    // slice43 absorbs slice81 ^ slice138 ^ slice67, where slice67 has picked up slice88 ^ slice89
    // and then slice10 & slice89. slice113 absorbs the first slice67 before it is replaced.
    state.slice88 = state.slice89 ^ state.slice88;
    state.slice67 = state.slice88 ^ state.slice67;
    state.slice113 = state.slice67 ^ state.slice113;
    state.slice67 = state.slice10 & state.slice89;
    state.slice67 = state.slice140 ^ state.slice67;
    state.slice138 = state.slice67 ^ state.slice138;
    state.slice81 = state.slice138 ^ state.slice81;
    state.slice43 = state.slice81 ^ state.slice43;
    // slice135 is slice5 | slice51 here. In this group slice121 selects between terms, and slice35
    // and slice27 mask the combined results.
    state.slice81 = state.slice135 & ~state.slice43;
    state.slice138 = state.slice135 & ~state.slice43;
    state.slice138 = state.slice159 ^ state.slice138;
    state.slice67 = state.slice121 & state.slice138;
    state.slice140 = state.slice112 & ~state.slice43;
    state.slice140 = state.slice121 & state.slice140;
    state.slice88 = state.slice129 & ~state.slice43;
    state.slice88 = state.slice164 ^ state.slice88;
    state.slice88 = state.slice35 & ~state.slice88;
    // slice5 & ~slice43 starts both slice74 and slice124. slice74 ends masked by slice35 after
    // mixing slice159, slice121 and slice135.
    state.slice77 = state.slice43 | state.slice5;
    state.slice77 = state.slice51 ^ state.slice77;
    state.slice77 = state.slice121 & state.slice77;
    state.slice56 = state.slice5 & ~state.slice43;
    state.slice56 = state.slice51 ^ state.slice56;
    state.slice74 = state.slice5 & ~state.slice43;
    state.slice74 = state.slice135 ^ state.slice74;
    state.slice74 = state.slice121 & state.slice74;
    state.slice124 = state.slice5 & ~state.slice43;
    state.slice124 = state.slice159 ^ state.slice124;
    state.slice74 = state.slice124 ^ state.slice74;
    state.slice74 = state.slice35 & ~state.slice74;
    // slice124 = slice43 | (slice51 & slice5) gives slice141 = slice121 & ~slice124. slice140
    // becomes (slice129 ^ slice43) ^ (slice121 & slice112 & ~slice43).
    state.slice124 = state.slice43 | state.slice112;
    state.slice141 = state.slice121 & ~state.slice124;
    state.slice104 = state.slice129 ^ state.slice43;
    state.slice140 = state.slice104 ^ state.slice140;
    // slice139 combines slice56 ^ ((slice5 ^ (slice135 & ~slice43)) | slice121) with slice35 &
    // ~(slice81 ^ (slice121 & (slice118 ^ slice43))), where slice118 = slice5 ^ slice51.
    state.slice104 = state.slice135 & ~state.slice43;
    state.slice104 = state.slice5 ^ state.slice104;
    state.slice104 = state.slice104 | state.slice121;
    state.slice104 = state.slice56 ^ state.slice104;
    state.slice139 = state.slice118 ^ state.slice43;
    state.slice139 = state.slice121 & state.slice139;
    state.slice139 = state.slice81 ^ state.slice139;
    state.slice139 = state.slice35 & ~state.slice139;
    state.slice139 = state.slice104 ^ state.slice139;
    state.slice104 = state.slice43 | state.slice118;
    state.slice104 = state.slice121 & state.slice104;
    state.slice104 = state.slice138 ^ state.slice104;
    state.slice88 = state.slice104 ^ state.slice88;
    // slice135 is read one last time before becoming slice27 & ~(slice140 ^ (slice35 & (slice124 ^
    // ((slice112 ^ (slice43 | slice5)) | slice121)))).
    state.slice104 = state.slice5 & ~state.slice43;
    state.slice104 = state.slice118 ^ state.slice104;
    state.slice104 = state.slice121 & ~state.slice104;
    state.slice129 = state.slice129 & ~state.slice43;
    state.slice129 = state.slice135 ^ state.slice129;
    state.slice135 = state.slice43 | state.slice5;
    state.slice135 = state.slice112 ^ state.slice135;
    state.slice135 = state.slice135 | state.slice121;
    state.slice135 = state.slice124 ^ state.slice135;
    state.slice135 = state.slice35 & state.slice135;
    state.slice135 = state.slice140 ^ state.slice135;
    state.slice135 = state.slice27 & ~state.slice135;
    // slice159 is reused as slice164 ^ slice43, with slice164 = slice51 & ~slice5. slice135 ends
    // as slice74 ^ slice56 ^ slice135 ^ slice86 and keeps that value.
    state.slice159 = state.slice43 | state.slice159;
    state.slice159 = state.slice112 ^ state.slice159;
    state.slice67 = state.slice159 ^ state.slice67;
    state.slice159 = state.slice164 ^ state.slice43;
    state.slice140 = state.slice121 & state.slice159;
    state.slice140 = state.slice56 ^ state.slice140;
    state.slice56 = state.slice159 ^ state.slice121;
    state.slice74 = state.slice56 ^ state.slice74;
    state.slice135 = state.slice74 ^ state.slice135;
    state.slice135 = state.slice135 ^ state.slice86;
    // slice5 ^ (slice5 & ~slice43) is slice5 & slice43. slice164 takes it only after the slice46
    // term masked by slice27 has read slice51 & ~slice5.
    state.slice159 = state.slice121 & ~state.slice159;
    state.slice159 = state.slice129 ^ state.slice159;
    state.slice159 = state.slice35 & state.slice159;
    state.slice159 = state.slice164 ^ state.slice159;
    state.slice159 = state.slice27 & ~state.slice159;
    state.slice164 = state.slice5 & ~state.slice43;
    state.slice164 = state.slice5 ^ state.slice164;
    state.slice104 = state.slice164 ^ state.slice104;
    state.slice104 = state.slice35 & ~state.slice104;
    state.slice104 = state.slice67 ^ state.slice104;
    state.slice159 = state.slice104 ^ state.slice159;
    state.slice46 = state.slice159 ^ state.slice46;
    // slice6 absorbs slice139 ^ (slice27 & (slice140 ^ (slice35 & ~(slice77 ^ slice112 ^ (slice43
    // | slice51))))). Every earlier group read slice6 in its entry form, so this update must stay
    // after them.
    state.slice159 = state.slice43 | state.slice51;
    state.slice159 = state.slice112 ^ state.slice159;
    state.slice77 = state.slice159 ^ state.slice77;
    state.slice77 = state.slice35 & ~state.slice77;
    state.slice77 = state.slice140 ^ state.slice77;
    state.slice77 = state.slice77 & state.slice27;
    state.slice77 = state.slice139 ^ state.slice77;
    state.slice6 = state.slice77 ^ state.slice6;
    // slice20 absorbs slice88 ^ (slice27 & (slice141 ^ (slice43 | slice5) ^ (slice35 & slice118 &
    // ~slice43))).
    state.slice77 = state.slice43 | state.slice5;
    state.slice141 = state.slice77 ^ state.slice141;
    state.slice118 = state.slice118 & ~state.slice43;
    state.slice118 = state.slice35 & state.slice118;
    state.slice118 = state.slice141 ^ state.slice118;
    state.slice118 = state.slice27 & state.slice118;
    state.slice118 = state.slice88 ^ state.slice118;
    state.slice20 = state.slice118 ^ state.slice20;
    // slice45 absorbs slice113 ^ (slice105 | (slice103 ^ slice157 ^ (slice26 & slice89))), with
    // slice89 = slice34 ^ slice2 and slice103 in its slice86-masked form.
    state.slice89 = state.slice26 & state.slice89;
    state.slice89 = state.slice157 ^ state.slice89;
    state.slice103 = state.slice89 ^ state.slice103;
    state.slice103 = state.slice105 | state.slice103;
    state.slice103 = state.slice113 ^ state.slice103;
    state.slice45 = state.slice103 ^ state.slice45;
    // slice113 ends as (slice53 | slice45) & ~slice29, and slice89 as slice53 & ~slice45. With
    // slice45 = 0 and slice53 = 1, slice89 is 0 ^ 1 = 1 while slice157 = slice45 & ~slice53 is 0.
    state.slice103 = state.slice45 | state.slice29;
    state.slice113 = state.slice53 | state.slice103;
    state.slice113 = state.slice29 ^ state.slice113;
    state.slice89 = state.slice53 | state.slice45;
    state.slice89 = state.slice45 ^ state.slice89;
    state.slice157 = state.slice45 & ~state.slice53;
  }
}
