/*
 * Holds 390 named int constants whose values run without gaps from 2131034112 (atmo1) to
 * 2131034501 (splash), each exactly one more than the constant declared before it, so every name
 * maps to its own number. Each is a static final int set from a literal, so Java treats it as a
 * compile-time constant. Code that refers to one gets the number copied into its own compiled
 * form, and any of the names can be used as a switch case label.
 */
package rennetec.monkey.flow;

/**
 * Final, so it cannot be subclassed. It declares only static fields, so callers read them as
 * SoundIds.name with no instance. Nothing in the class reads or checks these values itself.
 * Because the compiler copies constant values into the code that uses them, changing a number here
 * takes effect in that code only when it is compiled again. Two constants sharing one value would
 * also make a switch that uses both as case labels fail to compile.
 */
public final class SoundIds {
	/**
	 * The base of the run, at offset 0. Every later value equals 2131034112 plus the constant's
	 * position in declaration order. For example, dk1_bassdrum at position 1 is 2131034113, and
	 * splash at position 389 is 2131034501. Giving any constant a literal that breaks this pattern
	 * would make two names share a number or leave a gap.
	 */
	public static final int atmo1 = 2131034112;
	/**
	 * The eight dk1_ names take 2131034113 through 2131034120. Within this and each later prefix
	 * block, names appear in character-code order, and the values follow that order. crash_1 comes
	 * before crash_2, and hihat_closed (2131034116) comes before hihat_open (2131034117).
	 */
	public static final int dk1_bassdrum = 2131034113;
	public static final int dk1_crash_1 = 2131034114;
	public static final int dk1_crash_2 = 2131034115;
	public static final int dk1_hihat_closed = 2131034116;
	public static final int dk1_hihat_open = 2131034117;
	public static final int dk1_snare = 2131034118;
	public static final int dk1_tom3 = 2131034119;
	public static final int dk1_tom4 = 2131034120;
	/**
	 * The fourteen dk2_ names take 2131034121 through 2131034134. dk2_bassdrum (121) precedes
	 * dk2_bassdrum3 (122) because the shorter name is a prefix of the longer one. bongo_5 and
	 * bongo_6 follow at 125 and 126.
	 */
	public static final int dk2_bassdrum = 2131034121;
	public static final int dk2_bassdrum3 = 2131034122;
	public static final int dk2_bassdrum4 = 2131034123;
	public static final int dk2_bassdrum5 = 2131034124;
	public static final int dk2_bongo_5 = 2131034125;
	public static final int dk2_bongo_6 = 2131034126;
	public static final int dk2_clap = 2131034127;
	public static final int dk2_hat = 2131034128;
	public static final int dk2_hat_open = 2131034129;
	public static final int dk2_snare = 2131034130;
	public static final int dk2_tom1 = 2131034131;
	public static final int dk2_tom2 = 2131034132;
	public static final int dk2_tom3 = 2131034133;
	public static final int dk2_wood = 2131034134;
	/**
	 * The two dk3_ names take 2131034135 and 2131034136, one more than the last dk2_ value,
	 * 2131034134.
	 */
	public static final int dk3_hit1 = 2131034135;
	public static final int dk3_hit2 = 2131034136;
	/**
	 * The three dk4_ names take 2131034137 through 2131034139.
	 */
	public static final int dk4_rattlecrash = 2131034137;
	public static final int dk4_snare1 = 2131034138;
	public static final int dk4_snare2 = 2131034139;
	/**
	 * The six dk5_ names take 2131034140 through 2131034145.
	 */
	public static final int dk5_crash1 = 2131034140;
	public static final int dk5_crash2 = 2131034141;
	public static final int dk5_hat = 2131034142;
	public static final int dk5_snare = 2131034143;
	public static final int dk5_tom1 = 2131034144;
	public static final int dk5_tom2 = 2131034145;
	/**
	 * The nine dk6_ names take 2131034146 through 2131034154. dk6_snare2 (153) comes before
	 * dk6_snare_fill (154) because the digit 2 has a lower character code than the underscore.
	 */
	public static final int dk6_crash1 = 2131034146;
	public static final int dk6_hat1 = 2131034147;
	public static final int dk6_perc1 = 2131034148;
	public static final int dk6_perc2 = 2131034149;
	public static final int dk6_perc3 = 2131034150;
	public static final int dk6_perc4 = 2131034151;
	public static final int dk6_snare = 2131034152;
	public static final int dk6_snare2 = 2131034153;
	public static final int dk6_snare_fill = 2131034154;
	/**
	 * The fifteen fx_ names take 2131034155 through 2131034169. fx_hit (165) precedes fx_hit2
	 * (166) for the same prefix reason as dk2_bassdrum and dk2_bassdrum3.
	 */
	public static final int fx_alien_ouch1 = 2131034155;
	public static final int fx_alien_yeah1 = 2131034156;
	public static final int fx_button = 2131034157;
	public static final int fx_buzz = 2131034158;
	public static final int fx_chew = 2131034159;
	public static final int fx_door_close = 2131034160;
	public static final int fx_door_open = 2131034161;
	public static final int fx_electrocute = 2131034162;
	public static final int fx_explode = 2131034163;
	public static final int fx_fail = 2131034164;
	public static final int fx_hit = 2131034165;
	public static final int fx_hit2 = 2131034166;
	public static final int fx_laser = 2131034167;
	public static final int fx_thunder = 2131034168;
	public static final int fx_whoosh = 2131034169;
	/**
	 * The two score_ names take 2131034170 and 2131034171.
	 */
	public static final int score_bing = 2131034170;
	public static final int score_bing2 = 2131034171;
	/**
	 * The two ship_ names take 2131034172 and 2131034173. This closes the first 62 values, counted
	 * from atmo1, before the song_ blocks begin.
	 */
	public static final int ship_crash1 = 2131034172;
	public static final int ship_crash2 = 2131034173;
	/**
	 * The eighteen song_dance2_ names take 2131034174 through 2131034191. song_dance2_fx3a (174)
	 * comes before song_dance2_fx_1 (175) because 3 sorts before the underscore. So the digit
	 * inside a name does not predict its value.
	 */
	public static final int song_dance2_fx3a = 2131034174;
	public static final int song_dance2_fx_1 = 2131034175;
	public static final int song_dance2_fx_2 = 2131034176;
	public static final int song_dance2_fx_3b = 2131034177;
	public static final int song_dance2_fx_4 = 2131034178;
	public static final int song_dance2_fx_5 = 2131034179;
	public static final int song_dance2_loop1_1 = 2131034180;
	public static final int song_dance2_loop1_2 = 2131034181;
	public static final int song_dance2_loop2_1 = 2131034182;
	public static final int song_dance2_loop2_2 = 2131034183;
	public static final int song_dance2_loop3_1 = 2131034184;
	public static final int song_dance2_loop3_2 = 2131034185;
	public static final int song_dance2_loop4_1 = 2131034186;
	public static final int song_dance2_loop4_2 = 2131034187;
	public static final int song_dance2_loop5_1 = 2131034188;
	public static final int song_dance2_loop5_2 = 2131034189;
	public static final int song_dance2_loop6_1 = 2131034190;
	public static final int song_dance2_loop6_2 = 2131034191;
	/**
	 * The twenty-three song_dance3_ names take 2131034192 through 2131034214. song_dance3_loop7_2
	 * (207) comes before song_dance3_loop7ogg (208), again because the underscore sorts before
	 * letters.
	 */
	public static final int song_dance3_fx_end1 = 2131034192;
	public static final int song_dance3_fx_end4 = 2131034193;
	public static final int song_dance3_fx_start3 = 2131034194;
	public static final int song_dance3_loop1_1 = 2131034195;
	public static final int song_dance3_loop1_2 = 2131034196;
	public static final int song_dance3_loop2_1 = 2131034197;
	public static final int song_dance3_loop2_2 = 2131034198;
	public static final int song_dance3_loop3_1 = 2131034199;
	public static final int song_dance3_loop3_2 = 2131034200;
	public static final int song_dance3_loop4_1 = 2131034201;
	public static final int song_dance3_loop4_2 = 2131034202;
	public static final int song_dance3_loop5_1 = 2131034203;
	public static final int song_dance3_loop5_2 = 2131034204;
	public static final int song_dance3_loop6_1 = 2131034205;
	public static final int song_dance3_loop6_2 = 2131034206;
	public static final int song_dance3_loop7_2 = 2131034207;
	public static final int song_dance3_loop7ogg = 2131034208;
	public static final int song_dance3_solo1_1 = 2131034209;
	public static final int song_dance3_solo1_2 = 2131034210;
	public static final int song_dance3_solo2_1 = 2131034211;
	public static final int song_dance3_solo2_2 = 2131034212;
	public static final int song_dance3_solo3_1 = 2131034213;
	public static final int song_dance3_solo3_2 = 2131034214;
	/**
	 * The thirty-six song_dance4_ names take 2131034215 through 2131034250, the largest block.
	 * Names compare character by character, so loop10, loop11 and loop12 (230 to 236) come before
	 * loop3_1 (237): the 1 after "loop" sorts before 3.
	 */
	public static final int song_dance4_fx_beatconductor1 = 2131034215;
	public static final int song_dance4_fx_beatconductor2 = 2131034216;
	public static final int song_dance4_fx_end2 = 2131034217;
	public static final int song_dance4_fx_end5 = 2131034218;
	public static final int song_dance4_fx_end8 = 2131034219;
	public static final int song_dance4_fx_start2 = 2131034220;
	public static final int song_dance4_fx_start6 = 2131034221;
	public static final int song_dance4_fx_vocal1_1 = 2131034222;
	public static final int song_dance4_fx_vocal1_2 = 2131034223;
	public static final int song_dance4_fx_vocal2_1 = 2131034224;
	public static final int song_dance4_fx_vocal2_2 = 2131034225;
	public static final int song_dance4_fx_vocal3_1 = 2131034226;
	public static final int song_dance4_fx_vocal3_2 = 2131034227;
	public static final int song_dance4_fx_vocal4_1 = 2131034228;
	public static final int song_dance4_fx_vocal4_2 = 2131034229;
	public static final int song_dance4_loop10_1 = 2131034230;
	public static final int song_dance4_loop10_2 = 2131034231;
	public static final int song_dance4_loop11_1 = 2131034232;
	/**
	 * The _2a and _2b variants of loop11 hold separate consecutive values, 2131034233 and
	 * 2131034234, so each can be told apart in a comparison or switch.
	 */
	public static final int song_dance4_loop11_2a = 2131034233;
	public static final int song_dance4_loop11_2b = 2131034234;
	public static final int song_dance4_loop12_1 = 2131034235;
	public static final int song_dance4_loop12_2 = 2131034236;
	public static final int song_dance4_loop3_1 = 2131034237;
	public static final int song_dance4_loop3_2 = 2131034238;
	public static final int song_dance4_loop4_1 = 2131034239;
	public static final int song_dance4_loop4_2 = 2131034240;
	public static final int song_dance4_loop5_1 = 2131034241;
	public static final int song_dance4_loop5_2 = 2131034242;
	public static final int song_dance4_loop6_1 = 2131034243;
	public static final int song_dance4_loop6_2 = 2131034244;
	public static final int song_dance4_loop7_1 = 2131034245;
	public static final int song_dance4_loop7_2 = 2131034246;
	public static final int song_dance4_loop8_1 = 2131034247;
	public static final int song_dance4_loop8_2 = 2131034248;
	public static final int song_dance4_loop9_1 = 2131034249;
	public static final int song_dance4_loop9_2 = 2131034250;
	/**
	 * The twelve song_eighties1_ names take 2131034251 through 2131034262, with four fx names
	 * before eight loop names.
	 */
	public static final int song_eighties1_fx1 = 2131034251;
	public static final int song_eighties1_fx2 = 2131034252;
	public static final int song_eighties1_fx3 = 2131034253;
	public static final int song_eighties1_fx4 = 2131034254;
	public static final int song_eighties1_loop1 = 2131034255;
	public static final int song_eighties1_loop2 = 2131034256;
	public static final int song_eighties1_loop3 = 2131034257;
	public static final int song_eighties1_loop4 = 2131034258;
	public static final int song_eighties1_loop5 = 2131034259;
	public static final int song_eighties1_loop6 = 2131034260;
	public static final int song_eighties1_loop7 = 2131034261;
	public static final int song_eighties1_loop8 = 2131034262;
	/**
	 * The sixteen song_electro1_ names take 2131034263 through 2131034278.
	 */
	public static final int song_electro1_fx1 = 2131034263;
	public static final int song_electro1_fx2 = 2131034264;
	public static final int song_electro1_fx3 = 2131034265;
	public static final int song_electro1_fx4 = 2131034266;
	public static final int song_electro1_loop1_1 = 2131034267;
	public static final int song_electro1_loop1_2 = 2131034268;
	public static final int song_electro1_loop2_1 = 2131034269;
	public static final int song_electro1_loop2_2 = 2131034270;
	public static final int song_electro1_loop3_1 = 2131034271;
	public static final int song_electro1_loop3_2 = 2131034272;
	public static final int song_electro1_loop4_1 = 2131034273;
	public static final int song_electro1_loop4_2 = 2131034274;
	public static final int song_electro1_loop5_1 = 2131034275;
	public static final int song_electro1_loop5_2 = 2131034276;
	public static final int song_electro1_solo1_1 = 2131034277;
	public static final int song_electro1_solo1_2 = 2131034278;
	/**
	 * The twenty-two song_groove1_ names take 2131034279 through 2131034300. The four loop10_
	 * names (279 to 282) come before loop1_1 (283) because 0 sorts before the underscore.
	 */
	public static final int song_groove1_loop10_1 = 2131034279;
	public static final int song_groove1_loop10_2 = 2131034280;
	public static final int song_groove1_loop10_3 = 2131034281;
	public static final int song_groove1_loop10_4 = 2131034282;
	public static final int song_groove1_loop1_1 = 2131034283;
	public static final int song_groove1_loop1_2 = 2131034284;
	public static final int song_groove1_loop2_1 = 2131034285;
	public static final int song_groove1_loop2_2 = 2131034286;
	public static final int song_groove1_loop3_1 = 2131034287;
	public static final int song_groove1_loop3_2 = 2131034288;
	public static final int song_groove1_loop4_1 = 2131034289;
	public static final int song_groove1_loop4_2 = 2131034290;
	public static final int song_groove1_loop5_1 = 2131034291;
	public static final int song_groove1_loop5_2 = 2131034292;
	public static final int song_groove1_loop6_1 = 2131034293;
	public static final int song_groove1_loop6_2 = 2131034294;
	public static final int song_groove1_loop7_1 = 2131034295;
	public static final int song_groove1_loop7_2 = 2131034296;
	public static final int song_groove1_loop8_1 = 2131034297;
	public static final int song_groove1_loop8_2 = 2131034298;
	public static final int song_groove1_loop9_1 = 2131034299;
	public static final int song_groove1_loop9_2 = 2131034300;
	/**
	 * The sixteen song_hiphop_ names take 2131034301 through 2131034316.
	 */
	public static final int song_hiphop_fx1 = 2131034301;
	public static final int song_hiphop_fx2 = 2131034302;
	public static final int song_hiphop_fx3 = 2131034303;
	public static final int song_hiphop_loop1 = 2131034304;
	public static final int song_hiphop_loop2 = 2131034305;
	public static final int song_hiphop_loop3 = 2131034306;
	public static final int song_hiphop_loop4 = 2131034307;
	public static final int song_hiphop_loop5 = 2131034308;
	public static final int song_hiphop_solo1_1 = 2131034309;
	public static final int song_hiphop_solo1_2 = 2131034310;
	public static final int song_hiphop_solo2_1 = 2131034311;
	public static final int song_hiphop_solo2_2 = 2131034312;
	public static final int song_hiphop_solo3_1 = 2131034313;
	public static final int song_hiphop_solo3_2 = 2131034314;
	public static final int song_hiphop_solo4_1 = 2131034315;
	public static final int song_hiphop_solo4_2 = 2131034316;
	/**
	 * The twenty song_psycho2_ names take 2131034317 through 2131034336. Six loop5 variants (_1,
	 * _1b, _1c, _2a, _2b, _2c) fill 325 to 330, each with its own value.
	 */
	public static final int song_psycho2_loop1_1 = 2131034317;
	public static final int song_psycho2_loop1_2 = 2131034318;
	public static final int song_psycho2_loop2_1 = 2131034319;
	public static final int song_psycho2_loop2_2 = 2131034320;
	public static final int song_psycho2_loop3_1 = 2131034321;
	public static final int song_psycho2_loop3_2 = 2131034322;
	public static final int song_psycho2_loop4_1 = 2131034323;
	public static final int song_psycho2_loop4_2 = 2131034324;
	public static final int song_psycho2_loop5_1 = 2131034325;
	public static final int song_psycho2_loop5_1b = 2131034326;
	public static final int song_psycho2_loop5_1c = 2131034327;
	public static final int song_psycho2_loop5_2a = 2131034328;
	public static final int song_psycho2_loop5_2b = 2131034329;
	public static final int song_psycho2_loop5_2c = 2131034330;
	public static final int song_psycho2_loop6_1 = 2131034331;
	public static final int song_psycho2_loop6_2 = 2131034332;
	public static final int song_psycho2_loop7_1 = 2131034333;
	public static final int song_psycho2_loop7_2 = 2131034334;
	public static final int song_psycho2_loop8_1 = 2131034335;
	public static final int song_psycho2_loop8_2 = 2131034336;
	/**
	 * The fifteen song_psycho_ names take 2131034337 through 2131034351. They follow the
	 * song_psycho2_ block because, after the shared "song_psycho", the digit 2 sorts before the
	 * underscore.
	 */
	public static final int song_psycho_fx_end1 = 2131034337;
	public static final int song_psycho_fx_end2 = 2131034338;
	public static final int song_psycho_loop1_1 = 2131034339;
	public static final int song_psycho_loop1_2 = 2131034340;
	public static final int song_psycho_loop2_1 = 2131034341;
	public static final int song_psycho_loop2_2 = 2131034342;
	public static final int song_psycho_loop2_3 = 2131034343;
	public static final int song_psycho_loop2_4 = 2131034344;
	public static final int song_psycho_loop3_1a = 2131034345;
	public static final int song_psycho_loop3_1b = 2131034346;
	public static final int song_psycho_loop3_2 = 2131034347;
	public static final int song_psycho_loop4_1 = 2131034348;
	public static final int song_psycho_loop4_2 = 2131034349;
	public static final int song_psycho_loop5_1 = 2131034350;
	public static final int song_psycho_loop5_2 = 2131034351;
	/**
	 * The twenty-four song_step1_ names take 2131034352 through 2131034375. The loop1 variants
	 * with letter suffixes take 352 to 357.
	 */
	public static final int song_step1_loop1_1a = 2131034352;
	public static final int song_step1_loop1_1b = 2131034353;
	public static final int song_step1_loop1_1c = 2131034354;
	public static final int song_step1_loop1_1d = 2131034355;
	public static final int song_step1_loop1_2a = 2131034356;
	public static final int song_step1_loop1_2b = 2131034357;
	public static final int song_step1_loop2_1 = 2131034358;
	public static final int song_step1_loop2_2 = 2131034359;
	public static final int song_step1_loop3_1 = 2131034360;
	public static final int song_step1_loop3_2 = 2131034361;
	public static final int song_step1_loop3_3 = 2131034362;
	public static final int song_step1_loop3_4 = 2131034363;
	public static final int song_step1_loop4_1 = 2131034364;
	public static final int song_step1_loop4_2 = 2131034365;
	public static final int song_step1_loop4_3 = 2131034366;
	public static final int song_step1_loop4_4 = 2131034367;
	public static final int song_step1_loop5_1 = 2131034368;
	public static final int song_step1_loop5_2 = 2131034369;
	public static final int song_step1_loop5_3 = 2131034370;
	public static final int song_step1_loop5_4 = 2131034371;
	public static final int song_step1_loop7_1 = 2131034372;
	public static final int song_step1_loop7_2 = 2131034373;
	public static final int song_step1_loop7_3 = 2131034374;
	public static final int song_step1_loop7_4 = 2131034375;
	/**
	 * The twenty-two song_trance1_ names take 2131034376 through 2131034397.
	 */
	public static final int song_trance1_loop1_1 = 2131034376;
	public static final int song_trance1_loop1_2 = 2131034377;
	public static final int song_trance1_loop2_1 = 2131034378;
	public static final int song_trance1_loop2_2 = 2131034379;
	public static final int song_trance1_loop3_1 = 2131034380;
	public static final int song_trance1_loop3_2 = 2131034381;
	public static final int song_trance1_loop4_1 = 2131034382;
	public static final int song_trance1_loop4_2 = 2131034383;
	public static final int song_trance1_loop4_3 = 2131034384;
	public static final int song_trance1_loop4_4 = 2131034385;
	public static final int song_trance1_loop5_1 = 2131034386;
	public static final int song_trance1_loop5_2 = 2131034387;
	public static final int song_trance1_loop5_3 = 2131034388;
	public static final int song_trance1_loop5_4 = 2131034389;
	public static final int song_trance1_loop6_1 = 2131034390;
	public static final int song_trance1_loop6_2 = 2131034391;
	public static final int song_trance1_loop6_3 = 2131034392;
	public static final int song_trance1_loop6_4 = 2131034393;
	public static final int song_trance1_loop7_1 = 2131034394;
	public static final int song_trance1_loop7_2 = 2131034395;
	public static final int song_trance1_loop7_3 = 2131034396;
	public static final int song_trance1_loop7_4 = 2131034397;
	/**
	 * The twenty-five song_trance2_ names take 2131034398 through 2131034422. song_trance2_error
	 * (398) is first because the letter e sorts before f and l.
	 */
	public static final int song_trance2_error = 2131034398;
	public static final int song_trance2_fx_end1 = 2131034399;
	public static final int song_trance2_fx_end2 = 2131034400;
	public static final int song_trance2_fx_end3 = 2131034401;
	public static final int song_trance2_fx_end4 = 2131034402;
	public static final int song_trance2_fx_end7 = 2131034403;
	public static final int song_trance2_fx_start5 = 2131034404;
	public static final int song_trance2_fx_start6 = 2131034405;
	public static final int song_trance2_fx_start7 = 2131034406;
	public static final int song_trance2_loop1_1 = 2131034407;
	public static final int song_trance2_loop1_2 = 2131034408;
	public static final int song_trance2_loop2_1 = 2131034409;
	public static final int song_trance2_loop2_2 = 2131034410;
	public static final int song_trance2_loop3_1 = 2131034411;
	public static final int song_trance2_loop3_2 = 2131034412;
	public static final int song_trance2_loop4_1 = 2131034413;
	public static final int song_trance2_loop4_2 = 2131034414;
	public static final int song_trance2_loop5_1 = 2131034415;
	public static final int song_trance2_loop5_2 = 2131034416;
	public static final int song_trance2_loop6_1 = 2131034417;
	public static final int song_trance2_loop6_2 = 2131034418;
	public static final int song_trance2_loop7_1 = 2131034419;
	public static final int song_trance2_loop7_2 = 2131034420;
	public static final int song_trance2_loop8_1 = 2131034421;
	public static final int song_trance2_loop8_2 = 2131034422;
	/**
	 * song_trance3_fx_start3 is the only name with this prefix and holds the single value
	 * 2131034423.
	 */
	public static final int song_trance3_fx_start3 = 2131034423;
	/**
	 * The sixteen song_trance4_ names take 2131034424 through 2131034439.
	 */
	public static final int song_trance4_fx_end1 = 2131034424;
	public static final int song_trance4_fx_end2 = 2131034425;
	public static final int song_trance4_fx_end4 = 2131034426;
	public static final int song_trance4_fx_end5 = 2131034427;
	public static final int song_trance4_loop1_1 = 2131034428;
	public static final int song_trance4_loop1_2 = 2131034429;
	public static final int song_trance4_loop2_1 = 2131034430;
	public static final int song_trance4_loop2_2 = 2131034431;
	public static final int song_trance4_loop3_1 = 2131034432;
	public static final int song_trance4_loop3_2 = 2131034433;
	public static final int song_trance4_loop4_1 = 2131034434;
	public static final int song_trance4_loop4_2 = 2131034435;
	public static final int song_trance4_loop5_1 = 2131034436;
	public static final int song_trance4_loop5_2 = 2131034437;
	public static final int song_trance4_loop6_1 = 2131034438;
	public static final int song_trance4_loop6_2 = 2131034439;
	/**
	 * The twenty-four song_trance5_ names take 2131034440 through 2131034463.
	 */
	public static final int song_trance5_loop1_1 = 2131034440;
	public static final int song_trance5_loop1_2 = 2131034441;
	public static final int song_trance5_loop1_3 = 2131034442;
	public static final int song_trance5_loop1_4 = 2131034443;
	public static final int song_trance5_loop2_1 = 2131034444;
	public static final int song_trance5_loop2_2 = 2131034445;
	public static final int song_trance5_loop2_3 = 2131034446;
	public static final int song_trance5_loop2_4 = 2131034447;
	public static final int song_trance5_loop3_1 = 2131034448;
	public static final int song_trance5_loop3_2 = 2131034449;
	public static final int song_trance5_loop3_3 = 2131034450;
	public static final int song_trance5_loop3_4 = 2131034451;
	public static final int song_trance5_loop4_1 = 2131034452;
	public static final int song_trance5_loop4_2 = 2131034453;
	public static final int song_trance5_loop5_1 = 2131034454;
	public static final int song_trance5_loop5_2 = 2131034455;
	public static final int song_trance5_loop6_1 = 2131034456;
	public static final int song_trance5_loop6_2 = 2131034457;
	public static final int song_trance5_loop7_1 = 2131034458;
	public static final int song_trance5_loop7_2 = 2131034459;
	public static final int song_trance5_loop8_1 = 2131034460;
	public static final int song_trance5_loop8_2 = 2131034461;
	public static final int song_trance5_loop8_3 = 2131034462;
	public static final int song_trance5_loop8_4 = 2131034463;
	/**
	 * The twenty song_trance7_ names take 2131034464 through 2131034483, directly after the last
	 * song_trance5_ value, 2131034463.
	 */
	public static final int song_trance7_loop1_1 = 2131034464;
	public static final int song_trance7_loop1_2 = 2131034465;
	public static final int song_trance7_loop2_1 = 2131034466;
	public static final int song_trance7_loop2_2 = 2131034467;
	public static final int song_trance7_loop3_1 = 2131034468;
	public static final int song_trance7_loop3_2 = 2131034469;
	public static final int song_trance7_loop4_1 = 2131034470;
	public static final int song_trance7_loop4_2 = 2131034471;
	public static final int song_trance7_loop5_1 = 2131034472;
	public static final int song_trance7_loop5_2 = 2131034473;
	public static final int song_trance7_loop5_3 = 2131034474;
	public static final int song_trance7_loop5_4 = 2131034475;
	public static final int song_trance7_loop6_1 = 2131034476;
	public static final int song_trance7_loop6_2 = 2131034477;
	public static final int song_trance7_loop7_1 = 2131034478;
	public static final int song_trance7_loop7_2 = 2131034479;
	public static final int song_trance7_loop8_1 = 2131034480;
	public static final int song_trance7_loop8_2 = 2131034481;
	public static final int song_trance7_loop8_3 = 2131034482;
	public static final int song_trance7_loop8_4 = 2131034483;
	/**
	 * The sixteen song_trance8_ names take 2131034484 through 2131034499.
	 */
	public static final int song_trance8_fx_end1 = 2131034484;
	public static final int song_trance8_fx_end3 = 2131034485;
	public static final int song_trance8_loop1_1 = 2131034486;
	public static final int song_trance8_loop1_2 = 2131034487;
	public static final int song_trance8_loop2_1 = 2131034488;
	public static final int song_trance8_loop2_2 = 2131034489;
	public static final int song_trance8_loop3_1 = 2131034490;
	public static final int song_trance8_loop3_2 = 2131034491;
	public static final int song_trance8_loop4_1 = 2131034492;
	public static final int song_trance8_loop4_2 = 2131034493;
	public static final int song_trance8_loop5_1 = 2131034494;
	public static final int song_trance8_loop5_2 = 2131034495;
	public static final int song_trance8_loop6_1 = 2131034496;
	public static final int song_trance8_loop6_2 = 2131034497;
	public static final int song_trance8_loop7_1 = 2131034498;
	public static final int song_trance8_loop7_2 = 2131034499;
	/**
	 * Holds 2131034500. This name and splash come after the song_ block even though r sorts before
	 * s. For these last two, the value follows declaration position rather than name order.
	 */
	public static final int rennetec_whisper = 2131034500;
	/**
	 * The largest value, 2131034501. 2131034501 minus 2131034112 plus 1 gives the 390 constants in
	 * the run. The next integer in sequence is 2131034502, and the int range leaves 16449146
	 * values above this one, up to 2147483647.
	 */
	public static final int splash = 2131034501;
}
