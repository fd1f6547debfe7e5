/*
 * Holds named integer identifiers, so callers write StringRes.app_name instead of the raw number
 * 0x7f060001. Every field is public static final int. All values share the upper half 0x7f06, and
 * the lower half runs from 0x0000 (hello) up to 0x0362 (license_error_app_text_invalid_uid). Most
 * fields get their value in the declaration, which makes them compile-time constants that the Java
 * compiler copies into each reading class. Seven are blank finals set by the static block at the
 * end, so reading them is an ordinary runtime field access. There are no methods and no mutable
 * state; the JVM only has to run that static block before the first read of one of the seven.
 */
package rennetec.inflater;

/**
 * Final, so no subclass can extend the table, and every member is static, so no instance is ever
 * needed. Fields are listed in alphabetical order of name, not in order of value, so a line's
 * position says nothing about its number. For example, achievement_beats_inarow_description
 * (0x7f0602c1) sits above achievement_beats_inarow_name although it is one higher. To find which
 * field holds a given number, search for the number itself.
 */
public final class StringRes {
	/**
	 * Each achievement_*_name and achievement_*_description pair keeps the rule description = name
	 * + 1; here 0x7f0602c0 + 1 gives 0x7f0602c1. The fifteen pairs down to
	 * achievement_winner_description fill the thirty values 0x7f0602b6 through 0x7f0602d3 without
	 * a gap. So a new pair cannot take a value inside that run without repeating one already used.
	 */
	public static final int achievement_beats_inarow_description = 0x7f0602c1;
	public static final int achievement_beats_inarow_name = 0x7f0602c0;
	/**
	 * The name sort puts beats_played below beats_inarow, yet its pair 0x7f0602be/0x7f0602bf lies
	 * two under beats_inarow's 0x7f0602c0, so value order among the pairs does not follow the
	 * listing.
	 */
	public static final int achievement_beats_played_description = 0x7f0602bf;
	public static final int achievement_beats_played_name = 0x7f0602be;
	public static final int achievement_collector_description = 0x7f0602c9;
	public static final int achievement_collector_name = 0x7f0602c8;
	public static final int achievement_cracker_description = 0x7f0602c3;
	public static final int achievement_cracker_name = 0x7f0602c2;
	public static final int achievement_drumkit_description = 0x7f0602cf;
	public static final int achievement_drumkit_name = 0x7f0602ce;
	/**
	 * achievement_drummer_name at 0x7f0602b6 is the lowest value of all the pairs. It sits one
	 * above achievements_next_level (0x7f0602b5), so the achievements_* run and the achievement_*
	 * pairs join without a break.
	 */
	public static final int achievement_drummer_description = 0x7f0602b7;
	public static final int achievement_drummer_name = 0x7f0602b6;
	/**
	 * The medal and rank fields form the run 0x7f0602d4 to 0x7f0602d9, right after
	 * achievement_virus_description (0x7f0602d3). Values rise platinum d6, gold d7, silver d8,
	 * bronze d9, the reverse of their alphabetical listing, where bronze comes first with the
	 * highest value.
	 */
	public static final int achievement_medal_bronze = 0x7f0602d9;
	public static final int achievement_medal_gold = 0x7f0602d7;
	public static final int achievement_medal_platinum = 0x7f0602d6;
	/**
	 * rank (0x7f0602d4) and rank_level (0x7f0602d5) are the two lowest medal values. rank_level
	 * shares the prefix and is longer, so it sorts directly after rank.
	 */
	public static final int achievement_medal_rank = 0x7f0602d4;
	public static final int achievement_medal_rank_level = 0x7f0602d5;
	public static final int achievement_medal_silver = 0x7f0602d8;
	public static final int achievement_perfect_beats_description = 0x7f0602bb;
	public static final int achievement_perfect_beats_name = 0x7f0602ba;
	public static final int achievement_planet_description = 0x7f0602cb;
	public static final int achievement_planet_name = 0x7f0602ca;
	public static final int achievement_rescue_description = 0x7f0602bd;
	public static final int achievement_rescue_name = 0x7f0602bc;
	public static final int achievement_song_description = 0x7f0602cd;
	public static final int achievement_song_name = 0x7f0602cc;
	public static final int achievement_specialdrummer_description = 0x7f0602b9;
	public static final int achievement_specialdrummer_name = 0x7f0602b8;
	public static final int achievement_specialdrums_description = 0x7f0602d1;
	public static final int achievement_specialdrums_name = 0x7f0602d0;
	public static final int achievement_stunner_description = 0x7f0602c5;
	public static final int achievement_stunner_name = 0x7f0602c4;
	public static final int achievement_virus_description = 0x7f0602d3;
	public static final int achievement_virus_name = 0x7f0602d2;
	public static final int achievement_winner_description = 0x7f0602c7;
	public static final int achievement_winner_name = 0x7f0602c6;
	/**
	 * achievements_* covers the seventeen values 0x7f0602a5 through 0x7f0602b5, starting one above
	 * neo_title_progress (0x7f0602a4). achievement_* with a bare underscore sorts ahead of
	 * achievements_* because '_' comes before 's' in character order.
	 */
	public static final int achievements_global = 0x7f0602a5;
	public static final int achievements_level = 0x7f0602a9;
	public static final int achievements_next_level = 0x7f0602b5;
	public static final int achievements_online_nothing = 0x7f0602b4;
	public static final int achievements_online_text = 0x7f0602ae;
	public static final int achievements_online_text2 = 0x7f0602af;
	/**
	 * The four online_text medal variants run platinum 0x7f0602b0, gold b1, silver b2, bronze b3.
	 * Each lies exactly 0x26 below its achievement_medal_* counterpart; for example, 0x7f0602b3 +
	 * 0x26 = 0x7f0602d9 for bronze.
	 */
	public static final int achievements_online_text_bronze = 0x7f0602b3;
	public static final int achievements_online_text_gold = 0x7f0602b1;
	public static final int achievements_online_text_platinum = 0x7f0602b0;
	public static final int achievements_online_text_silver = 0x7f0602b2;
	public static final int achievements_overview = 0x7f0602a8;
	public static final int achievements_planet = 0x7f0602a6;
	/**
	 * noob 0x7f0602aa, normal ab and pro ac rise in the same order as game_start_noob/normal/pro
	 * (0x23 to 0x25 in the low half). The gap is 0x287 in every case, e.g. 0x2aa - 0x23.
	 */
	public static final int achievements_planets_noob = 0x7f0602aa;
	public static final int achievements_planets_normal = 0x7f0602ab;
	public static final int achievements_planets_pro = 0x7f0602ac;
	public static final int achievements_simulator = 0x7f0602ad;
	public static final int achievements_sound = 0x7f0602a7;
	/**
	 * Second-lowest value, one above hello. Because the compiler copies a constant like this into
	 * each class that reads it, changing the number here only takes effect in callers after they
	 * are recompiled too.
	 */
	public static final int app_name = 0x7f060001;
	/**
	 * back 0x2d, confirm 0x2e, download 0x2f, uninstall 0x30 and update 0x31 form one unbroken run
	 * directly after highscores (0x2c). The alphabetical listing scatters them as far apart as the
	 * first and last fields of the class.
	 */
	public static final int back = 0x7f06002d;
	public static final int confirm = 0x7f06002e;
	/**
	 * song 0x7f0602da, drumkit db and game_mode dc follow achievement_medal_bronze (d9) directly
	 * and end one below game_mode_coordination (dd). Their value order (song first) is the reverse
	 * of the listing's.
	 */
	public static final int custom_game_drumkit = 0x7f0602db;
	public static final int custom_game_game_mode = 0x7f0602dc;
	public static final int custom_game_song = 0x7f0602da;
	/**
	 * dont_show_again (0x3d) is one above first_launch (0x3c), though the listing puts it several
	 * lines earlier.
	 */
	public static final int dont_show_again = 0x7f06003d;
	public static final int download = 0x7f06002f;
	/**
	 * Blank final: it is not a constant variable, so the compiler cannot copy it into callers, and
	 * it cannot be a switch case label or an annotation element. Each read goes to the field at
	 * run time, which first makes the JVM run the static block. That block assigns 0x7f060005.
	 */
	public static final int error;
	/**
	 * The static block sets error_offline to 0x06, error_no_network to 0x07 and error_unknown to
	 * 0x08. In value the three follow error in the order offline, no_network, unknown, not in
	 * their listed order.
	 */
	public static final int error_no_network;
	public static final int error_offline;
	public static final int error_unknown;
	public static final int first_launch = 0x7f06003c;
	public static final int fullscreen = 0x7f060029;
	/**
	 * 0x22 lies between game_new_beat_long (0x21) and game_start_noob (0x23), linking two name
	 * groups that the alphabet separates.
	 */
	public static final int game_alien_boarding = 0x7f060022;
	/**
	 * The sixteen game_drumhit_* fields take every value from 0x7f060010 to 0x7f06001f. Ranked
	 * results rise perfect 0x10, great 0x11, good 0x12, okay 0x13, sloppy 0x14, ok 0x15, missed
	 * 0x16, then the special kinds follow.
	 */
	public static final int game_drumhit_beat_complete = 0x7f06001f;
	public static final int game_drumhit_good = 0x7f060012;
	public static final int game_drumhit_got_it_right = 0x7f06001e;
	public static final int game_drumhit_great = 0x7f060011;
	public static final int game_drumhit_missed = 0x7f060016;
	public static final int game_drumhit_ok = 0x7f060015;
	/**
	 * game_drumhit_ok (0x15) and game_drumhit_okay (0x13) are separate fields with different
	 * values; swapping one name for the other picks a different entry.
	 */
	public static final int game_drumhit_okay = 0x7f060013;
	public static final int game_drumhit_perfect = 0x7f060010;
	public static final int game_drumhit_sloppy = 0x7f060014;
	/**
	 * The special hits fill 0x17 to 0x1d: four, one, one_on_four, double_four, double_one, offset,
	 * double_offset. got_it_right (0x1e) and beat_complete (0x1f) close the drumhit run.
	 */
	public static final int game_drumhit_special_double_four = 0x7f06001a;
	public static final int game_drumhit_special_double_offset = 0x7f06001d;
	public static final int game_drumhit_special_double_one = 0x7f06001b;
	public static final int game_drumhit_special_four = 0x7f060017;
	public static final int game_drumhit_special_offset = 0x7f06001c;
	public static final int game_drumhit_special_one = 0x7f060018;
	public static final int game_drumhit_special_one_on_four = 0x7f060019;
	/**
	 * label 0x35, yes 0x36, no 0x37; yes is lower than no although no is listed first.
	 */
	public static final int game_exit_label = 0x7f060035;
	public static final int game_exit_no = 0x7f060037;
	public static final int game_exit_yes = 0x7f060036;
	/**
	 * main_menu 0x27 sits between game_restart (0x26) and quit (0x28), with fullscreen at 0x29
	 * next, so this run crosses several name prefixes.
	 */
	public static final int game_main_menu = 0x7f060027;
	/**
	 * For every game mode, description = name + 6, because the six names take 0x2dd to 0x2e2 and
	 * the six descriptions 0x2e3 to 0x2e8. For example, asteroids 0x7f0602e1 + 6 = 0x7f0602e7.
	 */
	public static final int game_mode_asteroids = 0x7f0602e1;
	public static final int game_mode_asteroids_description = 0x7f0602e7;
	public static final int game_mode_coordination = 0x7f0602dd;
	public static final int game_mode_coordination_description = 0x7f0602e3;
	public static final int game_mode_dance_off = 0x7f0602de;
	public static final int game_mode_dance_off_description = 0x7f0602e4;
	public static final int game_mode_defense = 0x7f0602e2;
	public static final int game_mode_defense_description = 0x7f0602e8;
	public static final int game_mode_rescue = 0x7f0602e0;
	public static final int game_mode_rescue_description = 0x7f0602e6;
	public static final int game_mode_wormchase = 0x7f0602df;
	public static final int game_mode_wormchase_description = 0x7f0602e5;
	/**
	 * new_beat 0x20 and new_beat_long 0x21 come right after game_drumhit_beat_complete (0x1f).
	 */
	public static final int game_new_beat = 0x7f060020;
	public static final int game_new_beat_long = 0x7f060021;
	public static final int game_restart = 0x7f060026;
	/**
	 * noob 0x23, normal 0x24, pro 0x25, then game_restart 0x26.
	 */
	public static final int game_start_noob = 0x7f060023;
	public static final int game_start_normal = 0x7f060024;
	public static final int game_start_pro = 0x7f060025;
	/**
	 * gameover_* fills 0x09 to 0x0f: win_short, loose_short, touch2continue, win, loose,
	 * planet_unlocked, planet_unlocked_text. With hello, app_name, the seven static-block fields
	 * and the drumhit run, this leaves no gap from 0x00 through 0x1f.
	 */
	public static final int gameover_loose = 0x7f06000d;
	public static final int gameover_loose_short = 0x7f06000a;
	public static final int gameover_planet_unlocked = 0x7f06000e;
	public static final int gameover_planet_unlocked_text = 0x7f06000f;
	public static final int gameover_touch2continue = 0x7f06000b;
	public static final int gameover_win = 0x7f06000c;
	public static final int gameover_win_short = 0x7f060009;
	/**
	 * Lowest value in the table: its low half is 0x0000. Reading a constant field like this one
	 * does not trigger initialization of StringRes, since the compiler has already copied the
	 * value into the reader.
	 */
	public static final int hello = 0x7f060000;
	/**
	 * title 0x38, prompt 0x39, cheat 0x3a, cheat2 0x3b: the title has the lowest value although
	 * the listing puts it last of the four.
	 */
	public static final int highscore_prompt = 0x7f060039;
	public static final int highscore_prompt_cheat = 0x7f06003a;
	public static final int highscore_prompt_cheat2 = 0x7f06003b;
	public static final int highscore_prompt_title = 0x7f060038;
	public static final int highscores = 0x7f06002c;
	/**
	 * hintpageN equals 0x7f0602fe + N for N from 0 to 6; for example, hintpage4 is 0x7f0602fe + 4
	 * = 0x7f060302. hintpage_title (0x7f0602fd) sits one below hintpage0, and
	 * message_hints_spacepacks_text (0x2fc) sits one below that.
	 */
	public static final int hintpage0 = 0x7f0602fe;
	public static final int hintpage1 = 0x7f0602ff;
	public static final int hintpage2 = 0x7f060300;
	public static final int hintpage3 = 0x7f060301;
	public static final int hintpage4 = 0x7f060302;
	public static final int hintpage5 = 0x7f060303;
	public static final int hintpage6 = 0x7f060304;
	public static final int hintpage_title = 0x7f0602fd;
	/**
	 * Listed first because "bla10" sorts before "bla1_" ('0' precedes '_'), yet 0x7f0600ee is the
	 * highest level_alpha1_* value. The range runs from bla1_1 at 0xca up to here, and
	 * planet_alpha2_name follows at 0xef.
	 */
	public static final int level_alpha1_bla10_1 = 0x7f0600ee;
	public static final int level_alpha1_bla1_1 = 0x7f0600ca;
	public static final int level_alpha1_bla1_2 = 0x7f0600cb;
	public static final int level_alpha1_bla1_3 = 0x7f0600cc;
	public static final int level_alpha1_bla2_1 = 0x7f0600cd;
	public static final int level_alpha1_bla2_2 = 0x7f0600ce;
	public static final int level_alpha1_bla2_3 = 0x7f0600cf;
	public static final int level_alpha1_bla2_4 = 0x7f0600d0;
	public static final int level_alpha1_bla2_5 = 0x7f0600d1;
	public static final int level_alpha1_bla2_6 = 0x7f0600d2;
	public static final int level_alpha1_bla2_7 = 0x7f0600d3;
	public static final int level_alpha1_bla3_1 = 0x7f0600d4;
	public static final int level_alpha1_bla3_2 = 0x7f0600d5;
	public static final int level_alpha1_bla4_1 = 0x7f0600d6;
	public static final int level_alpha1_bla4_2 = 0x7f0600d7;
	public static final int level_alpha1_bla5_1 = 0x7f0600d8;
	/**
	 * Inside bla5, the value is 0x7f0600d8 + (N - 1) for N from 1 to 13. bla5_10 gives 0xd8 + 9 =
	 * 0xe1 and appears above bla5_2 only because text sorting puts "10" before "2".
	 */
	public static final int level_alpha1_bla5_10 = 0x7f0600e1;
	public static final int level_alpha1_bla5_11 = 0x7f0600e2;
	public static final int level_alpha1_bla5_12 = 0x7f0600e3;
	public static final int level_alpha1_bla5_13 = 0x7f0600e4;
	public static final int level_alpha1_bla5_2 = 0x7f0600d9;
	public static final int level_alpha1_bla5_3 = 0x7f0600da;
	public static final int level_alpha1_bla5_4 = 0x7f0600db;
	public static final int level_alpha1_bla5_5 = 0x7f0600dc;
	public static final int level_alpha1_bla5_6 = 0x7f0600dd;
	public static final int level_alpha1_bla5_7 = 0x7f0600de;
	public static final int level_alpha1_bla5_8 = 0x7f0600df;
	public static final int level_alpha1_bla5_9 = 0x7f0600e0;
	public static final int level_alpha1_bla6_1 = 0x7f0600e5;
	public static final int level_alpha1_bla6_2 = 0x7f0600e6;
	public static final int level_alpha1_bla7_1 = 0x7f0600e7;
	public static final int level_alpha1_bla7_2 = 0x7f0600e8;
	public static final int level_alpha1_bla8_1 = 0x7f0600e9;
	public static final int level_alpha1_bla8_2 = 0x7f0600ea;
	public static final int level_alpha1_bla9_1 = 0x7f0600eb;
	public static final int level_alpha1_bla9_2 = 0x7f0600ec;
	public static final int level_alpha1_bla9_3 = 0x7f0600ed;
	/**
	 * level_alpha2_* runs from 0xf2 to 0x102. The group suffix jumps from bla2 to bla5 while the
	 * value moves only from 0xf5 (bla2_3) to 0xf6 (bla5_1), so a suffix number is not an offset.
	 */
	public static final int level_alpha2_bla1_1 = 0x7f0600f2;
	public static final int level_alpha2_bla2_1 = 0x7f0600f3;
	public static final int level_alpha2_bla2_2 = 0x7f0600f4;
	public static final int level_alpha2_bla2_3 = 0x7f0600f5;
	public static final int level_alpha2_bla5_1 = 0x7f0600f6;
	public static final int level_alpha2_bla5_10 = 0x7f0600ff;
	public static final int level_alpha2_bla5_11 = 0x7f060100;
	public static final int level_alpha2_bla5_2 = 0x7f0600f7;
	public static final int level_alpha2_bla5_3 = 0x7f0600f8;
	public static final int level_alpha2_bla5_4 = 0x7f0600f9;
	public static final int level_alpha2_bla5_5 = 0x7f0600fa;
	public static final int level_alpha2_bla5_6 = 0x7f0600fb;
	public static final int level_alpha2_bla5_7 = 0x7f0600fc;
	public static final int level_alpha2_bla5_8 = 0x7f0600fd;
	public static final int level_alpha2_bla5_9 = 0x7f0600fe;
	public static final int level_alpha2_bla6_1 = 0x7f060101;
	/**
	 * dg1 (0x102) is one above bla6_1 and one below planet_alpha3_name (0x103).
	 */
	public static final int level_alpha2_dg1 = 0x7f060102;
	/**
	 * level_alpha3_* spans 0x106 to 0x118; bla7_1 at 0x118 is directly followed by
	 * planet_alpha4_name at 0x119.
	 */
	public static final int level_alpha3_bla1_1 = 0x7f060106;
	public static final int level_alpha3_bla1_2 = 0x7f060107;
	public static final int level_alpha3_bla1_3 = 0x7f060108;
	public static final int level_alpha3_bla1_4 = 0x7f060109;
	public static final int level_alpha3_bla2_1 = 0x7f06010a;
	public static final int level_alpha3_bla2_2 = 0x7f06010b;
	public static final int level_alpha3_bla4_1 = 0x7f06010c;
	public static final int level_alpha3_bla5_1 = 0x7f06010d;
	public static final int level_alpha3_bla5_2 = 0x7f06010e;
	public static final int level_alpha3_bla5_3 = 0x7f06010f;
	public static final int level_alpha3_bla5_4 = 0x7f060110;
	public static final int level_alpha3_bla5_5 = 0x7f060111;
	public static final int level_alpha3_bla6_1 = 0x7f060112;
	public static final int level_alpha3_bla6_2 = 0x7f060113;
	public static final int level_alpha3_bla6_3 = 0x7f060114;
	public static final int level_alpha3_bla6_4 = 0x7f060115;
	public static final int level_alpha3_bla6_5 = 0x7f060116;
	public static final int level_alpha3_bla6_6 = 0x7f060117;
	public static final int level_alpha3_bla7_1 = 0x7f060118;
	/**
	 * Lettered entries take their own slots: bla1_5 0x4e, 5b 0x4f, 5c 0x50, 5d 0x51, bla1_6 0x52.
	 * So bla1_6 is four above bla1_5, not one.
	 */
	public static final int level_tutorial1_bla1_1 = 0x7f06004a;
	public static final int level_tutorial1_bla1_10 = 0x7f060058;
	public static final int level_tutorial1_bla1_2 = 0x7f06004b;
	public static final int level_tutorial1_bla1_3 = 0x7f06004c;
	public static final int level_tutorial1_bla1_4 = 0x7f06004d;
	public static final int level_tutorial1_bla1_5 = 0x7f06004e;
	public static final int level_tutorial1_bla1_5b = 0x7f06004f;
	public static final int level_tutorial1_bla1_5c = 0x7f060050;
	public static final int level_tutorial1_bla1_5d = 0x7f060051;
	public static final int level_tutorial1_bla1_6 = 0x7f060052;
	public static final int level_tutorial1_bla1_7a = 0x7f060053;
	public static final int level_tutorial1_bla1_7b = 0x7f060054;
	public static final int level_tutorial1_bla1_7c = 0x7f060055;
	public static final int level_tutorial1_bla1_8 = 0x7f060056;
	public static final int level_tutorial1_bla1_9 = 0x7f060057;
	public static final int level_tutorial1_bla2_1 = 0x7f060059;
	public static final int level_tutorial1_bla2_2 = 0x7f06005a;
	public static final int level_tutorial1_bla2_3 = 0x7f06005b;
	public static final int level_tutorial1_bla2_4 = 0x7f06005c;
	public static final int level_tutorial1_bla2_5 = 0x7f06005d;
	public static final int level_tutorial1_bla3_1 = 0x7f06005e;
	public static final int level_tutorial1_bla3_2 = 0x7f06005f;
	public static final int level_tutorial1_bla4_1 = 0x7f060060;
	public static final int level_tutorial1_bla5_1 = 0x7f060061;
	public static final int level_tutorial1_bla6_1 = 0x7f060062;
	public static final int level_tutorial1_bla6_10 = 0x7f06006b;
	public static final int level_tutorial1_bla6_11 = 0x7f06006c;
	public static final int level_tutorial1_bla6_12 = 0x7f06006d;
	public static final int level_tutorial1_bla6_13 = 0x7f06006e;
	public static final int level_tutorial1_bla6_2 = 0x7f060063;
	public static final int level_tutorial1_bla6_3 = 0x7f060064;
	public static final int level_tutorial1_bla6_4 = 0x7f060065;
	public static final int level_tutorial1_bla6_5 = 0x7f060066;
	public static final int level_tutorial1_bla6_6 = 0x7f060067;
	public static final int level_tutorial1_bla6_7 = 0x7f060068;
	public static final int level_tutorial1_bla6_8 = 0x7f060069;
	public static final int level_tutorial1_bla6_9 = 0x7f06006a;
	public static final int level_tutorial1_bla7_1 = 0x7f06006f;
	public static final int level_tutorial1_bla8_1 = 0x7f060070;
	/**
	 * bla8_2b (0x71) sorts after bla8_2 by name but is one lower in value than bla8_2 (0x72),
	 * which in turn sits below bla8_3 (0x73).
	 */
	public static final int level_tutorial1_bla8_2 = 0x7f060072;
	public static final int level_tutorial1_bla8_2b = 0x7f060071;
	public static final int level_tutorial1_bla8_3 = 0x7f060073;
	/**
	 * bla9_0 takes 0x74, one below bla9_1 (0x75), so a zero suffix still gets its own value.
	 */
	public static final int level_tutorial1_bla9_0 = 0x7f060074;
	public static final int level_tutorial1_bla9_1 = 0x7f060075;
	public static final int level_tutorial1_bla9_2 = 0x7f060076;
	/**
	 * dg1 to dg3 take 0x77 to 0x79, and planet_tutorial2_name follows at 0x7a.
	 */
	public static final int level_tutorial1_dg1 = 0x7f060077;
	public static final int level_tutorial1_dg2 = 0x7f060078;
	public static final int level_tutorial1_dg3 = 0x7f060079;
	/**
	 * level_tutorial2_* begins at 0x7e, one above planet_tutorial2_goal1 (0x7d), and ends with dg5
	 * at 0xc6.
	 */
	public static final int level_tutorial2_bla1_1 = 0x7f06007e;
	public static final int level_tutorial2_bla1_2 = 0x7f06007f;
	public static final int level_tutorial2_bla1_3 = 0x7f060080;
	public static final int level_tutorial2_bla1_4 = 0x7f060081;
	public static final int level_tutorial2_bla1_5 = 0x7f060082;
	public static final int level_tutorial2_bla2_1 = 0x7f060083;
	/**
	 * bla2_10 (0x8c) is listed ahead of bla2_2 (0x84) only because of text sorting; bla2_N equals
	 * 0x83 + (N - 1) for N from 1 to 12.
	 */
	public static final int level_tutorial2_bla2_10 = 0x7f06008c;
	public static final int level_tutorial2_bla2_11 = 0x7f06008d;
	public static final int level_tutorial2_bla2_12 = 0x7f06008e;
	public static final int level_tutorial2_bla2_2 = 0x7f060084;
	public static final int level_tutorial2_bla2_3 = 0x7f060085;
	public static final int level_tutorial2_bla2_4 = 0x7f060086;
	public static final int level_tutorial2_bla2_5 = 0x7f060087;
	public static final int level_tutorial2_bla2_6 = 0x7f060088;
	public static final int level_tutorial2_bla2_7 = 0x7f060089;
	public static final int level_tutorial2_bla2_8 = 0x7f06008a;
	public static final int level_tutorial2_bla2_9 = 0x7f06008b;
	public static final int level_tutorial2_bla3_1 = 0x7f06008f;
	public static final int level_tutorial2_bla3_2 = 0x7f060090;
	public static final int level_tutorial2_bla3_3 = 0x7f060091;
	public static final int level_tutorial2_bla4_1 = 0x7f060092;
	public static final int level_tutorial2_bla4_2 = 0x7f060093;
	public static final int level_tutorial2_bla4_3 = 0x7f060094;
	public static final int level_tutorial2_bla4_4 = 0x7f060095;
	public static final int level_tutorial2_bla5_1 = 0x7f060096;
	public static final int level_tutorial2_bla5_10 = 0x7f0600a0;
	public static final int level_tutorial2_bla5_11 = 0x7f0600a1;
	public static final int level_tutorial2_bla5_12 = 0x7f0600a2;
	public static final int level_tutorial2_bla5_13 = 0x7f0600a3;
	public static final int level_tutorial2_bla5_14 = 0x7f0600a4;
	/**
	 * bla5_16 (0xa5) directly follows bla5_14 (0xa4), and bla5_21 (0xa9) directly follows bla5_19
	 * (0xa8). Together with bla5_8b this makes bla5_28 0xb0, not 0x96 + 27 = 0xb1.
	 */
	public static final int level_tutorial2_bla5_16 = 0x7f0600a5;
	public static final int level_tutorial2_bla5_17 = 0x7f0600a6;
	public static final int level_tutorial2_bla5_18 = 0x7f0600a7;
	public static final int level_tutorial2_bla5_19 = 0x7f0600a8;
	public static final int level_tutorial2_bla5_2 = 0x7f060097;
	public static final int level_tutorial2_bla5_21 = 0x7f0600a9;
	public static final int level_tutorial2_bla5_22 = 0x7f0600aa;
	public static final int level_tutorial2_bla5_23 = 0x7f0600ab;
	public static final int level_tutorial2_bla5_24 = 0x7f0600ac;
	public static final int level_tutorial2_bla5_25 = 0x7f0600ad;
	public static final int level_tutorial2_bla5_26 = 0x7f0600ae;
	public static final int level_tutorial2_bla5_27 = 0x7f0600af;
	public static final int level_tutorial2_bla5_28 = 0x7f0600b0;
	public static final int level_tutorial2_bla5_3 = 0x7f060098;
	public static final int level_tutorial2_bla5_4 = 0x7f060099;
	public static final int level_tutorial2_bla5_5 = 0x7f06009a;
	public static final int level_tutorial2_bla5_6 = 0x7f06009b;
	public static final int level_tutorial2_bla5_7 = 0x7f06009c;
	public static final int level_tutorial2_bla5_8 = 0x7f06009d;
	/**
	 * bla5_8b takes 0x9e between bla5_8 (0x9d) and bla5_9 (0x9f), shifting every later bla5 value
	 * up by one.
	 */
	public static final int level_tutorial2_bla5_8b = 0x7f06009e;
	public static final int level_tutorial2_bla5_9 = 0x7f06009f;
	/**
	 * bla6_0 (0xb1) is the lowest bla6 value, and bla6_10 (0xc1) the highest. The lettered 3a-3c
	 * and 6a-6b, 7a-7c entries sit between their plain numbers, as 0xb4 to 0xb8 shows for 3, 3a,
	 * 3b, 3c, 6.
	 */
	public static final int level_tutorial2_bla6_0 = 0x7f0600b1;
	public static final int level_tutorial2_bla6_1 = 0x7f0600b2;
	public static final int level_tutorial2_bla6_10 = 0x7f0600c1;
	public static final int level_tutorial2_bla6_2 = 0x7f0600b3;
	public static final int level_tutorial2_bla6_3 = 0x7f0600b4;
	public static final int level_tutorial2_bla6_3a = 0x7f0600b5;
	public static final int level_tutorial2_bla6_3b = 0x7f0600b6;
	public static final int level_tutorial2_bla6_3c = 0x7f0600b7;
	public static final int level_tutorial2_bla6_6 = 0x7f0600b8;
	public static final int level_tutorial2_bla6_6a = 0x7f0600b9;
	public static final int level_tutorial2_bla6_6b = 0x7f0600ba;
	public static final int level_tutorial2_bla6_7 = 0x7f0600bb;
	public static final int level_tutorial2_bla6_7a = 0x7f0600bc;
	public static final int level_tutorial2_bla6_7b = 0x7f0600bd;
	public static final int level_tutorial2_bla6_7c = 0x7f0600be;
	public static final int level_tutorial2_bla6_8 = 0x7f0600bf;
	public static final int level_tutorial2_bla6_9 = 0x7f0600c0;
	/**
	 * dg1 to dg5 take 0xc2 to 0xc6, and planet_alpha1_name follows at 0xc7.
	 */
	public static final int level_tutorial2_dg1 = 0x7f0600c2;
	public static final int level_tutorial2_dg2 = 0x7f0600c3;
	public static final int level_tutorial2_dg3 = 0x7f0600c4;
	public static final int level_tutorial2_dg4 = 0x7f0600c5;
	public static final int level_tutorial2_dg5 = 0x7f0600c6;
	/**
	 * license_error_* holds the top values, 0x35a to 0x362. Within it: deny_title, deny_text,
	 * deny_text_retry, deny_text_default, app_title, app_text_default, no_market_app,
	 * invalid_package_name, invalid_uid.
	 */
	public static final int license_error_app_text_default = 0x7f06035f;
	public static final int license_error_app_text_invalid_package_name = 0x7f060361;
	public static final int license_error_app_text_invalid_uid = 0x7f060362;
	public static final int license_error_app_text_no_market_app = 0x7f060360;
	public static final int license_error_app_title = 0x7f06035e;
	public static final int license_error_deny_text = 0x7f06035b;
	public static final int license_error_deny_text_default = 0x7f06035d;
	public static final int license_error_deny_text_retry = 0x7f06035c;
	public static final int license_error_deny_title = 0x7f06035a;
	/**
	 * hints1 to hints3 take 0x2f7 to 0x2f9, then automatic_settings 0x2fa, spacepacks 0x2fb and
	 * spacepacks_text 0x2fc.
	 */
	public static final int message_hints1 = 0x7f0602f7;
	public static final int message_hints2 = 0x7f0602f8;
	public static final int message_hints3 = 0x7f0602f9;
	public static final int message_hints_automatic_settings = 0x7f0602fa;
	public static final int message_hints_spacepacks = 0x7f0602fb;
	public static final int message_hints_spacepacks_text = 0x7f0602fc;
	/**
	 * message_* values start with welcome1 at 0x2e9, one above game_mode_defense_description
	 * (0x2e8). They run welcome, simulator, speedtest info, auto_info, speedtest1-4, was_disabled
	 * (0x2f5), changes (0x2f6), then hints.
	 */
	public static final int message_simulator1 = 0x7f0602eb;
	public static final int message_simulator2 = 0x7f0602ec;
	public static final int message_speedtest1 = 0x7f0602f1;
	public static final int message_speedtest2 = 0x7f0602f2;
	public static final int message_speedtest3 = 0x7f0602f3;
	public static final int message_speedtest4 = 0x7f0602f4;
	public static final int message_speedtest_auto_info1 = 0x7f0602ef;
	public static final int message_speedtest_auto_info2 = 0x7f0602f0;
	public static final int message_speedtest_changes = 0x7f0602f6;
	public static final int message_speedtest_info1 = 0x7f0602ed;
	public static final int message_speedtest_info2 = 0x7f0602ee;
	public static final int message_speedtest_was_disabled = 0x7f0602f5;
	public static final int message_welcome1 = 0x7f0602e9;
	public static final int message_welcome2 = 0x7f0602ea;
	/**
	 * Button values rise more_apps 0x313, more_games 0x314, feedback 0x315, share 0x316, rate
	 * 0x317, donate 0x318, download 0x319. donate is listed first but is second highest.
	 */
	public static final int more_button_donate = 0x7f060318;
	public static final int more_button_download = 0x7f060319;
	public static final int more_button_feedback = 0x7f060315;
	public static final int more_button_more_apps = 0x7f060313;
	public static final int more_button_more_games = 0x7f060314;
	public static final int more_button_rate = 0x7f060317;
	public static final int more_button_share = 0x7f060316;
	/**
	 * Bug-report values rise bug_report 0x31f, submit 0x320, send_wait 0x321, send_success 0x322,
	 * send_error 0x323. The three feedback types follow at 0x324 to 0x326.
	 */
	public static final int more_feedback_bug_report = 0x7f06031f;
	public static final int more_feedback_bug_report_send_error = 0x7f060323;
	public static final int more_feedback_bug_report_send_success = 0x7f060322;
	public static final int more_feedback_bug_report_send_wait = 0x7f060321;
	public static final int more_feedback_bug_report_submit = 0x7f060320;
	public static final int more_feedback_text = 0x7f06031e;
	public static final int more_feedback_title = 0x7f06031c;
	public static final int more_feedback_twitter = 0x7f06031d;
	public static final int more_feedback_type_bug_report = 0x7f060324;
	public static final int more_feedback_type_bug_translate = 0x7f060325;
	public static final int more_feedback_type_feedback = 0x7f060326;
	/**
	 * By value the more_* text groups run performance (0x309-0x30c), headphones (0x30d-0x30e),
	 * support (0x30f-0x310), spacedrum (0x311-0x312), then the buttons at 0x313.
	 */
	public static final int more_headphones1 = 0x7f06030d;
	public static final int more_headphones2 = 0x7f06030e;
	public static final int more_performance1 = 0x7f060309;
	public static final int more_performance2 = 0x7f06030a;
	public static final int more_performance3 = 0x7f06030b;
	public static final int more_performance4 = 0x7f06030c;
	public static final int more_share_text = 0x7f06031a;
	public static final int more_share_title = 0x7f06031b;
	public static final int more_spacedrum1 = 0x7f060311;
	public static final int more_spacedrum2 = 0x7f060312;
	public static final int more_support1 = 0x7f06030f;
	public static final int more_support2 = 0x7f060310;
	/**
	 * neo_title_* fills 0x29d to 0x2a4: achievements, settings, stats, stats_global, highscore,
	 * medals, scores, progress. It starts one above settings_force_restart (0x29c).
	 */
	public static final int neo_title_achievements = 0x7f06029d;
	public static final int neo_title_highscore = 0x7f0602a1;
	public static final int neo_title_medals = 0x7f0602a2;
	public static final int neo_title_progress = 0x7f0602a4;
	public static final int neo_title_scores = 0x7f0602a3;
	public static final int neo_title_settings = 0x7f06029e;
	public static final int neo_title_stats = 0x7f06029f;
	public static final int neo_title_stats_global = 0x7f0602a0;
	/**
	 * neocom_error, offline_mode, no_network and unknown (0x352 to 0x355) lie exactly 0x34d above
	 * error, error_offline, error_no_network and error_unknown (0x05 to 0x08). For example, 0x005
	 * + 0x34d = 0x352.
	 */
	public static final int neocom_error = 0x7f060352;
	public static final int neocom_error_no_network = 0x7f060354;
	public static final int neocom_error_offline_mode = 0x7f060353;
	public static final int neocom_error_unknown = 0x7f060355;
	/**
	 * no_exit_message 0x43, loading 0x44 and story 0x45 sit just below planet_tutorial_name
	 * (0x46).
	 */
	public static final int no_exit_message = 0x7f060043;
	public static final int no_exit_message_loading = 0x7f060044;
	public static final int no_exit_message_story = 0x7f060045;
	public static final int no_noobs = 0x7f060032;
	/**
	 * Blank final set to 0x04 by the static block, between reload_release (0x03) and error (0x05).
	 * It is a different field and value from neocom_error_offline_mode (0x353).
	 */
	public static final int offline_mode;
	public static final int online_functions_disabled1 = 0x7f06003e;
	public static final int online_functions_disabled2 = 0x7f06003f;
	/**
	 * online_stats 0x356 and online_medals 0x357 are followed by retry 0x358 and purchase 0x359,
	 * ending one below license_error_deny_title.
	 */
	public static final int online_medals = 0x7f060357;
	public static final int online_stats = 0x7f060356;
	public static final int panic_button = 0x7f06002a;
	public static final int panic_button_text = 0x7f06002b;
	/**
	 * For a planet starting at value N, name = N, description = N + 1 and goal1 = N + 2, and its
	 * first bla field follows at N + 3. Here alpha1 gives 0xc7, 0xc8, 0xc9, then
	 * level_alpha1_bla1_1 at 0xca. Planets with unlock_text (tutorial, tutorial2, rescue1, fly1)
	 * place unlock_text at N + 2 and goal1 at N + 3 instead.
	 */
	public static final int planet_alpha1_description = 0x7f0600c8;
	public static final int planet_alpha1_goal1 = 0x7f0600c9;
	public static final int planet_alpha1_name = 0x7f0600c7;
	public static final int planet_alpha2_description = 0x7f0600f0;
	public static final int planet_alpha2_goal1 = 0x7f0600f1;
	public static final int planet_alpha2_name = 0x7f0600ef;
	public static final int planet_alpha3_description = 0x7f060104;
	public static final int planet_alpha3_goal1 = 0x7f060105;
	public static final int planet_alpha3_name = 0x7f060103;
	/**
	 * The alpha4 bla fields run 0x11c to 0x12f. bla5_b takes 0x125 between bla5_3 (0x124) and
	 * bla6_1 (0x126).
	 */
	public static final int planet_alpha4_bla1_1 = 0x7f06011c;
	public static final int planet_alpha4_bla1_2 = 0x7f06011d;
	public static final int planet_alpha4_bla1_3 = 0x7f06011e;
	public static final int planet_alpha4_bla2_1 = 0x7f06011f;
	public static final int planet_alpha4_bla3_1 = 0x7f060120;
	public static final int planet_alpha4_bla4_1 = 0x7f060121;
	public static final int planet_alpha4_bla5_1 = 0x7f060122;
	public static final int planet_alpha4_bla5_2 = 0x7f060123;
	public static final int planet_alpha4_bla5_3 = 0x7f060124;
	public static final int planet_alpha4_bla5_b = 0x7f060125;
	public static final int planet_alpha4_bla6_1 = 0x7f060126;
	public static final int planet_alpha4_bla6_10 = 0x7f06012f;
	public static final int planet_alpha4_bla6_2 = 0x7f060127;
	public static final int planet_alpha4_bla6_3 = 0x7f060128;
	public static final int planet_alpha4_bla6_4 = 0x7f060129;
	public static final int planet_alpha4_bla6_5 = 0x7f06012a;
	public static final int planet_alpha4_bla6_6 = 0x7f06012b;
	public static final int planet_alpha4_bla6_7 = 0x7f06012c;
	public static final int planet_alpha4_bla6_8 = 0x7f06012d;
	public static final int planet_alpha4_bla6_9 = 0x7f06012e;
	/**
	 * description (0x11a) sorts after every bla field because 'd' follows 'b', yet its value is
	 * lower than all of them.
	 */
	public static final int planet_alpha4_description = 0x7f06011a;
	public static final int planet_alpha4_dg1 = 0x7f060130;
	public static final int planet_alpha4_dg2 = 0x7f060131;
	public static final int planet_alpha4_dg3 = 0x7f060132;
	public static final int planet_alpha4_goal1 = 0x7f06011b;
	public static final int planet_alpha4_name = 0x7f060119;
	/**
	 * alpha5 bla1 and bla2 fields fill 0x136 to 0x141; dg1 at 0x142 precedes planet_alpha6_name
	 * (0x143).
	 */
	public static final int planet_alpha5_bla1_1 = 0x7f060136;
	public static final int planet_alpha5_bla1_2 = 0x7f060137;
	public static final int planet_alpha5_bla1_3 = 0x7f060138;
	public static final int planet_alpha5_bla1_4 = 0x7f060139;
	public static final int planet_alpha5_bla1_5 = 0x7f06013a;
	public static final int planet_alpha5_bla1_6 = 0x7f06013b;
	public static final int planet_alpha5_bla2_1 = 0x7f06013c;
	public static final int planet_alpha5_bla2_2 = 0x7f06013d;
	public static final int planet_alpha5_bla2_3 = 0x7f06013e;
	public static final int planet_alpha5_bla2_4 = 0x7f06013f;
	public static final int planet_alpha5_bla2_5 = 0x7f060140;
	public static final int planet_alpha5_bla2_6 = 0x7f060141;
	public static final int planet_alpha5_description = 0x7f060134;
	public static final int planet_alpha5_dg1 = 0x7f060142;
	public static final int planet_alpha5_goal1 = 0x7f060135;
	public static final int planet_alpha5_name = 0x7f060133;
	/**
	 * alpha6 bla fields run 0x146 to 0x15a, with bla4_1..bla4_9 at 0x150 to 0x158. dg1/dg2 at
	 * 0x15b/0x15c precede planet_fly2_name (0x15d).
	 */
	public static final int planet_alpha6_bla1_1 = 0x7f060146;
	public static final int planet_alpha6_bla1_2 = 0x7f060147;
	public static final int planet_alpha6_bla1_3 = 0x7f060148;
	public static final int planet_alpha6_bla1_4 = 0x7f060149;
	public static final int planet_alpha6_bla2_1 = 0x7f06014a;
	public static final int planet_alpha6_bla2_2 = 0x7f06014b;
	public static final int planet_alpha6_bla2_3 = 0x7f06014c;
	public static final int planet_alpha6_bla3_1 = 0x7f06014d;
	public static final int planet_alpha6_bla3_2 = 0x7f06014e;
	public static final int planet_alpha6_bla3_3 = 0x7f06014f;
	public static final int planet_alpha6_bla4_1 = 0x7f060150;
	public static final int planet_alpha6_bla4_2 = 0x7f060151;
	public static final int planet_alpha6_bla4_3 = 0x7f060152;
	public static final int planet_alpha6_bla4_4 = 0x7f060153;
	public static final int planet_alpha6_bla4_5 = 0x7f060154;
	public static final int planet_alpha6_bla4_6 = 0x7f060155;
	public static final int planet_alpha6_bla4_7 = 0x7f060156;
	public static final int planet_alpha6_bla4_8 = 0x7f060157;
	public static final int planet_alpha6_bla4_9 = 0x7f060158;
	public static final int planet_alpha6_bla5_1 = 0x7f060159;
	public static final int planet_alpha6_bla5_2 = 0x7f06015a;
	public static final int planet_alpha6_description = 0x7f060144;
	public static final int planet_alpha6_dg1 = 0x7f06015b;
	public static final int planet_alpha6_dg2 = 0x7f06015c;
	public static final int planet_alpha6_goal1 = 0x7f060145;
	public static final int planet_alpha6_name = 0x7f060143;
	/**
	 * For bla1_N, the value is 0x174 + N up to N = 7. bla1_7b and 7c then take 0x17c and 0x17d, so
	 * from N = 8 on it is 0x174 + N + 2. For example, bla1_23 is 0x174 + 25 = 0x18d.
	 */
	public static final int planet_alpha7_bla1_1 = 0x7f060175;
	public static final int planet_alpha7_bla1_10 = 0x7f060180;
	public static final int planet_alpha7_bla1_11 = 0x7f060181;
	public static final int planet_alpha7_bla1_12 = 0x7f060182;
	public static final int planet_alpha7_bla1_13 = 0x7f060183;
	public static final int planet_alpha7_bla1_14 = 0x7f060184;
	public static final int planet_alpha7_bla1_15 = 0x7f060185;
	public static final int planet_alpha7_bla1_16 = 0x7f060186;
	public static final int planet_alpha7_bla1_17 = 0x7f060187;
	public static final int planet_alpha7_bla1_18 = 0x7f060188;
	public static final int planet_alpha7_bla1_19 = 0x7f060189;
	public static final int planet_alpha7_bla1_2 = 0x7f060176;
	public static final int planet_alpha7_bla1_20 = 0x7f06018a;
	public static final int planet_alpha7_bla1_21 = 0x7f06018b;
	public static final int planet_alpha7_bla1_22 = 0x7f06018c;
	public static final int planet_alpha7_bla1_23 = 0x7f06018d;
	public static final int planet_alpha7_bla1_3 = 0x7f060177;
	public static final int planet_alpha7_bla1_4 = 0x7f060178;
	public static final int planet_alpha7_bla1_5 = 0x7f060179;
	public static final int planet_alpha7_bla1_6 = 0x7f06017a;
	public static final int planet_alpha7_bla1_7 = 0x7f06017b;
	public static final int planet_alpha7_bla1_7b = 0x7f06017c;
	public static final int planet_alpha7_bla1_7c = 0x7f06017d;
	public static final int planet_alpha7_bla1_8 = 0x7f06017e;
	public static final int planet_alpha7_bla1_9 = 0x7f06017f;
	public static final int planet_alpha7_bla2_1 = 0x7f06018e;
	public static final int planet_alpha7_bla2_2 = 0x7f06018f;
	public static final int planet_alpha7_bla2_3 = 0x7f060190;
	public static final int planet_alpha7_bla2_4 = 0x7f060191;
	public static final int planet_alpha7_bla2_5 = 0x7f060192;
	public static final int planet_alpha7_bla2_6 = 0x7f060193;
	public static final int planet_alpha7_bla3_1 = 0x7f060194;
	public static final int planet_alpha7_bla3_10 = 0x7f0601a4;
	public static final int planet_alpha7_bla3_11 = 0x7f0601a5;
	public static final int planet_alpha7_bla3_12 = 0x7f0601a6;
	public static final int planet_alpha7_bla3_13 = 0x7f0601a7;
	public static final int planet_alpha7_bla3_14 = 0x7f0601a8;
	public static final int planet_alpha7_bla3_2 = 0x7f060195;
	public static final int planet_alpha7_bla3_3 = 0x7f060196;
	public static final int planet_alpha7_bla3_4 = 0x7f060197;
	public static final int planet_alpha7_bla3_5 = 0x7f060198;
	public static final int planet_alpha7_bla3_6 = 0x7f060199;
	public static final int planet_alpha7_bla3_7 = 0x7f06019a;
	/**
	 * Seven lettered entries, 7a to 7g, fill 0x19b to 0x1a1. As a result, bla3_8 is 0x1a2 rather
	 * than 0x19b, and bla3_14 ends the group at 0x1a8.
	 */
	public static final int planet_alpha7_bla3_7a = 0x7f06019b;
	public static final int planet_alpha7_bla3_7b = 0x7f06019c;
	public static final int planet_alpha7_bla3_7c = 0x7f06019d;
	public static final int planet_alpha7_bla3_7d = 0x7f06019e;
	public static final int planet_alpha7_bla3_7e = 0x7f06019f;
	public static final int planet_alpha7_bla3_7f = 0x7f0601a0;
	public static final int planet_alpha7_bla3_7g = 0x7f0601a1;
	public static final int planet_alpha7_bla3_8 = 0x7f0601a2;
	public static final int planet_alpha7_bla3_9 = 0x7f0601a3;
	/**
	 * bla4_N equals 0x1a9 + (N - 1) for N from 1 to 15, so bla4_15 is 0x1b7.
	 */
	public static final int planet_alpha7_bla4_1 = 0x7f0601a9;
	public static final int planet_alpha7_bla4_10 = 0x7f0601b2;
	public static final int planet_alpha7_bla4_11 = 0x7f0601b3;
	public static final int planet_alpha7_bla4_12 = 0x7f0601b4;
	public static final int planet_alpha7_bla4_13 = 0x7f0601b5;
	public static final int planet_alpha7_bla4_14 = 0x7f0601b6;
	public static final int planet_alpha7_bla4_15 = 0x7f0601b7;
	public static final int planet_alpha7_bla4_2 = 0x7f0601aa;
	public static final int planet_alpha7_bla4_3 = 0x7f0601ab;
	public static final int planet_alpha7_bla4_4 = 0x7f0601ac;
	public static final int planet_alpha7_bla4_5 = 0x7f0601ad;
	public static final int planet_alpha7_bla4_6 = 0x7f0601ae;
	public static final int planet_alpha7_bla4_7 = 0x7f0601af;
	public static final int planet_alpha7_bla4_8 = 0x7f0601b0;
	public static final int planet_alpha7_bla4_9 = 0x7f0601b1;
	public static final int planet_alpha7_bla5_1 = 0x7f0601b8;
	public static final int planet_alpha7_bla5_2 = 0x7f0601b9;
	public static final int planet_alpha7_bla5_3 = 0x7f0601ba;
	public static final int planet_alpha7_bla5_4 = 0x7f0601bb;
	public static final int planet_alpha7_bla5_5 = 0x7f0601bc;
	public static final int planet_alpha7_bla6_1 = 0x7f0601bd;
	public static final int planet_alpha7_bla6_2 = 0x7f0601be;
	public static final int planet_alpha7_bla6_3 = 0x7f0601bf;
	public static final int planet_alpha7_bla6_4 = 0x7f0601c0;
	public static final int planet_alpha7_bla6_5 = 0x7f0601c1;
	public static final int planet_alpha7_bla6_6 = 0x7f0601c2;
	public static final int planet_alpha7_bla6_7 = 0x7f0601c3;
	public static final int planet_alpha7_bla6_8 = 0x7f0601c4;
	public static final int planet_alpha7_bla7_1 = 0x7f0601c5;
	/**
	 * alpha7 dg1 to dg5 take 0x1c6 to 0x1ca, and planet_alpha8_name follows at 0x1cb.
	 */
	public static final int planet_alpha7_description = 0x7f060173;
	public static final int planet_alpha7_dg1 = 0x7f0601c6;
	public static final int planet_alpha7_dg2 = 0x7f0601c7;
	public static final int planet_alpha7_dg3 = 0x7f0601c8;
	public static final int planet_alpha7_dg4 = 0x7f0601c9;
	public static final int planet_alpha7_dg5 = 0x7f0601ca;
	public static final int planet_alpha7_goal1 = 0x7f060174;
	public static final int planet_alpha7_name = 0x7f060172;
	public static final int planet_alpha8_bla1_1 = 0x7f0601ce;
	public static final int planet_alpha8_bla1_2 = 0x7f0601cf;
	public static final int planet_alpha8_bla1_3 = 0x7f0601d0;
	public static final int planet_alpha8_bla2_1 = 0x7f0601d1;
	public static final int planet_alpha8_bla2_2 = 0x7f0601d2;
	public static final int planet_alpha8_bla2_3 = 0x7f0601d3;
	public static final int planet_alpha8_bla2_4 = 0x7f0601d4;
	public static final int planet_alpha8_bla2_5 = 0x7f0601d5;
	public static final int planet_alpha8_bla3_1 = 0x7f0601d6;
	public static final int planet_alpha8_bla3_2 = 0x7f0601d7;
	public static final int planet_alpha8_bla3_3 = 0x7f0601d8;
	public static final int planet_alpha8_bla3_4 = 0x7f0601d9;
	public static final int planet_alpha8_bla4_1 = 0x7f0601da;
	public static final int planet_alpha8_bla4_2 = 0x7f0601db;
	public static final int planet_alpha8_bla4_3 = 0x7f0601dc;
	public static final int planet_alpha8_bla4_4 = 0x7f0601dd;
	public static final int planet_alpha8_bla5_1 = 0x7f0601de;
	public static final int planet_alpha8_bla5_2 = 0x7f0601df;
	public static final int planet_alpha8_bla5_3 = 0x7f0601e0;
	public static final int planet_alpha8_bla5_4 = 0x7f0601e1;
	public static final int planet_alpha8_bla6_1 = 0x7f0601e2;
	public static final int planet_alpha8_bla6_2 = 0x7f0601e3;
	public static final int planet_alpha8_bla7_1 = 0x7f0601e4;
	public static final int planet_alpha8_bla7_2 = 0x7f0601e5;
	public static final int planet_alpha8_bla7_3 = 0x7f0601e6;
	/**
	 * alpha8 bla fields run 0x1ce to 0x1e6 and dg1 to dg7 run 0x1e7 to 0x1ed. planet_beta1_name
	 * follows at 0x1ee.
	 */
	public static final int planet_alpha8_description = 0x7f0601cc;
	public static final int planet_alpha8_dg1 = 0x7f0601e7;
	public static final int planet_alpha8_dg2 = 0x7f0601e8;
	public static final int planet_alpha8_dg3 = 0x7f0601e9;
	public static final int planet_alpha8_dg4 = 0x7f0601ea;
	public static final int planet_alpha8_dg5 = 0x7f0601eb;
	public static final int planet_alpha8_dg6 = 0x7f0601ec;
	public static final int planet_alpha8_dg7 = 0x7f0601ed;
	public static final int planet_alpha8_goal1 = 0x7f0601cd;
	public static final int planet_alpha8_name = 0x7f0601cb;
	/**
	 * beta1 bla values run 0x1f1 to 0x213 with no dg entries after them; planet_beta2_name follows
	 * at 0x214.
	 */
	public static final int planet_beta1_bla1_1 = 0x7f0601f1;
	public static final int planet_beta1_bla1_10 = 0x7f0601fa;
	public static final int planet_beta1_bla1_11 = 0x7f0601fb;
	public static final int planet_beta1_bla1_12 = 0x7f0601fc;
	public static final int planet_beta1_bla1_13 = 0x7f0601fd;
	public static final int planet_beta1_bla1_14 = 0x7f0601fe;
	public static final int planet_beta1_bla1_2 = 0x7f0601f2;
	public static final int planet_beta1_bla1_3 = 0x7f0601f3;
	public static final int planet_beta1_bla1_4 = 0x7f0601f4;
	public static final int planet_beta1_bla1_5 = 0x7f0601f5;
	public static final int planet_beta1_bla1_6 = 0x7f0601f6;
	public static final int planet_beta1_bla1_7 = 0x7f0601f7;
	public static final int planet_beta1_bla1_8 = 0x7f0601f8;
	public static final int planet_beta1_bla1_9 = 0x7f0601f9;
	public static final int planet_beta1_bla2_1 = 0x7f0601ff;
	public static final int planet_beta1_bla2_2 = 0x7f060200;
	public static final int planet_beta1_bla2_3 = 0x7f060201;
	public static final int planet_beta1_bla3_1 = 0x7f060202;
	public static final int planet_beta1_bla3_2 = 0x7f060203;
	public static final int planet_beta1_bla4_1 = 0x7f060204;
	public static final int planet_beta1_bla4_10 = 0x7f06020d;
	public static final int planet_beta1_bla4_11 = 0x7f06020e;
	public static final int planet_beta1_bla4_12 = 0x7f06020f;
	public static final int planet_beta1_bla4_13 = 0x7f060210;
	public static final int planet_beta1_bla4_14 = 0x7f060211;
	public static final int planet_beta1_bla4_2 = 0x7f060205;
	public static final int planet_beta1_bla4_3 = 0x7f060206;
	public static final int planet_beta1_bla4_4 = 0x7f060207;
	public static final int planet_beta1_bla4_5 = 0x7f060208;
	public static final int planet_beta1_bla4_6 = 0x7f060209;
	public static final int planet_beta1_bla4_7 = 0x7f06020a;
	public static final int planet_beta1_bla4_8 = 0x7f06020b;
	public static final int planet_beta1_bla4_9 = 0x7f06020c;
	public static final int planet_beta1_bla5_1 = 0x7f060212;
	public static final int planet_beta1_bla5_2 = 0x7f060213;
	public static final int planet_beta1_description = 0x7f0601ef;
	public static final int planet_beta1_goal1 = 0x7f0601f0;
	public static final int planet_beta1_name = 0x7f0601ee;
	/**
	 * beta2 bla values 0x217 to 0x21e lead straight into planet_beta3_name (0x21f).
	 */
	public static final int planet_beta2_bla1_1 = 0x7f060217;
	public static final int planet_beta2_bla1_2 = 0x7f060218;
	public static final int planet_beta2_bla1_3 = 0x7f060219;
	public static final int planet_beta2_bla1_4 = 0x7f06021a;
	public static final int planet_beta2_bla1_5 = 0x7f06021b;
	public static final int planet_beta2_bla2_1 = 0x7f06021c;
	public static final int planet_beta2_bla2_2 = 0x7f06021d;
	public static final int planet_beta2_bla2_3 = 0x7f06021e;
	public static final int planet_beta2_description = 0x7f060215;
	public static final int planet_beta2_goal1 = 0x7f060216;
	public static final int planet_beta2_name = 0x7f060214;
	/**
	 * beta3 bla values run 0x222 to 0x243; the last, bla5_5, is followed by planet_custom_name
	 * (0x244).
	 */
	public static final int planet_beta3_bla1_1 = 0x7f060222;
	public static final int planet_beta3_bla1_10 = 0x7f06022b;
	public static final int planet_beta3_bla1_11 = 0x7f06022c;
	public static final int planet_beta3_bla1_12 = 0x7f06022d;
	public static final int planet_beta3_bla1_2 = 0x7f060223;
	public static final int planet_beta3_bla1_3 = 0x7f060224;
	public static final int planet_beta3_bla1_4 = 0x7f060225;
	public static final int planet_beta3_bla1_5 = 0x7f060226;
	public static final int planet_beta3_bla1_6 = 0x7f060227;
	public static final int planet_beta3_bla1_7 = 0x7f060228;
	public static final int planet_beta3_bla1_8 = 0x7f060229;
	public static final int planet_beta3_bla1_9 = 0x7f06022a;
	public static final int planet_beta3_bla2_1 = 0x7f06022e;
	public static final int planet_beta3_bla2_2 = 0x7f06022f;
	public static final int planet_beta3_bla2_3 = 0x7f060230;
	public static final int planet_beta3_bla2_4 = 0x7f060231;
	public static final int planet_beta3_bla2_5 = 0x7f060232;
	public static final int planet_beta3_bla3_1 = 0x7f060233;
	public static final int planet_beta3_bla3_10 = 0x7f06023c;
	public static final int planet_beta3_bla3_2 = 0x7f060234;
	public static final int planet_beta3_bla3_3 = 0x7f060235;
	public static final int planet_beta3_bla3_4 = 0x7f060236;
	public static final int planet_beta3_bla3_5 = 0x7f060237;
	public static final int planet_beta3_bla3_6 = 0x7f060238;
	public static final int planet_beta3_bla3_7 = 0x7f060239;
	public static final int planet_beta3_bla3_8 = 0x7f06023a;
	public static final int planet_beta3_bla3_9 = 0x7f06023b;
	public static final int planet_beta3_bla4_1 = 0x7f06023d;
	public static final int planet_beta3_bla4_2 = 0x7f06023e;
	public static final int planet_beta3_bla5_1 = 0x7f06023f;
	public static final int planet_beta3_bla5_2 = 0x7f060240;
	public static final int planet_beta3_bla5_3 = 0x7f060241;
	public static final int planet_beta3_bla5_4 = 0x7f060242;
	public static final int planet_beta3_bla5_5 = 0x7f060243;
	public static final int planet_beta3_description = 0x7f060220;
	public static final int planet_beta3_goal1 = 0x7f060221;
	public static final int planet_beta3_name = 0x7f06021f;
	/**
	 * custom has name 0x244, description 0x245 and unlock_text 0x246, with no goal1 field;
	 * planet_rescue1_name follows at 0x247.
	 */
	public static final int planet_custom_description = 0x7f060245;
	public static final int planet_custom_name = 0x7f060244;
	public static final int planet_custom_unlock_text = 0x7f060246;
	/**
	 * defense_goal1 (0x252) and wormchase_goal1 (0x253) have no name or description fields beside
	 * them. They follow phono2's three fields (0x24f to 0x251).
	 */
	public static final int planet_defense_goal1 = 0x7f060252;
	public static final int planet_fly1_description = 0x7f06024c;
	public static final int planet_fly1_goal1 = 0x7f06024e;
	public static final int planet_fly1_name = 0x7f06024b;
	public static final int planet_fly1_unlock_text = 0x7f06024d;
	/**
	 * fly2's values (0x15d to 0x171) sit between alpha6 and alpha7, far below fly1's 0x24b to
	 * 0x24e, although the alphabet puts the two planets next to each other.
	 */
	public static final int planet_fly2_bla1_1 = 0x7f060160;
	public static final int planet_fly2_bla1_2 = 0x7f060161;
	public static final int planet_fly2_bla1_3 = 0x7f060162;
	public static final int planet_fly2_bla1_4 = 0x7f060163;
	public static final int planet_fly2_bla2_1 = 0x7f060164;
	public static final int planet_fly2_bla2_2 = 0x7f060165;
	public static final int planet_fly2_bla2_3 = 0x7f060166;
	public static final int planet_fly2_bla2_4 = 0x7f060167;
	public static final int planet_fly2_bla3_1 = 0x7f060168;
	public static final int planet_fly2_bla3_2 = 0x7f060169;
	public static final int planet_fly2_bla3_3 = 0x7f06016a;
	public static final int planet_fly2_bla4_1 = 0x7f06016b;
	public static final int planet_fly2_bla4_2 = 0x7f06016c;
	public static final int planet_fly2_bla4_3 = 0x7f06016d;
	public static final int planet_fly2_bla4_4 = 0x7f06016e;
	public static final int planet_fly2_description = 0x7f06015e;
	public static final int planet_fly2_dg1 = 0x7f06016f;
	public static final int planet_fly2_dg2 = 0x7f060170;
	public static final int planet_fly2_dg3 = 0x7f060171;
	public static final int planet_fly2_goal1 = 0x7f06015f;
	public static final int planet_fly2_name = 0x7f06015d;
	/**
	 * 0x40 places this field among the early general values, between online_functions_disabled2
	 * (0x3f) and storymode1 (0x41), not with the other planet_* fields.
	 */
	public static final int planet_goal_score = 0x7f060040;
	public static final int planet_phono2_description = 0x7f060250;
	public static final int planet_phono2_goal1 = 0x7f060251;
	public static final int planet_phono2_name = 0x7f06024f;
	/**
	 * prolock_text1/2 take 0x254/0x255, and supportlock_text1, text2 and text2b take 0x256 to
	 * 0x258. settings_defaults follows at 0x259.
	 */
	public static final int planet_prolock_text1 = 0x7f060254;
	public static final int planet_prolock_text2 = 0x7f060255;
	public static final int planet_rescue1_description = 0x7f060248;
	public static final int planet_rescue1_goal1 = 0x7f06024a;
	public static final int planet_rescue1_name = 0x7f060247;
	public static final int planet_rescue1_unlock_text = 0x7f060249;
	public static final int planet_supportlock_text1 = 0x7f060256;
	public static final int planet_supportlock_text2 = 0x7f060257;
	public static final int planet_supportlock_text2b = 0x7f060258;
	public static final int planet_tutorial2_description = 0x7f06007b;
	public static final int planet_tutorial2_goal1 = 0x7f06007d;
	public static final int planet_tutorial2_name = 0x7f06007a;
	public static final int planet_tutorial2_unlock_text = 0x7f06007c;
	public static final int planet_tutorial_description = 0x7f060047;
	public static final int planet_tutorial_goal1 = 0x7f060049;
	public static final int planet_tutorial_name = 0x7f060046;
	public static final int planet_tutorial_unlock_text = 0x7f060048;
	public static final int planet_wormchase_goal1 = 0x7f060253;
	/**
	 * rank_today (0x33) is one lower than rank_alltime (0x34), although the listing puts it
	 * second; game_exit_label follows at 0x35.
	 */
	public static final int planetinfo_rank_alltime = 0x7f060034;
	public static final int planetinfo_rank_today = 0x7f060033;
	public static final int purchase = 0x7f060359;
	public static final int quit = 0x7f060028;
	/**
	 * Blank finals set by the static block to 0x02 and 0x03, the first values after app_name.
	 */
	public static final int reload_drag_down;
	public static final int reload_release;
	public static final int retry = 0x7f060358;
	/**
	 * settings_* spans 0x259 to 0x29c. defaults, pretty and fast come first (0x259 to 0x25b), then
	 * speedtest (0x25c to 0x25f), graphics (0x260), and so on. A settings value therefore does not
	 * tell where the field sits in this listing.
	 */
	public static final int settings_animated_speech_bubbles = 0x7f060267;
	public static final int settings_antialias = 0x7f060265;
	public static final int settings_crisp_text = 0x7f06029b;
	public static final int settings_defaults = 0x7f060259;
	/**
	 * drum_feedback 0x275, its text 0x276, then the display variants both 0x277, text 0x278,
	 * timing 0x279, none 0x27a.
	 */
	public static final int settings_drum_feedback = 0x7f060275;
	public static final int settings_drum_feedback_display_both = 0x7f060277;
	public static final int settings_drum_feedback_display_none = 0x7f06027a;
	public static final int settings_drum_feedback_display_text = 0x7f060278;
	public static final int settings_drum_feedback_display_timing = 0x7f060279;
	public static final int settings_drum_feedback_text = 0x7f060276;
	public static final int settings_drumming = 0x7f060270;
	public static final int settings_experimental = 0x7f060290;
	public static final int settings_extended_lighting = 0x7f060266;
	public static final int settings_fast = 0x7f06025b;
	public static final int settings_force_restart = 0x7f06029c;
	public static final int settings_fx = 0x7f060264;
	public static final int settings_graphics = 0x7f060260;
	/**
	 * lefty 0x27b precedes purist 0x27c, purist_text 0x27d and purist_text2 0x27e. Here the _text
	 * fields are higher than their base, while settings_online (0x28d) is higher than
	 * settings_online_text (0x28c), so no fixed offset links a base to its _text field.
	 */
	public static final int settings_lefty = 0x7f06027b;
	public static final int settings_menu = 0x7f06027f;
	public static final int settings_menu_display_text = 0x7f060281;
	public static final int settings_menu_dragging = 0x7f060282;
	public static final int settings_menu_keep_screen_on = 0x7f060285;
	public static final int settings_menu_no_bitmaps = 0x7f060283;
	public static final int settings_menu_no_bitmaps_text = 0x7f060284;
	public static final int settings_menu_pendulars = 0x7f060280;
	public static final int settings_menu_text_fix = 0x7f06028f;
	public static final int settings_menu_text_fix_text = 0x7f06028e;
	public static final int settings_misc = 0x7f060286;
	public static final int settings_misc_cache_size = 0x7f060287;
	public static final int settings_misc_delete_cache = 0x7f060288;
	public static final int settings_misc_external_cache = 0x7f060289;
	public static final int settings_move_speech_bubbles = 0x7f060268;
	public static final int settings_online = 0x7f06028d;
	public static final int settings_online_text = 0x7f06028c;
	public static final int settings_particles = 0x7f060263;
	/**
	 * pixelize_N equals 0x292 + N for N from 1 to 6 (0x293 to 0x298). pixelize_8 then takes 0x299
	 * and pixelize_10 takes 0x29a, so the formula stops holding after 6: 0x292 + 8 would be 0x29a.
	 */
	public static final int settings_pixelize = 0x7f060291;
	public static final int settings_pixelize_1 = 0x7f060293;
	public static final int settings_pixelize_10 = 0x7f06029a;
	public static final int settings_pixelize_2 = 0x7f060294;
	public static final int settings_pixelize_3 = 0x7f060295;
	public static final int settings_pixelize_4 = 0x7f060296;
	public static final int settings_pixelize_5 = 0x7f060297;
	public static final int settings_pixelize_6 = 0x7f060298;
	public static final int settings_pixelize_8 = 0x7f060299;
	public static final int settings_pixelize_text = 0x7f060292;
	public static final int settings_pretty = 0x7f06025a;
	public static final int settings_purist = 0x7f06027c;
	public static final int settings_purist_text = 0x7f06027d;
	public static final int settings_purist_text2 = 0x7f06027e;
	public static final int settings_rhythm_numbers = 0x7f060272;
	public static final int settings_rhythm_numbers_always = 0x7f060274;
	public static final int settings_rhythm_numbers_classic = 0x7f060273;
	public static final int settings_rhythm_numbers_text = 0x7f060271;
	public static final int settings_spacepacks = 0x7f06028a;
	public static final int settings_spacepacks_delete = 0x7f06028b;
	public static final int settings_speedtest = 0x7f06025c;
	public static final int settings_speedtest_auto = 0x7f06025d;
	public static final int settings_speedtest_auto_start = 0x7f06025e;
	public static final int settings_speedtest_auto_text = 0x7f06025f;
	public static final int settings_stars = 0x7f060262;
	/**
	 * Star settings rise none 0x26a, less 0x26b, few 0x26c, normal 0x26d, many 0x26e, more 0x26f.
	 * The alphabetical listing starts with few.
	 */
	public static final int settings_stars_few = 0x7f06026c;
	public static final int settings_stars_less = 0x7f06026b;
	public static final int settings_stars_many = 0x7f06026e;
	public static final int settings_stars_more = 0x7f06026f;
	public static final int settings_stars_none = 0x7f06026a;
	public static final int settings_stars_normal = 0x7f06026d;
	public static final int settings_stars_text = 0x7f060269;
	public static final int settings_transparent_background = 0x7f060261;
	/**
	 * drumtext1 to 4 take 0x305 to 0x308, one above hintpage6 (0x304) and one below
	 * more_performance1 (0x309).
	 */
	public static final int speedtest_drumtext1 = 0x7f060305;
	public static final int speedtest_drumtext2 = 0x7f060306;
	public static final int speedtest_drumtext3 = 0x7f060307;
	public static final int speedtest_drumtext4 = 0x7f060308;
	/**
	 * stats 0x328 is one above stats_online (0x327), the lowest stats_* value. The run continues
	 * to 0x351 before neocom_error at 0x352.
	 */
	public static final int stats = 0x7f060328;
	public static final int stats_aliens_rescued = 0x7f060338;
	public static final int stats_beats_in_a_row = 0x7f06033b;
	public static final int stats_beats_messed_up = 0x7f060337;
	public static final int stats_beats_perfect = 0x7f060336;
	public static final int stats_beats_played = 0x7f060335;
	public static final int stats_best_percentage = 0x7f06033d;
	public static final int stats_cops_shut_down = 0x7f060339;
	public static final int stats_drums_hit = 0x7f060333;
	public static final int stats_game_progress = 0x7f06032a;
	public static final int stats_games_lost = 0x7f060331;
	public static final int stats_games_played = 0x7f06032f;
	public static final int stats_games_won = 0x7f060330;
	public static final int stats_goals_reached = 0x7f06033e;
	public static final int stats_local = 0x7f060329;
	public static final int stats_no_data = 0x7f06033f;
	public static final int stats_online = 0x7f060327;
	public static final int stats_online_standings = 0x7f06032b;
	public static final int stats_online_standings_nothing = 0x7f06032d;
	public static final int stats_online_standings_text = 0x7f06032c;
	public static final int stats_online_text = 0x7f06032e;
	public static final int stats_passwords_cracked = 0x7f06033a;
	public static final int stats_progress_attempts = 0x7f06034a;
	public static final int stats_progress_captains = 0x7f060349;
	/**
	 * stats_progress values run checkbox 0x340, text 0x341, win1 0x342, win1b 0x343, win2 0x344,
	 * then win1_short 0x345 and win2_short 0x346. The symbols end the run at 0x34f to 0x351.
	 */
	public static final int stats_progress_checkbox = 0x7f060340;
	public static final int stats_progress_level = 0x7f06034d;
	public static final int stats_progress_progress = 0x7f06034c;
	public static final int stats_progress_symbol_attempt = 0x7f060350;
	public static final int stats_progress_symbol_nothing = 0x7f060351;
	public static final int stats_progress_symbol_win = 0x7f06034f;
	public static final int stats_progress_text = 0x7f060341;
	public static final int stats_progress_win1 = 0x7f060342;
	public static final int stats_progress_win1_short = 0x7f060345;
	public static final int stats_progress_win1b = 0x7f060343;
	public static final int stats_progress_win2 = 0x7f060344;
	public static final int stats_progress_win2_short = 0x7f060346;
	public static final int stats_progress_win_b1 = 0x7f060347;
	public static final int stats_progress_win_b2 = 0x7f060348;
	public static final int stats_progress_wins = 0x7f06034b;
	public static final int stats_progress_you = 0x7f06034e;
	public static final int stats_special_beats_in_a_row = 0x7f06033c;
	public static final int stats_special_drums_hit = 0x7f060334;
	public static final int stats_time_played = 0x7f060332;
	/**
	 * storymode1/2 are 0x41/0x42. uninstall and update, listed last, are 0x30 and 0x31, among the
	 * lowest values in the class.
	 */
	public static final int storymode1 = 0x7f060041;
	public static final int storymode2 = 0x7f060042;
	public static final int uninstall = 0x7f060030;
	public static final int update = 0x7f060031;

	static {
		// Java requires each of the seven blank finals to be assigned exactly once here, on every
		// path. Leaving one out, assigning it twice, or reading it by simple name before its
		// assignment in this block fails to compile.
		error = 0x7f060005;
		error_no_network = 0x7f060007;
		error_offline = 0x7f060006;
		error_unknown = 0x7f060008;
		offline_mode = 0x7f060004;
		reload_drag_down = 0x7f060002;
		// 0x03 is one above reload_drag_down. Together with hello and app_name, the seven values
		// set here fill every number from 0x00 to 0x08.
		reload_release = 0x7f060003;
	}
}
