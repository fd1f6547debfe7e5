/*
 * Gives each text a fixed int, one public static final constant per text, with constants grouped
 * by screen, planet, setting and feature. The class has no methods and no mutable state, so code
 * that needs a text reads a constant and uses its number, and only that number picks the text.
 * Each field is a constant variable under Java rules. Code in other classes that reads one takes
 * in the value when it is compiled, so a changed number only reaches that code after it is
 * compiled again, and the values may serve as switch case labels. In several places the order of
 * the declarations differs from the order of the values, so neighbours in the source need not be
 * neighbours in value.
 */
package rennetec.monkey.flow;

/**
 * Class that specifies all text resources.
 */
public final class TextResourceIds {

    /** 
     * The app-name.
     */
    public static final int app_name = 2131099649;
    
    /**
     * Every value in this class falls in one unbroken run from 2131099648 to 2131100539. That is
     * 892 distinct numbers for 892 names, so no two constants share a value. A new constant needs
     * a number that no other field holds, or two names will resolve to the same text.
     */
    public static final int hello = 2131099648;
    /**
     * reload_drag_down and reload_release take 2131099650 and 2131099651, the two numbers right
     * after app_name, which is hello plus one.
     */
    public static final int reload_drag_down = 2131099650;
    public static final int reload_release = 2131099651;
    
    /**
     * offline_mode is 2131099652 and error is 2131099653. The blank line marks a group only in the
     * source, because the numbers run on by one across it.
     */
    public static final int offline_mode = 2131099652;
    public static final int error = 2131099653;
    
    /**
     * The three error_ texts hold 2131099654 to 2131099656. The neocom_error_ constants further
     * down have like-sounding names but their own numbers, 2131100498 to 2131100501, so one set
     * cannot stand in for the other.
     */
    public static final int error_offline = 2131099654;
    public static final int error_no_network = 2131099655;
    public static final int error_unknown = 2131099656;
    
    /**
     * The seven game-over texts occupy 2131099657 through 2131099663 in declared order, so
     * gameover_planet_unlocked_text is gameover_win_short plus 6.
     */
    public static final int gameover_win_short = 2131099657;
    public static final int gameover_loose_short = 2131099658;
    public static final int gameover_touch2continue = 2131099659;
    public static final int gameover_win = 2131099660;
    public static final int gameover_loose = 2131099661;
    public static final int gameover_planet_unlocked = 2131099662;
    public static final int gameover_planet_unlocked_text = 2131099663;
    
    /**
     * The drum-hit grades run from game_drumhit_perfect at 2131099664 to game_drumhit_missed at
     * 2131099670, one apart in declared order. game_drumhit_okay (2131099667) and game_drumhit_ok
     * (2131099669) are separate constants and resolve to separate texts.
     */
    public static final int game_drumhit_perfect = 2131099664;
    public static final int game_drumhit_great = 2131099665;
    public static final int game_drumhit_good = 2131099666;
    public static final int game_drumhit_okay = 2131099667;
    public static final int game_drumhit_sloppy = 2131099668;
    public static final int game_drumhit_ok = 2131099669;
    public static final int game_drumhit_missed = 2131099670;
    
    /**
     * The special-hit texts and the two closing beat messages fill 2131099671 to 2131099679.
     * game_drumhit_special_four is one above game_drumhit_missed, so no number lies between the
     * plain grades and the special ones.
     */
    public static final int game_drumhit_special_four = 2131099671;
    public static final int game_drumhit_special_one = 2131099672;
    public static final int game_drumhit_special_one_on_four = 2131099673;
    public static final int game_drumhit_special_double_four = 2131099674;
    public static final int game_drumhit_special_double_one = 2131099675;
    public static final int game_drumhit_special_offset = 2131099676;
    public static final int game_drumhit_special_double_offset = 2131099677;
    public static final int game_drumhit_got_it_right = 2131099678;
    public static final int game_drumhit_beat_complete = 2131099679;
    
    /**
     * game_new_beat, its long form and game_alien_boarding take 2131099680 to 2131099682.
     */
    public static final int game_new_beat = 2131099680;
    public static final int game_new_beat_long = 2131099681;
    public static final int game_alien_boarding = 2131099682;
    
    /**
     * The three start labels sit at 2131099683, 2131099684 and 2131099685, so game_start_normal is
     * game_start_noob plus 1 and game_start_pro is game_start_noob plus 2. Code that picks one of
     * them by adding a level index to game_start_noob needs that adjacency kept.
     */
    public static final int game_start_noob = 2131099683;
    public static final int game_start_normal = 2131099684;
    public static final int game_start_pro = 2131099685;
    
    /**
     * game_restart through panic_button_text run from 2131099686 to 2131099691. quit and
     * fullscreen sit between the menu labels and the panic texts, in the source and in value
     * alike.
     */
    public static final int game_restart = 2131099686;
    public static final int game_main_menu = 2131099687;
    public static final int quit = 2131099688;
    public static final int fullscreen = 2131099689;
    public static final int panic_button = 2131099690;
    public static final int panic_button_text = 2131099691;
    
    /**
     * highscores, back, confirm, download, uninstall and update hold 2131099692 to 2131099697, in
     * that order.
     */
    public static final int highscores = 2131099692;
    public static final int back = 2131099693;
    public static final int confirm = 2131099694;
    public static final int download = 2131099695;
    public static final int uninstall = 2131099696;
    public static final int update = 2131099697;
    
    /**
     * no_noobs stands alone at 2131099698 between two groups. Removing it would not renumber the
     * others, because each value is written out as its own literal.
     */
    public static final int no_noobs = 2131099698;
    
    /**
     * The today and all-time rank labels take 2131099699 and 2131099700.
     */
    public static final int planetinfo_rank_today = 2131099699;
    public static final int planetinfo_rank_alltime = 2131099700;
    
    /**
     * The exit prompt label and its yes and no answers are 2131099701, 2131099702 and 2131099703.
     */
    public static final int game_exit_label = 2131099701;
    public static final int game_exit_yes = 2131099702;
    public static final int game_exit_no = 2131099703;
    
    /**
     * The highscore prompt title, its text and the two cheat texts fill 2131099704 to 2131099707.
     */
    public static final int highscore_prompt_title = 2131099704;
    public static final int highscore_prompt= 2131099705;
    public static final int highscore_prompt_cheat = 2131099706;
    public static final int highscore_prompt_cheat2 = 2131099707;
    /**
     * first_launch and dont_show_again continue the same run at 2131099708 and 2131099709 without
     * a gap.
     */
    public static final int first_launch = 2131099708;
    public static final int dont_show_again = 2131099709;
    
    /**
     * The two parts of the online-disabled text are 2131099710 and 2131099711, so the digit in
     * each name follows the order of the values.
     */
    public static final int online_functions_disabled1 = 2131099710;
    public static final int online_functions_disabled2 = 2131099711;
    
    /**
     * planet_goal_score is 2131099712. It is a general text, and each per-planet goal1 constant
     * further down has a number of its own.
     */
    public static final int planet_goal_score = 2131099712;
    
    /**
     * storymode1 and storymode2 are 2131099713 and 2131099714.
     */
    public static final int storymode1 = 2131099713;
    public static final int storymode2 = 2131099714;
    
    /**
     * The three no-exit messages span 2131099715 to 2131099717. The last of them is the final
     * number before the level strings start at 2131099718.
     */
    public static final int no_exit_message = 2131099715;
    public static final int no_exit_message_loading = 2131099716;
    public static final int no_exit_message_story = 2131099717;

                		
    // ------------------------------------------------------------------------------
    // level strings

    public static final int planet_tutorial_name = 2131099718;
    /**
     * planet_tutorial_name, just above, holds 2131099718, and its description, unlock text and
     * first goal follow at 2131099719 to 2131099721.
     */
    public static final int planet_tutorial_description = 2131099719;
    public static final int planet_tutorial_unlock_text = 2131099720;
    public static final int planet_tutorial_goal1 = 2131099721;
    
    /**
     * The tutorial1 level texts take one number each in the order written, starting from
     * 2131099722. A lettered suffix such as 5b gets the next number after 5, here 2131099727 after
     * 2131099726.
     */
    public static final int level_tutorial1_bla1_1 = 2131099722;
    public static final int level_tutorial1_bla1_2 = 2131099723;
    public static final int level_tutorial1_bla1_3 = 2131099724;
    public static final int level_tutorial1_bla1_4 = 2131099725;
    public static final int level_tutorial1_bla1_5 = 2131099726;
    public static final int level_tutorial1_bla1_5b = 2131099727;
    public static final int level_tutorial1_bla1_5c = 2131099728;
    public static final int level_tutorial1_bla1_5d = 2131099729;
    public static final int level_tutorial1_bla1_6 = 2131099730;
    /**
     * The suffix letters a, b and c map to the consecutive values 2131099731, 2131099732 and
     * 2131099733, following bla1_6 at 2131099730.
     */
    public static final int level_tutorial1_bla1_7a = 2131099731;
    public static final int level_tutorial1_bla1_7b = 2131099732;
    public static final int level_tutorial1_bla1_7c = 2131099733;
    public static final int level_tutorial1_bla1_8 = 2131099734;
    public static final int level_tutorial1_bla1_9 = 2131099735;
    public static final int level_tutorial1_bla1_10 = 2131099736;
    /**
     * level_tutorial1_bla2_1 at 2131099737 directly follows bla1_10 at 2131099736. The digit in
     * the name starts again, but the value does not.
     */
    public static final int level_tutorial1_bla2_1 = 2131099737;
    public static final int level_tutorial1_bla2_2 = 2131099738;
    public static final int level_tutorial1_bla2_3 = 2131099739;
    public static final int level_tutorial1_bla2_4 = 2131099740;
    public static final int level_tutorial1_bla2_5 = 2131099741;
    public static final int level_tutorial1_bla3_1 = 2131099742;
    public static final int level_tutorial1_bla3_2 = 2131099743;
    public static final int level_tutorial1_bla4_1 = 2131099744;
    public static final int level_tutorial1_bla5_1 = 2131099745;
    public static final int level_tutorial1_bla6_1 = 2131099746;
    public static final int level_tutorial1_bla6_2 = 2131099747;
    public static final int level_tutorial1_bla6_3 = 2131099748;
    public static final int level_tutorial1_bla6_4 = 2131099749;
    public static final int level_tutorial1_bla6_5 = 2131099750;
    public static final int level_tutorial1_bla6_6 = 2131099751;
    public static final int level_tutorial1_bla6_7 = 2131099752;
    public static final int level_tutorial1_bla6_8 = 2131099753;
    public static final int level_tutorial1_bla6_9 = 2131099754;
    public static final int level_tutorial1_bla6_10 = 2131099755;
    public static final int level_tutorial1_bla6_11 = 2131099756;
    public static final int level_tutorial1_bla6_12 = 2131099757;
    public static final int level_tutorial1_bla6_13 = 2131099758;
    public static final int level_tutorial1_bla7_1 = 2131099759;
    public static final int level_tutorial1_bla8_1 = 2131099760;
    /**
     * bla8_2b comes before bla8_2 in the source and so holds the lower value, 2131099761 against
     * 2131099762. Values follow the order of the lines, not the suffix.
     */
    public static final int level_tutorial1_bla8_2b = 2131099761;
    public static final int level_tutorial1_bla8_2 = 2131099762;
    public static final int level_tutorial1_bla8_3 = 2131099763;
    /**
     * bla9_0 is only a name. Its value 2131099764 is bla8_3 plus one, and the zero suffix means
     * nothing for the number.
     */
    public static final int level_tutorial1_bla9_0 = 2131099764;
    public static final int level_tutorial1_bla9_1 = 2131099765;
    public static final int level_tutorial1_bla9_2 = 2131099766;
    /**
     * The tutorial1 dg texts close the level at 2131099767 to 2131099769, and the next planet
     * begins at 2131099770.
     */
    public static final int level_tutorial1_dg1 = 2131099767;
    public static final int level_tutorial1_dg2 = 2131099768;
    public static final int level_tutorial1_dg3 = 2131099769;
    
    /**
     * The tutorial2 planet block repeats the tutorial layout, with name at 2131099770, then
     * description and unlock text, and goal1 at 2131099773.
     */
    public static final int planet_tutorial2_name = 2131099770;
    public static final int planet_tutorial2_description = 2131099771;
    public static final int planet_tutorial2_unlock_text = 2131099772;
    public static final int planet_tutorial2_goal1 = 2131099773;
    
    /**
     * The tutorial2 level texts start at 2131099774, and each later line is one above the line
     * before it.
     */
    public static final int level_tutorial2_bla1_1 = 2131099774;
    public static final int level_tutorial2_bla1_2 = 2131099775;
    public static final int level_tutorial2_bla1_3 = 2131099776;
    public static final int level_tutorial2_bla1_4 = 2131099777;
    public static final int level_tutorial2_bla1_5 = 2131099778;
    public static final int level_tutorial2_bla2_1 = 2131099779;
    public static final int level_tutorial2_bla2_2 = 2131099780;
    public static final int level_tutorial2_bla2_3 = 2131099781;
    public static final int level_tutorial2_bla2_4 = 2131099782;
    public static final int level_tutorial2_bla2_5 = 2131099783;
    public static final int level_tutorial2_bla2_6 = 2131099784;
    public static final int level_tutorial2_bla2_7 = 2131099785;
    public static final int level_tutorial2_bla2_8 = 2131099786;
    public static final int level_tutorial2_bla2_9 = 2131099787;
    public static final int level_tutorial2_bla2_10 = 2131099788;
    public static final int level_tutorial2_bla2_11 = 2131099789;
    public static final int level_tutorial2_bla2_12 = 2131099790;
    public static final int level_tutorial2_bla3_1 = 2131099791;
    public static final int level_tutorial2_bla3_2 = 2131099792;
    public static final int level_tutorial2_bla3_3 = 2131099793;
    public static final int level_tutorial2_bla4_1 = 2131099794;
    public static final int level_tutorial2_bla4_2 = 2131099795;
    public static final int level_tutorial2_bla4_3 = 2131099796;
    public static final int level_tutorial2_bla4_4 = 2131099797;
    public static final int level_tutorial2_bla5_1 = 2131099798;
    public static final int level_tutorial2_bla5_2 = 2131099799;
    public static final int level_tutorial2_bla5_3 = 2131099800;
    public static final int level_tutorial2_bla5_4 = 2131099801;
    public static final int level_tutorial2_bla5_5 = 2131099802;
    public static final int level_tutorial2_bla5_6 = 2131099803;
    public static final int level_tutorial2_bla5_7 = 2131099804;
    public static final int level_tutorial2_bla5_8 = 2131099805;
    /**
     * bla5_8b at 2131099806 fits between bla5_8 and bla5_9, which keep 2131099805 and 2131099807.
     */
    public static final int level_tutorial2_bla5_8b = 2131099806;
    public static final int level_tutorial2_bla5_9 = 2131099807;
    public static final int level_tutorial2_bla5_10 = 2131099808;
    public static final int level_tutorial2_bla5_11 = 2131099809;
    public static final int level_tutorial2_bla5_12 = 2131099810;
    public static final int level_tutorial2_bla5_13 = 2131099811;
    public static final int level_tutorial2_bla5_14 = 2131099812;
    /**
     * The values run on by one from bla5_14 at 2131099812 to bla5_16 at 2131099813. The number in
     * a name is only a label and cannot be used to work out a value.
     */
    public static final int level_tutorial2_bla5_16 = 2131099813;
    public static final int level_tutorial2_bla5_17 = 2131099814;
    public static final int level_tutorial2_bla5_18 = 2131099815;
    public static final int level_tutorial2_bla5_19 = 2131099816;
    /**
     * In the same way, bla5_21 holds 2131099817, one above bla5_19 at 2131099816.
     */
    public static final int level_tutorial2_bla5_21 = 2131099817;
    public static final int level_tutorial2_bla5_22 = 2131099818;
    public static final int level_tutorial2_bla5_23 = 2131099819;
    public static final int level_tutorial2_bla5_24 = 2131099820;
    public static final int level_tutorial2_bla5_25 = 2131099821;
    public static final int level_tutorial2_bla5_26 = 2131099822;
    public static final int level_tutorial2_bla5_27 = 2131099823;
    public static final int level_tutorial2_bla5_28 = 2131099824;
    /**
     * bla6_0 begins the sixth sequence at 2131099825, one above bla5_28.
     */
    public static final int level_tutorial2_bla6_0 = 2131099825;
    public static final int level_tutorial2_bla6_1 = 2131099826;
    public static final int level_tutorial2_bla6_2 = 2131099827;
    public static final int level_tutorial2_bla6_3 = 2131099828;
    /**
     * bla6_3a, 3b and 3c hold 2131099829 to 2131099831, after bla6_3 at 2131099828, and bla6_6
     * follows at 2131099832.
     */
    public static final int level_tutorial2_bla6_3a = 2131099829;
    public static final int level_tutorial2_bla6_3b = 2131099830;
    public static final int level_tutorial2_bla6_3c = 2131099831;
    public static final int level_tutorial2_bla6_6 = 2131099832;
    public static final int level_tutorial2_bla6_6a = 2131099833;
    public static final int level_tutorial2_bla6_6b = 2131099834;
    public static final int level_tutorial2_bla6_7 = 2131099835;
    public static final int level_tutorial2_bla6_7a = 2131099836;
    public static final int level_tutorial2_bla6_7b = 2131099837;
    public static final int level_tutorial2_bla6_7c = 2131099838;
    public static final int level_tutorial2_bla6_8 = 2131099839;
    public static final int level_tutorial2_bla6_9 = 2131099840;
    public static final int level_tutorial2_bla6_10 = 2131099841;
    /**
     * The five tutorial2 dg texts take 2131099842 to 2131099846.
     */
    public static final int level_tutorial2_dg1 = 2131099842;
    public static final int level_tutorial2_dg2 = 2131099843;
    public static final int level_tutorial2_dg3 = 2131099844;
    public static final int level_tutorial2_dg4 = 2131099845;
    public static final int level_tutorial2_dg5 = 2131099846;
    
    /**
     * The alpha1 block holds name, description and goal1 at 2131099847 to 2131099849, three
     * numbers where the tutorial blocks use four.
     */
    public static final int planet_alpha1_name = 2131099847;
    public static final int planet_alpha1_description = 2131099848;
    public static final int planet_alpha1_goal1 = 2131099849;
    
    /**
     * The alpha1 level texts carry the level_ prefix and run upward from 2131099850. bla3_1
     * follows bla2_7 at 2131099860.
     */
    public static final int level_alpha1_bla1_1 = 2131099850;
    public static final int level_alpha1_bla1_2 = 2131099851;
    public static final int level_alpha1_bla1_3 = 2131099852;
    public static final int level_alpha1_bla2_1 = 2131099853;
    public static final int level_alpha1_bla2_2 = 2131099854;
    public static final int level_alpha1_bla2_3 = 2131099855;
    public static final int level_alpha1_bla2_4 = 2131099856;
    public static final int level_alpha1_bla2_5 = 2131099857;
    public static final int level_alpha1_bla2_6 = 2131099858;
    public static final int level_alpha1_bla2_7 = 2131099859;
    public static final int level_alpha1_bla3_1 = 2131099860;
    public static final int level_alpha1_bla3_2 = 2131099861;
    public static final int level_alpha1_bla4_1 = 2131099862;
    public static final int level_alpha1_bla4_2 = 2131099863;
    public static final int level_alpha1_bla5_1 = 2131099864;
    public static final int level_alpha1_bla5_2 = 2131099865;
    public static final int level_alpha1_bla5_3 = 2131099866;
    public static final int level_alpha1_bla5_4 = 2131099867;
    public static final int level_alpha1_bla5_5 = 2131099868;
    public static final int level_alpha1_bla5_6 = 2131099869;
    public static final int level_alpha1_bla5_7 = 2131099870;
    public static final int level_alpha1_bla5_8 = 2131099871;
    public static final int level_alpha1_bla5_9 = 2131099872;
    public static final int level_alpha1_bla5_10 = 2131099873;
    public static final int level_alpha1_bla5_11 = 2131099874;
    public static final int level_alpha1_bla5_12 = 2131099875;
    public static final int level_alpha1_bla5_13 = 2131099876;
    public static final int level_alpha1_bla6_1 = 2131099877;
    public static final int level_alpha1_bla6_2 = 2131099878;
    public static final int level_alpha1_bla7_1 = 2131099879;
    public static final int level_alpha1_bla7_2 = 2131099880;
    public static final int level_alpha1_bla8_1 = 2131099881;
    public static final int level_alpha1_bla8_2 = 2131099882;
    public static final int level_alpha1_bla9_1 = 2131099883;
    public static final int level_alpha1_bla9_2 = 2131099884;
    public static final int level_alpha1_bla9_3 = 2131099885;
    
    /**
     * level_alpha1_bla10_1 stands apart in the source, but its value 2131099886 is bla9_3 plus
     * one.
     */
    public static final int level_alpha1_bla10_1 = 2131099886;
    
    /**
     * alpha2 starts at 2131099887, and its goal1 is 2131099889.
     */
    public static final int planet_alpha2_name = 2131099887;
    public static final int planet_alpha2_description = 2131099888;
    public static final int planet_alpha2_goal1 = 2131099889;
    
    public static final int level_alpha2_bla1_1 = 2131099890;
    public static final int level_alpha2_bla2_1 = 2131099891;
    public static final int level_alpha2_bla2_2 = 2131099892;
    public static final int level_alpha2_bla2_3 = 2131099893;
    /**
     * level_alpha2_bla5_1 is 2131099894, one above bla2_3 at 2131099893, because numbering follows
     * the lines and not the digits in the name.
     */
    public static final int level_alpha2_bla5_1 = 2131099894;
    public static final int level_alpha2_bla5_2 = 2131099895;
    public static final int level_alpha2_bla5_3 = 2131099896;
    public static final int level_alpha2_bla5_4 = 2131099897;
    public static final int level_alpha2_bla5_5 = 2131099898;
    public static final int level_alpha2_bla5_6 = 2131099899;
    public static final int level_alpha2_bla5_7 = 2131099900;
    public static final int level_alpha2_bla5_8 = 2131099901;
    public static final int level_alpha2_bla5_9 = 2131099902;
    public static final int level_alpha2_bla5_10 = 2131099903;
    public static final int level_alpha2_bla5_11 = 2131099904;
    public static final int level_alpha2_bla6_1 = 2131099905;
    /**
     * level_alpha2_dg1 is the last alpha2 value, at 2131099906.
     */
    public static final int level_alpha2_dg1 = 2131099906;

    /**
     * alpha3 holds name, description and goal1 at 2131099907 to 2131099909, and its level texts
     * start at 2131099910.
     */
    public static final int planet_alpha3_name = 2131099907;
    public static final int planet_alpha3_description = 2131099908;
    public static final int planet_alpha3_goal1 = 2131099909;
    
    public static final int level_alpha3_bla1_1 = 2131099910;
    public static final int level_alpha3_bla1_2 = 2131099911;
    public static final int level_alpha3_bla1_3 = 2131099912;
    public static final int level_alpha3_bla1_4 = 2131099913;
    public static final int level_alpha3_bla2_1 = 2131099914;
    public static final int level_alpha3_bla2_2 = 2131099915;
    /**
     * level_alpha3_bla4_1 is 2131099916, directly after bla2_2 at 2131099915.
     */
    public static final int level_alpha3_bla4_1 = 2131099916;
    public static final int level_alpha3_bla5_1 = 2131099917;
    public static final int level_alpha3_bla5_2 = 2131099918;
    public static final int level_alpha3_bla5_3 = 2131099919;
    public static final int level_alpha3_bla5_4 = 2131099920;
    public static final int level_alpha3_bla5_5 = 2131099921;
    public static final int level_alpha3_bla6_1 = 2131099922;
    public static final int level_alpha3_bla6_2 = 2131099923;
    public static final int level_alpha3_bla6_3 = 2131099924;
    public static final int level_alpha3_bla6_4 = 2131099925;
    public static final int level_alpha3_bla6_5 = 2131099926;
    public static final int level_alpha3_bla6_6 = 2131099927;
    /**
     * level_alpha3_bla7_1 at 2131099928 is the last text here named with the level_ prefix. The
     * planets after it put their level texts under planet_ names.
     */
    public static final int level_alpha3_bla7_1 = 2131099928;
    
    /**
     * alpha4 opens at 2131099929 with name, description and goal1.
     */
    public static final int planet_alpha4_name = 2131099929;
    public static final int planet_alpha4_description = 2131099930;
    public static final int planet_alpha4_goal1 = 2131099931;
    
    /**
     * From here on the per-level texts use planet_alpha4_ names, so a search for level_alpha4
     * finds nothing. planet_alpha4_bla1_1 is 2131099932, one after the goal at 2131099931.
     */
    public static final int planet_alpha4_bla1_1 = 2131099932;
    public static final int planet_alpha4_bla1_2 = 2131099933;
    public static final int planet_alpha4_bla1_3 = 2131099934;
    public static final int planet_alpha4_bla2_1 = 2131099935;
    public static final int planet_alpha4_bla3_1 = 2131099936;
    public static final int planet_alpha4_bla4_1 = 2131099937;
    public static final int planet_alpha4_bla5_1 = 2131099938;
    public static final int planet_alpha4_bla5_2 = 2131099939;
    public static final int planet_alpha4_bla5_3 = 2131099940;
    /**
     * planet_alpha4_bla5_b at 2131099941 has a letter where the others have a digit, and it takes
     * the next number after bla5_3.
     */
    public static final int planet_alpha4_bla5_b = 2131099941;
    public static final int planet_alpha4_bla6_1 = 2131099942;
    public static final int planet_alpha4_bla6_2 = 2131099943;
    public static final int planet_alpha4_bla6_3 = 2131099944;
    public static final int planet_alpha4_bla6_4 = 2131099945;
    public static final int planet_alpha4_bla6_5 = 2131099946;
    public static final int planet_alpha4_bla6_6 = 2131099947;
    public static final int planet_alpha4_bla6_7 = 2131099948;
    public static final int planet_alpha4_bla6_8 = 2131099949;
    public static final int planet_alpha4_bla6_9 = 2131099950;
    public static final int planet_alpha4_bla6_10 = 2131099951;
    /**
     * The alpha4 dg texts are 2131099952 to 2131099954.
     */
    public static final int planet_alpha4_dg1 = 2131099952;
    public static final int planet_alpha4_dg2 = 2131099953;
    public static final int planet_alpha4_dg3 = 2131099954;
    
    /**
     * alpha5 opens at 2131099955. Its level texts run from 2131099958 to 2131099969, and its one
     * dg text is 2131099970.
     */
    public static final int planet_alpha5_name = 2131099955;
    public static final int planet_alpha5_description = 2131099956;
    public static final int planet_alpha5_goal1 = 2131099957;
    
    public static final int planet_alpha5_bla1_1 = 2131099958;
    public static final int planet_alpha5_bla1_2 = 2131099959;
    public static final int planet_alpha5_bla1_3 = 2131099960;
    public static final int planet_alpha5_bla1_4 = 2131099961;
    public static final int planet_alpha5_bla1_5 = 2131099962;
    public static final int planet_alpha5_bla1_6 = 2131099963;
    public static final int planet_alpha5_bla2_1 = 2131099964;
    public static final int planet_alpha5_bla2_2 = 2131099965;
    public static final int planet_alpha5_bla2_3 = 2131099966;
    public static final int planet_alpha5_bla2_4 = 2131099967;
    public static final int planet_alpha5_bla2_5 = 2131099968;
    public static final int planet_alpha5_bla2_6 = 2131099969;
    public static final int planet_alpha5_dg1 = 2131099970;
    
    /**
     * alpha6 opens at 2131099971 and ends with dg1 and dg2 at 2131099995 and 2131099996.
     * planet_alpha6_dg25 near the end of the class also carries the alpha6 prefix but holds
     * 2131100534, far from this block.
     */
    public static final int planet_alpha6_name = 2131099971;
    public static final int planet_alpha6_description = 2131099972;
    public static final int planet_alpha6_goal1 = 2131099973;
    
    public static final int planet_alpha6_bla1_1 = 2131099974;
    public static final int planet_alpha6_bla1_2 = 2131099975;
    public static final int planet_alpha6_bla1_3 = 2131099976;
    public static final int planet_alpha6_bla1_4 = 2131099977;
    public static final int planet_alpha6_bla2_1 = 2131099978;
    public static final int planet_alpha6_bla2_2 = 2131099979;
    public static final int planet_alpha6_bla2_3 = 2131099980;
    public static final int planet_alpha6_bla3_1 = 2131099981;
    public static final int planet_alpha6_bla3_2 = 2131099982;
    public static final int planet_alpha6_bla3_3 = 2131099983;
    public static final int planet_alpha6_bla4_1 = 2131099984;
    public static final int planet_alpha6_bla4_2 = 2131099985;
    public static final int planet_alpha6_bla4_3 = 2131099986;
    public static final int planet_alpha6_bla4_4 = 2131099987;
    public static final int planet_alpha6_bla4_5 = 2131099988;
    public static final int planet_alpha6_bla4_6 = 2131099989;
    public static final int planet_alpha6_bla4_7 = 2131099990;
    public static final int planet_alpha6_bla4_8 = 2131099991;
    public static final int planet_alpha6_bla4_9 = 2131099992;
    public static final int planet_alpha6_bla5_1 = 2131099993;
    public static final int planet_alpha6_bla5_2 = 2131099994;
    public static final int planet_alpha6_dg1 = 2131099995;
    public static final int planet_alpha6_dg2 = 2131099996;
    
    /**
     * fly2 opens at 2131099997, with description 2131099998 and goal1 2131099999.
     */
    public static final int planet_fly2_name = 2131099997;
    public static final int planet_fly2_description = 2131099998;
    public static final int planet_fly2_goal1 = 2131099999;
    
    /**
     * planet_fly2_bla1_1 is 2131100000, one above goal1. The run crosses from 2131099999 to
     * 2131100000, so grouping the constants by leading digits would split this planet.
     */
    public static final int planet_fly2_bla1_1 = 2131100000;
    public static final int planet_fly2_bla1_2 = 2131100001;
    public static final int planet_fly2_bla1_3 = 2131100002;
    public static final int planet_fly2_bla1_4 = 2131100003;
    public static final int planet_fly2_bla2_1 = 2131100004;
    public static final int planet_fly2_bla2_2 = 2131100005;
    public static final int planet_fly2_bla2_3 = 2131100006;
    public static final int planet_fly2_bla2_4 = 2131100007;
    public static final int planet_fly2_bla3_1 = 2131100008;
    public static final int planet_fly2_bla3_2 = 2131100009;
    public static final int planet_fly2_bla3_3 = 2131100010;
    public static final int planet_fly2_bla4_1 = 2131100011;
    public static final int planet_fly2_bla4_2 = 2131100012;
    public static final int planet_fly2_bla4_3 = 2131100013;
    public static final int planet_fly2_bla4_4 = 2131100014;
    /**
     * The fly2 dg texts hold 2131100015 to 2131100017.
     */
    public static final int planet_fly2_dg1 = 2131100015;
    public static final int planet_fly2_dg2 = 2131100016;
    public static final int planet_fly2_dg3 = 2131100017;
    
    /**
     * alpha7 opens with name, description and goal1 at 2131100018 to 2131100020.
     */
    public static final int planet_alpha7_name = 2131100018;
    public static final int planet_alpha7_description = 2131100019;
    public static final int planet_alpha7_goal1 = 2131100020;
    
    /**
     * The alpha7 bla1 run goes from 2131100021 to bla1_23 at 2131100045, which makes 25 constants
     * once 7b and 7c are counted.
     */
    public static final int planet_alpha7_bla1_1 = 2131100021;
    public static final int planet_alpha7_bla1_2 = 2131100022;
    public static final int planet_alpha7_bla1_3 = 2131100023;
    public static final int planet_alpha7_bla1_4 = 2131100024;
    public static final int planet_alpha7_bla1_5 = 2131100025;
    public static final int planet_alpha7_bla1_6 = 2131100026;
    public static final int planet_alpha7_bla1_7 = 2131100027;
    /**
     * bla1_7b and bla1_7c follow bla1_7 at 2131100027 with 2131100028 and 2131100029.
     */
    public static final int planet_alpha7_bla1_7b = 2131100028;
    public static final int planet_alpha7_bla1_7c = 2131100029;
    public static final int planet_alpha7_bla1_8 = 2131100030;
    public static final int planet_alpha7_bla1_9 = 2131100031;
    public static final int planet_alpha7_bla1_10 = 2131100032;
    public static final int planet_alpha7_bla1_11 = 2131100033;
    public static final int planet_alpha7_bla1_12 = 2131100034;
    public static final int planet_alpha7_bla1_13 = 2131100035;
    public static final int planet_alpha7_bla1_14 = 2131100036;
    public static final int planet_alpha7_bla1_15 = 2131100037;
    public static final int planet_alpha7_bla1_16 = 2131100038;
    public static final int planet_alpha7_bla1_17 = 2131100039;
    public static final int planet_alpha7_bla1_18 = 2131100040;
    public static final int planet_alpha7_bla1_19 = 2131100041;
    public static final int planet_alpha7_bla1_20 = 2131100042;
    public static final int planet_alpha7_bla1_21= 2131100043;
    public static final int planet_alpha7_bla1_22 = 2131100044;
    public static final int planet_alpha7_bla1_23 = 2131100045;
    public static final int planet_alpha7_bla2_1 = 2131100046;
    public static final int planet_alpha7_bla2_2 = 2131100047;
    public static final int planet_alpha7_bla2_3 = 2131100048;
    public static final int planet_alpha7_bla2_4 = 2131100049;
    public static final int planet_alpha7_bla2_5 = 2131100050;
    public static final int planet_alpha7_bla2_6 = 2131100051;
    public static final int planet_alpha7_bla3_1 = 2131100052;
    public static final int planet_alpha7_bla3_2 = 2131100053;
    public static final int planet_alpha7_bla3_3 = 2131100054;
    public static final int planet_alpha7_bla3_4 = 2131100055;
    public static final int planet_alpha7_bla3_5 = 2131100056;
    public static final int planet_alpha7_bla3_6 = 2131100057;
    public static final int planet_alpha7_bla3_7 = 2131100058;
    /**
     * bla3_7a to bla3_7g hold 2131100059 to 2131100065, seven values after bla3_7 at 2131100058,
     * and bla3_8 resumes at 2131100066.
     */
    public static final int planet_alpha7_bla3_7a = 2131100059;
    public static final int planet_alpha7_bla3_7b = 2131100060;
    public static final int planet_alpha7_bla3_7c = 2131100061;
    public static final int planet_alpha7_bla3_7d = 2131100062;
    public static final int planet_alpha7_bla3_7e = 2131100063;
    public static final int planet_alpha7_bla3_7f = 2131100064;
    public static final int planet_alpha7_bla3_7g = 2131100065;
    public static final int planet_alpha7_bla3_8 = 2131100066;
    public static final int planet_alpha7_bla3_9 = 2131100067;
    public static final int planet_alpha7_bla3_10 = 2131100068;
    public static final int planet_alpha7_bla3_11 = 2131100069;
    public static final int planet_alpha7_bla3_12 = 2131100070;
    public static final int planet_alpha7_bla3_13 = 2131100071;
    public static final int planet_alpha7_bla3_14 = 2131100072;
    /**
     * The bla4 texts run from 2131100073 to 2131100087, fifteen in all.
     */
    public static final int planet_alpha7_bla4_1 = 2131100073;
    public static final int planet_alpha7_bla4_2 = 2131100074;
    public static final int planet_alpha7_bla4_3 = 2131100075;
    public static final int planet_alpha7_bla4_4 = 2131100076;
    public static final int planet_alpha7_bla4_5 = 2131100077;
    public static final int planet_alpha7_bla4_6 = 2131100078;
    public static final int planet_alpha7_bla4_7 = 2131100079;
    public static final int planet_alpha7_bla4_8 = 2131100080;
    public static final int planet_alpha7_bla4_9 = 2131100081;
    public static final int planet_alpha7_bla4_10 = 2131100082;
    public static final int planet_alpha7_bla4_11 = 2131100083;
    public static final int planet_alpha7_bla4_12 = 2131100084;
    public static final int planet_alpha7_bla4_13 = 2131100085;
    public static final int planet_alpha7_bla4_14 = 2131100086;
    public static final int planet_alpha7_bla4_15 = 2131100087;
    public static final int planet_alpha7_bla5_1 = 2131100088;
    public static final int planet_alpha7_bla5_2 = 2131100089;
    public static final int planet_alpha7_bla5_3 = 2131100090;
    public static final int planet_alpha7_bla5_4 = 2131100091;
    public static final int planet_alpha7_bla5_5 = 2131100092;
    public static final int planet_alpha7_bla6_1 = 2131100093;
    public static final int planet_alpha7_bla6_2 = 2131100094;
    public static final int planet_alpha7_bla6_3 = 2131100095;
    public static final int planet_alpha7_bla6_4 = 2131100096;
    public static final int planet_alpha7_bla6_5 = 2131100097;
    public static final int planet_alpha7_bla6_6 = 2131100098;
    public static final int planet_alpha7_bla6_7 = 2131100099;
    public static final int planet_alpha7_bla6_8 = 2131100100;
    public static final int planet_alpha7_bla7_1 = 2131100101;
    /**
     * dg1 to dg5 take 2131100102 to 2131100106. The later alpha7 dg texts, dg6 to dg24, are
     * declared near the end of the class from 2131100515 on, so this planet's dg numbers do not
     * form one unbroken run of values.
     */
    public static final int planet_alpha7_dg1 = 2131100102;
    public static final int planet_alpha7_dg2 = 2131100103;
    public static final int planet_alpha7_dg3 = 2131100104;
    public static final int planet_alpha7_dg4 = 2131100105;
    public static final int planet_alpha7_dg5 = 2131100106;
    
    /**
     * alpha8 opens at 2131100107, with goal1 at 2131100109.
     */
    public static final int planet_alpha8_name = 2131100107;
    public static final int planet_alpha8_description = 2131100108;
    public static final int planet_alpha8_goal1 = 2131100109;
    
    public static final int planet_alpha8_bla1_1 = 2131100110;
    public static final int planet_alpha8_bla1_2 = 2131100111;
    public static final int planet_alpha8_bla1_3 = 2131100112;
    public static final int planet_alpha8_bla2_1 = 2131100113;
    public static final int planet_alpha8_bla2_2 = 2131100114;
    public static final int planet_alpha8_bla2_3 = 2131100115;
    public static final int planet_alpha8_bla2_4 = 2131100116;
    public static final int planet_alpha8_bla2_5 = 2131100117;
    public static final int planet_alpha8_bla3_1 = 2131100118;
    public static final int planet_alpha8_bla3_2 = 2131100119;
    public static final int planet_alpha8_bla3_3 = 2131100120;
    public static final int planet_alpha8_bla3_4 = 2131100121;
    public static final int planet_alpha8_bla4_1 = 2131100122;
    public static final int planet_alpha8_bla4_2 = 2131100123;
    public static final int planet_alpha8_bla4_3 = 2131100124;
    public static final int planet_alpha8_bla4_4 = 2131100125;
    public static final int planet_alpha8_bla5_1 = 2131100126;
    public static final int planet_alpha8_bla5_2 = 2131100127;
    public static final int planet_alpha8_bla5_3 = 2131100128;
    public static final int planet_alpha8_bla5_4 = 2131100129;
    public static final int planet_alpha8_bla6_1 = 2131100130;
    public static final int planet_alpha8_bla6_2 = 2131100131;
    public static final int planet_alpha8_bla7_1 = 2131100132;
    public static final int planet_alpha8_bla7_2 = 2131100133;
    public static final int planet_alpha8_bla7_3 = 2131100134;
    /**
     * The seven alpha8 dg texts hold 2131100135 to 2131100141.
     */
    public static final int planet_alpha8_dg1 = 2131100135;
    public static final int planet_alpha8_dg2 = 2131100136;
    public static final int planet_alpha8_dg3 = 2131100137;
    public static final int planet_alpha8_dg4 = 2131100138;
    public static final int planet_alpha8_dg5 = 2131100139;
    public static final int planet_alpha8_dg6 = 2131100140;
    public static final int planet_alpha8_dg7 = 2131100141;
    
    
    /**
     * beta1 begins at 2131100142, directly after alpha8_dg7. The two blank lines above do not skip
     * a number.
     */
    public static final int planet_beta1_name = 2131100142;
    public static final int planet_beta1_description = 2131100143;
    public static final int planet_beta1_goal1 = 2131100144;
    
    /**
     * beta1 bla1_1 to bla1_14 span 2131100145 to 2131100158.
     */
    public static final int planet_beta1_bla1_1 = 2131100145;
    public static final int planet_beta1_bla1_2 = 2131100146;
    public static final int planet_beta1_bla1_3 = 2131100147;
    public static final int planet_beta1_bla1_4 = 2131100148;
    public static final int planet_beta1_bla1_5 = 2131100149;
    public static final int planet_beta1_bla1_6 = 2131100150;
    public static final int planet_beta1_bla1_7 = 2131100151;
    public static final int planet_beta1_bla1_8 = 2131100152;
    public static final int planet_beta1_bla1_9 = 2131100153;
    public static final int planet_beta1_bla1_10 = 2131100154;
    public static final int planet_beta1_bla1_11 = 2131100155;
    public static final int planet_beta1_bla1_12 = 2131100156;
    public static final int planet_beta1_bla1_13 = 2131100157;
    public static final int planet_beta1_bla1_14 = 2131100158;
    public static final int planet_beta1_bla2_1 = 2131100159;
    public static final int planet_beta1_bla2_2 = 2131100160;
    public static final int planet_beta1_bla2_3 = 2131100161;
    public static final int planet_beta1_bla3_1 = 2131100162;
    public static final int planet_beta1_bla3_2 = 2131100163;
    public static final int planet_beta1_bla4_1 = 2131100164;
    public static final int planet_beta1_bla4_2 = 2131100165;
    public static final int planet_beta1_bla4_3 = 2131100166;
    public static final int planet_beta1_bla4_4 = 2131100167;
    public static final int planet_beta1_bla4_5 = 2131100168;
    public static final int planet_beta1_bla4_6 = 2131100169;
    public static final int planet_beta1_bla4_7 = 2131100170;
    public static final int planet_beta1_bla4_8 = 2131100171;
    public static final int planet_beta1_bla4_9 = 2131100172;
    public static final int planet_beta1_bla4_10 = 2131100173;
    public static final int planet_beta1_bla4_11 = 2131100174;
    public static final int planet_beta1_bla4_12 = 2131100175;
    public static final int planet_beta1_bla4_13 = 2131100176;
    public static final int planet_beta1_bla4_14 = 2131100177;
    public static final int planet_beta1_bla5_1 = 2131100178;
    public static final int planet_beta1_bla5_2 = 2131100179;
    
    /**
     * beta2 is the smallest beta block. Its name, description and goal1 sit at 2131100180 to
     * 2131100182, and eight level texts follow up to 2131100190.
     */
    public static final int planet_beta2_name = 2131100180;
    public static final int planet_beta2_description = 2131100181;
    public static final int planet_beta2_goal1 = 2131100182;
    
    public static final int planet_beta2_bla1_1 = 2131100183;
    public static final int planet_beta2_bla1_2 = 2131100184;
    public static final int planet_beta2_bla1_3 = 2131100185;
    public static final int planet_beta2_bla1_4 = 2131100186;
    public static final int planet_beta2_bla1_5 = 2131100187;
    public static final int planet_beta2_bla2_1 = 2131100188;
    public static final int planet_beta2_bla2_2 = 2131100189;
    public static final int planet_beta2_bla2_3 = 2131100190;
    
    /**
     * beta3 runs from its name at 2131100191 to bla5_5 at 2131100227.
     */
    public static final int planet_beta3_name = 2131100191;
    public static final int planet_beta3_description = 2131100192;
    public static final int planet_beta3_goal1 = 2131100193;
    
    public static final int planet_beta3_bla1_1 = 2131100194;
    public static final int planet_beta3_bla1_2 = 2131100195;
    public static final int planet_beta3_bla1_3 = 2131100196;
    public static final int planet_beta3_bla1_4 = 2131100197;
    public static final int planet_beta3_bla1_5 = 2131100198;
    public static final int planet_beta3_bla1_6 = 2131100199;
    public static final int planet_beta3_bla1_7 = 2131100200;
    public static final int planet_beta3_bla1_8 = 2131100201;
    public static final int planet_beta3_bla1_9 = 2131100202;
    public static final int planet_beta3_bla1_10 = 2131100203;
    public static final int planet_beta3_bla1_11 = 2131100204;
    public static final int planet_beta3_bla1_12 = 2131100205;
    public static final int planet_beta3_bla2_1 = 2131100206;
    public static final int planet_beta3_bla2_2 = 2131100207;
    public static final int planet_beta3_bla2_3 = 2131100208;
    public static final int planet_beta3_bla2_4 = 2131100209;
    public static final int planet_beta3_bla2_5 = 2131100210;
    public static final int planet_beta3_bla3_1 = 2131100211;
    public static final int planet_beta3_bla3_2 = 2131100212;
    public static final int planet_beta3_bla3_3 = 2131100213;
    public static final int planet_beta3_bla3_4 = 2131100214;
    public static final int planet_beta3_bla3_5 = 2131100215;
    public static final int planet_beta3_bla3_6 = 2131100216;
    public static final int planet_beta3_bla3_7 = 2131100217;
    public static final int planet_beta3_bla3_8 = 2131100218;
    public static final int planet_beta3_bla3_9 = 2131100219;
    public static final int planet_beta3_bla3_10 = 2131100220;
    public static final int planet_beta3_bla4_1 = 2131100221;
    public static final int planet_beta3_bla4_2 = 2131100222;
    public static final int planet_beta3_bla5_1 = 2131100223;
    public static final int planet_beta3_bla5_2 = 2131100224;
    public static final int planet_beta3_bla5_3 = 2131100225;
    public static final int planet_beta3_bla5_4 = 2131100226;
    public static final int planet_beta3_bla5_5 = 2131100227;
    
    /**
     * The custom planet has three values, name, description and unlock text, at 2131100228 to
     * 2131100230.
     */
    public static final int planet_custom_name = 2131100228;
    public static final int planet_custom_description = 2131100229;
    public static final int planet_custom_unlock_text = 2131100230;
    
    /**
     * rescue1 and fly1 each have four texts, from name through goal1, at 2131100231 to 2131100234
     * and 2131100235 to 2131100238.
     */
    public static final int planet_rescue1_name = 2131100231;
    public static final int planet_rescue1_description = 2131100232;
    public static final int planet_rescue1_unlock_text = 2131100233;
    public static final int planet_rescue1_goal1 = 2131100234;
    
    public static final int planet_fly1_name = 2131100235;
    public static final int planet_fly1_description = 2131100236;
    public static final int planet_fly1_unlock_text= 2131100237;
    public static final int planet_fly1_goal1 = 2131100238;
    
    /**
     * phono2 has three texts at 2131100239 to 2131100241.
     */
    public static final int planet_phono2_name = 2131100239;
    public static final int planet_phono2_description = 2131100240;
    public static final int planet_phono2_goal1 = 2131100241;
    
    /**
     * planet_wormchase_goal1 is declared before planet_defense_goal1 yet holds the higher value,
     * 2131100243 against 2131100242.
     */
    public static final int planet_wormchase_goal1 = 2131100243;
    
    public static final int planet_defense_goal1 = 2131100242;
    
	/**
	 * The pro-lock texts are 2131100244 and 2131100245.
	 */
	public static final int planet_prolock_text1 = 2131100244;
	public static final int planet_prolock_text2 = 2131100245;
	
	/**
	 * The support-lock texts are 2131100246 to 2131100248, with text2b one above text2.
	 */
	public static final int planet_supportlock_text1 = 2131100246;
	public static final int planet_supportlock_text2 = 2131100247;
	public static final int planet_supportlock_text2b = 2131100248;
	
	/**
	 * settings_defaults starts the settings texts at 2131100249, and this first group runs to
	 * settings_speedtest_auto_text at 2131100255.
	 */
	public static final int settings_defaults = 2131100249;
	public static final int settings_pretty = 2131100250;
	public static final int settings_fast = 2131100251;
	public static final int settings_speedtest = 2131100252;
	public static final int settings_speedtest_auto = 2131100253;
	public static final int settings_speedtest_auto_start = 2131100254;
	public static final int settings_speedtest_auto_text = 2131100255;
	
	/**
	 * The graphics settings run from 2131100256, and settings_extended_lighting is 2131100262.
	 */
	public static final int settings_graphics = 2131100256;
	public static final int settings_transparent_background = 2131100257;
	public static final int settings_stars = 2131100258;
	public static final int settings_particles = 2131100259;
	public static final int settings_fx = 2131100260;
	public static final int settings_antialias = 2131100261;
	public static final int settings_extended_lighting = 2131100262;
	/**
	 * settings_move_speech_bubbles is 2131100264 and the line after it is 2131100263, so these two
	 * appear in the source in the reverse of their numeric order.
	 */
	public static final int settings_move_speech_bubbles = 2131100264;
	public static final int settings_animated_speech_bubbles = 2131100263;

	/**
	 * The six star levels run from settings_stars_none at 2131100266 to settings_stars_more at
	 * 2131100271 in declared order. A level index i maps to 2131100266 plus i only while this
	 * adjacency holds, so settings_stars_few, at index 2, is 2131100268.
	 */
	public static final int settings_stars_none = 2131100266;
	public static final int settings_stars_less = 2131100267;
	public static final int settings_stars_few = 2131100268;
	public static final int settings_stars_normal = 2131100269;
	public static final int settings_stars_many = 2131100270;
	public static final int settings_stars_more = 2131100271;
	
	/**
	 * settings_stars_text is declared after the star levels but takes 2131100265, one below
	 * settings_stars_none.
	 */
	public static final int settings_stars_text = 2131100265;
	
	/**
	 * The drumming heading and the rhythm-number texts take 2131100272, 2131100273 and 2131100274.
	 */
	public static final int settings_drumming = 2131100272;
	public static final int settings_rhythm_numbers_text = 2131100273;
	public static final int settings_rhythm_numbers = 2131100274;
	/**
	 * settings_rhythm_numbers_always is 2131100276, and classic, on the next line, is 2131100275.
	 * Here again the lower value is written second.
	 */
	public static final int settings_rhythm_numbers_always = 2131100276;
	public static final int settings_rhythm_numbers_classic = 2131100275;
	
	/**
	 * The drum-feedback texts fill 2131100277 to 2131100282. The four display choices both, text,
	 * timing and none hold 2131100279 to 2131100282.
	 */
	public static final int settings_drum_feedback = 2131100277;
	public static final int settings_drum_feedback_text = 2131100278;
	public static final int settings_drum_feedback_display_both = 2131100279;
	public static final int settings_drum_feedback_display_text = 2131100280;
	public static final int settings_drum_feedback_display_timing = 2131100281;
	public static final int settings_drum_feedback_display_none = 2131100282;
	
	/**
	 * settings_lefty is the single value 2131100283.
	 */
	public static final int settings_lefty = 2131100283;
	
	/**
	 * The purist setting and its two texts take 2131100284 to 2131100286.
	 */
	public static final int settings_purist = 2131100284;
	public static final int settings_purist_text= 2131100285;
	public static final int settings_purist_text2= 2131100286;
	
	/**
	 * The menu settings span 2131100287 to 2131100293, ending with settings_menu_keep_screen_on.
	 */
	public static final int settings_menu = 2131100287;
	public static final int settings_menu_pendulars = 2131100288;
	public static final int settings_menu_display_text = 2131100289;
	public static final int settings_menu_dragging = 2131100290;
	public static final int settings_menu_no_bitmaps = 2131100291;
	public static final int settings_menu_no_bitmaps_text = 2131100292;
	public static final int settings_menu_keep_screen_on = 2131100293;
	
	/**
	 * The miscellaneous cache settings take 2131100294 to 2131100297.
	 */
	public static final int settings_misc = 2131100294;
	public static final int settings_misc_cache_size = 2131100295;
	public static final int settings_misc_delete_cache = 2131100296;
	public static final int settings_misc_external_cache = 2131100297;
	
	/**
	 * The space-pack settings are 2131100298 and 2131100299.
	 */
	public static final int settings_spacepacks = 2131100298;
	public static final int settings_spacepacks_delete = 2131100299;
	
	/**
	 * settings_online is 2131100301, while settings_online_text, written after it, is 2131100300.
	 */
	public static final int settings_online = 2131100301;
	public static final int settings_online_text = 2131100300;
	
	/**
	 * settings_menu_text_fix_text is 2131100302, one below settings_menu_text_fix at 2131100303,
	 * and settings_experimental follows at 2131100304.
	 */
	public static final int settings_menu_text_fix_text = 2131100302;
	public static final int settings_menu_text_fix = 2131100303;
	public static final int settings_experimental = 2131100304;
	
	/**
	 * The pixelize texts run from 2131100305 to 2131100314. The suffix is not an offset:
	 * settings_pixelize_1 is 2131100307 and settings_pixelize_8 is 2131100313, because the
	 * suffixes go 1 to 6, then 8, then 10.
	 */
	public static final int settings_pixelize = 2131100305;
	public static final int settings_pixelize_text = 2131100306;
	public static final int settings_pixelize_1 = 2131100307;
	public static final int settings_pixelize_2 = 2131100308;
	public static final int settings_pixelize_3 = 2131100309;
	public static final int settings_pixelize_4 = 2131100310;
	public static final int settings_pixelize_5 = 2131100311;
	public static final int settings_pixelize_6 = 2131100312;
	public static final int settings_pixelize_8 = 2131100313;
	public static final int settings_pixelize_10 = 2131100314;
	
	/**
	 * settings_crisp_text at 2131100315 and settings_force_restart at 2131100316 end the settings
	 * texts.
	 */
	public static final int settings_crisp_text = 2131100315;
	public static final int settings_force_restart = 2131100316;
	
	// achievement related
	public static final int neo_title_achievements = 2131100317;
	/**
	 * neo_title_achievements, just above, is 2131100317, and these titles continue to
	 * neo_title_progress at 2131100324.
	 */
	public static final int neo_title_settings = 2131100318;
	public static final int neo_title_stats = 2131100319;
	public static final int neo_title_stats_global = 2131100320;
	public static final int neo_title_highscore= 2131100321;
	public static final int neo_title_medals = 2131100322;
	public static final int neo_title_scores = 2131100323;
	public static final int neo_title_progress = 2131100324;
	
	/**
	 * achievements_global to achievements_overview are 2131100325 to 2131100328.
	 */
	public static final int achievements_global = 2131100325;
	public static final int achievements_planet = 2131100326;
	public static final int achievements_sound = 2131100327;
	public static final int achievements_overview = 2131100328;
	
	/**
	 * The per-difficulty planet labels sit between achievements_level at 2131100329 and
	 * achievements_simulator at 2131100333.
	 */
	public static final int achievements_level = 2131100329;
	public static final int achievements_planets_noob = 2131100330;
	public static final int achievements_planets_normal = 2131100331;
	public static final int achievements_planets_pro = 2131100332;
	public static final int achievements_simulator = 2131100333;
	
	/**
	 * The online achievement texts take 2131100334 to 2131100340, with the four medal tiers
	 * platinum, gold, silver and bronze in falling order at 2131100336 to 2131100339.
	 */
	public static final int achievements_online_text = 2131100334;
	public static final int achievements_online_text2= 2131100335;
	public static final int achievements_online_text_platinum = 2131100336;
	public static final int achievements_online_text_gold = 2131100337;
	public static final int achievements_online_text_silver = 2131100338;
	public static final int achievements_online_text_bronze = 2131100339;
	public static final int achievements_online_nothing = 2131100340;
	
	/**
	 * achievements_next_level is 2131100341.
	 */
	public static final int achievements_next_level = 2131100341;
	
	/**
	 * From here to achievement_virus_description each achievement has a _name and then a
	 * _description, and each description is its name plus one. For example,
	 * achievement_drummer_name is 2131100342 and its description is 2131100343.
	 */
	public static final int achievement_drummer_name = 2131100342;
	public static final int achievement_drummer_description = 2131100343;
	public static final int achievement_specialdrummer_name = 2131100344;
	public static final int achievement_specialdrummer_description = 2131100345;
	
	public static final int achievement_perfect_beats_name = 2131100346;
	public static final int achievement_perfect_beats_description = 2131100347;
	public static final int achievement_rescue_name = 2131100348;
	public static final int achievement_rescue_description = 2131100349;
	public static final int achievement_beats_played_name = 2131100350;
	public static final int achievement_beats_played_description = 2131100351;
	public static final int achievement_beats_inarow_name = 2131100352;
	public static final int achievement_beats_inarow_description = 2131100353;
	public static final int achievement_cracker_name = 2131100354;
	public static final int achievement_cracker_description = 2131100355;
	public static final int achievement_stunner_name = 2131100356;
	public static final int achievement_stunner_description = 2131100357;
	
	public static final int achievement_winner_name = 2131100358;
	public static final int achievement_winner_description = 2131100359;
	public static final int achievement_collector_name = 2131100360;
	public static final int achievement_collector_description = 2131100361;
	public static final int achievement_planet_name = 2131100362;
	public static final int achievement_planet_description = 2131100363;
	public static final int achievement_song_name = 2131100364;
	public static final int achievement_song_description = 2131100365;
	public static final int achievement_drumkit_name = 2131100366;
	public static final int achievement_drumkit_description = 2131100367;
	public static final int achievement_specialdrums_name = 2131100368;
	public static final int achievement_specialdrums_description = 2131100369;
	/**
	 * achievement_virus_name at 2131100370 and its description at 2131100371 close the name and
	 * description pairs.
	 */
	public static final int achievement_virus_name = 2131100370;
	public static final int achievement_virus_description = 2131100371;
	
	/**
	 * The medal texts take 2131100372 to 2131100377. achievement_medal_bronze is the last value
	 * before a jump, since the next constant written, neocom_error, is 2131100498.
	 */
	public static final int achievement_medal_rank = 2131100372;
	public static final int achievement_medal_rank_level = 2131100373;
	public static final int achievement_medal_platinum = 2131100374;
	public static final int achievement_medal_gold = 2131100375;
	public static final int achievement_medal_silver = 2131100376;
	public static final int achievement_medal_bronze = 2131100377;
	
	// neocom errors
	public static final int neocom_error = 2131100498;
	/**
	 * neocom_error, just above, starts the neocom errors at 2131100498, and they run to
	 * 2131100501. The 120 values from 2131100378 to 2131100497 belong to constants written further
	 * down, from custom_game_song on.
	 */
	public static final int neocom_error_offline_mode = 2131100499;
	public static final int neocom_error_no_network = 2131100500;
	public static final int neocom_error_unknown= 2131100501;
	
	/**
	 * online_stats and online_medals are 2131100502 and 2131100503.
	 */
	public static final int online_stats = 2131100502;
	public static final int online_medals = 2131100503;
	
	/**
	 * retry and purchase are 2131100504 and 2131100505.
	 */
	public static final int retry = 2131100504;
	public static final int purchase = 2131100505;
	
	// licensing strings
	public static final int license_error_deny_title = 2131100506;
	/**
	 * license_error_deny_title, just above, is 2131100506, and the license-deny texts run to
	 * 2131100509.
	 */
	public static final int license_error_deny_text = 2131100507;
	public static final int license_error_deny_text_retry = 2131100508;
	public static final int license_error_deny_text_default = 2131100509;
	
	/**
	 * license_error_app_title at 2131100510 starts the app-error texts, which end at 2131100514.
	 * planet_alpha7_dg6 near the end of the class carries on from 2131100515.
	 */
	public static final int license_error_app_title = 2131100510;
	public static final int license_error_app_text_default = 2131100511;
	public static final int license_error_app_text_no_market_app = 2131100512;
    public static final int license_error_app_text_invalid_package_name = 2131100513;
    public static final int license_error_app_text_invalid_uid = 2131100514;
    
    // more menu strings
    public static final int more_share_text = 2131100442;
    /**
     * more_share_text, just above, is 2131100442 and more_share_title is 2131100443, yet the
     * button texts written next hold lower values.
     */
    public static final int more_share_title = 2131100443;
    
    /**
     * The seven more-menu button texts hold 2131100435 to 2131100441.
     */
    public static final int more_button_more_apps = 2131100435;
    public static final int more_button_more_games = 2131100436;
    public static final int more_button_feedback = 2131100437;
    public static final int more_button_share = 2131100438;
    public static final int more_button_rate = 2131100439;
    public static final int more_button_donate = 2131100440;
    public static final int more_button_download = 2131100441;
    
    /**
     * The feedback texts run from 2131100444 to 2131100451, directly after more_share_title.
     */
    public static final int more_feedback_title = 2131100444;
    public static final int more_feedback_twitter = 2131100445;
    public static final int more_feedback_text = 2131100446;
    public static final int more_feedback_bug_report = 2131100447;
    public static final int more_feedback_bug_report_submit = 2131100448;
    public static final int more_feedback_bug_report_send_wait = 2131100449;
    public static final int more_feedback_bug_report_send_success = 2131100450;
    public static final int more_feedback_bug_report_send_error = 2131100451;
    
    /**
     * The three feedback types are 2131100452 to 2131100454.
     */
    public static final int more_feedback_type_bug_report = 2131100452;
    public static final int more_feedback_type_bug_translate = 2131100453;
    public static final int more_feedback_type_feedback = 2131100454;
    
    /**
     * more_performance1 to 4 are 2131100425 to 2131100428, the lowest values in the more-menu
     * group even though they are written late.
     */
    public static final int more_performance1 = 2131100425;
    public static final int more_performance2 = 2131100426;
    public static final int more_performance3 = 2131100427;
    public static final int more_performance4 = 2131100428;
    
    /**
     * The headphone texts are 2131100429 and 2131100430.
     */
    public static final int more_headphones1 = 2131100429;
    public static final int more_headphones2 = 2131100430;
    
    /**
     * The support texts are 2131100431 and 2131100432.
     */
    public static final int more_support1 = 2131100431;
    public static final int more_support2 = 2131100432;
    
    /**
     * more_spacedrum1 and 2 are 2131100433 and 2131100434, just below more_button_more_apps at
     * 2131100435.
     */
    public static final int more_spacedrum1 = 2131100433;
    public static final int more_spacedrum2 = 2131100434;
    
    
	// spacedrum speedtest    
	public static final int speedtest_drumtext1 = 2131100421;
	/**
	 * speedtest_drumtext1, just above, is 2131100421, and the four drum texts run to 2131100424,
	 * one below more_performance1.
	 */
	public static final int speedtest_drumtext2 = 2131100422;
	public static final int speedtest_drumtext3 = 2131100423;
	public static final int speedtest_drumtext4= 2131100424;
	
    // hint strings
	public static final int message_hints_automatic_settings = 2131100410;
	/**
	 * message_hints_automatic_settings, just above, is 2131100410, and the two spacepack hints
	 * follow at 2131100411 and 2131100412. message_hints1 to 3, written after them, hold the lower
	 * values 2131100407 to 2131100409.
	 */
	public static final int message_hints_spacepacks = 2131100411;
	public static final int message_hints_spacepacks_text = 2131100412;
	public static final int message_hints1 = 2131100407;
	public static final int message_hints2 = 2131100408;
	public static final int message_hints3 = 2131100409;
	
	// more messages
	public static final int message_speedtest_was_disabled = 2131100405;
	/**
	 * message_speedtest_was_disabled, just above, is 2131100405 and message_speedtest_changes is
	 * 2131100406. Both are just above message_speedtest4 at 2131100404, near the end of the class.
	 */
	public static final int message_speedtest_changes = 2131100406;
	
	// hints dialog
	public static final int hintpage_title = 2131100413;
	/**
	 * hintpage_title, just above, is 2131100413. Page n of hintpage0 to hintpage6 is 2131100414
	 * plus n, so hintpage4 is 2131100418.
	 */
	public static final int hintpage0 = 2131100414;
	public static final int hintpage1 = 2131100415;
	public static final int hintpage2 = 2131100416;
	public static final int hintpage3 = 2131100417;
	public static final int hintpage4 = 2131100418;
	public static final int hintpage5 = 2131100419;
	public static final int hintpage6 = 2131100420;
	
	// stats
	public static final int stats = 2131100456;
	/**
	 * stats, just above, is 2131100456 and stats_local is 2131100457, while stats_online, written
	 * third, is 2131100455.
	 */
	public static final int stats_local = 2131100457;
	public static final int stats_online = 2131100455;
	
	/**
	 * The stat labels from stats_games_played at 2131100463 to stats_no_data at 2131100479 are one
	 * apart in written order.
	 */
	public static final int stats_games_played = 2131100463;
	public static final int stats_games_won = 2131100464;
	public static final int stats_games_lost = 2131100465;
	public static final int stats_time_played = 2131100466;
	public static final int stats_drums_hit = 2131100467;
	public static final int stats_special_drums_hit = 2131100468;
	public static final int stats_beats_played = 2131100469;
	public static final int stats_beats_perfect = 2131100470;
	public static final int stats_beats_messed_up = 2131100471;
	public static final int stats_aliens_rescued = 2131100472;
	public static final int stats_cops_shut_down = 2131100473;
	public static final int stats_passwords_cracked = 2131100474;
	public static final int stats_beats_in_a_row = 2131100475;
    public static final int stats_special_beats_in_a_row = 2131100476;
    public static final int stats_best_percentage = 2131100477;
    public static final int stats_goals_reached = 2131100478;
    public static final int stats_no_data = 2131100479;
	
    /**
     * The progress texts run from 2131100480 to 2131100497 across the next few groups, ending with
     * the three progress symbols.
     */
    public static final int stats_progress_checkbox = 2131100480;
    public static final int stats_progress_text = 2131100481;
    public static final int stats_progress_win1 = 2131100482;
    public static final int stats_progress_win1b = 2131100483;
    public static final int stats_progress_win2 = 2131100484;
    
    /**
     * The short win texts and the b variants take 2131100485 to 2131100488, carrying on from
     * stats_progress_win2 at 2131100484.
     */
    public static final int stats_progress_win1_short = 2131100485;
    public static final int stats_progress_win2_short = 2131100486;
    public static final int stats_progress_win_b1 = 2131100487;
    public static final int stats_progress_win_b2 = 2131100488;
    
    /**
     * The progress column labels, captains through you, take 2131100489 to 2131100494.
     */
    public static final int stats_progress_captains = 2131100489;
    public static final int stats_progress_attempts = 2131100490;
    public static final int stats_progress_wins = 2131100491;
    public static final int stats_progress_progress = 2131100492;
    public static final int stats_progress_level = 2131100493;
    public static final int stats_progress_you = 2131100494;
    
    /**
     * The win, attempt and nothing symbols are 2131100495 to 2131100497. 2131100497 is the top of
     * the run that fills the numbers below neocom_error.
     */
    public static final int stats_progress_symbol_win = 2131100495;
    public static final int stats_progress_symbol_attempt = 2131100496;
    public static final int stats_progress_symbol_nothing = 2131100497;
    
    /**
     * The online standings texts take 2131100459 to 2131100462. That is lower than
     * stats_games_played, although they are written after the progress texts.
     */
    public static final int stats_online_standings = 2131100459;
    public static final int stats_online_standings_text = 2131100460;
    public static final int stats_online_standings_nothing = 2131100461;
    public static final int stats_online_text = 2131100462;
    
    /**
     * stats_game_progress at 2131100458 sits between stats_local at 2131100457 and
     * stats_online_standings at 2131100459.
     */
    public static final int stats_game_progress = 2131100458;
    
    // custom game strings
    public static final int custom_game_song = 2131100378;
    /**
     * custom_game_song, just above, is 2131100378, one above achievement_medal_bronze, and the
     * three custom-game labels run to 2131100380.
     */
    public static final int custom_game_drumkit = 2131100379;
    public static final int custom_game_game_mode = 2131100380;
    
    /**
     * The six game-mode names are 2131100381 to 2131100386, and each description below is its mode
     * plus 6. For example, game_mode_rescue is 2131100384 and game_mode_rescue_description is
     * 2131100390.
     */
    public static final int game_mode_coordination = 2131100381;
    public static final int game_mode_dance_off = 2131100382;
    public static final int game_mode_wormchase = 2131100383;
    public static final int game_mode_rescue = 2131100384;
    public static final int game_mode_asteroids = 2131100385;
    public static final int game_mode_defense = 2131100386;
    
    /**
     * The descriptions at 2131100387 to 2131100392 keep the same order as the mode names, and that
     * is what makes the plus-6 relation hold. Adding a mode to one list and not the other would
     * break it.
     */
    public static final int game_mode_coordination_description = 2131100387;
    public static final int game_mode_dance_off_description = 2131100388;
    public static final int game_mode_wormchase_description = 2131100389;
    public static final int game_mode_rescue_description = 2131100390;
    public static final int game_mode_asteroids_description = 2131100391;
    public static final int game_mode_defense_description = 2131100392;
    
    // message panel strings
    public static final int message_welcome1 = 2131100393;
    /**
     * message_welcome1, just above, is 2131100393, and welcome2 and the two simulator messages
     * follow up to 2131100396.
     */
    public static final int message_welcome2 = 2131100394;
    public static final int message_simulator1 = 2131100395;
    public static final int message_simulator2 = 2131100396;
    
	/**
	 * The speedtest messages fill 2131100397 to 2131100404. The next value, 2131100405, is
	 * message_speedtest_was_disabled, which is written higher up.
	 */
	public static final int message_speedtest_info1 = 2131100397;
	public static final int message_speedtest_info2 = 2131100398;
	public static final int message_speedtest_auto_info1 = 2131100399;
	public static final int message_speedtest_auto_info2 = 2131100400;
	public static final int message_speedtest1 = 2131100401;
	public static final int message_speedtest2 = 2131100402;
	public static final int message_speedtest3 = 2131100403;
	public static final int message_speedtest4 = 2131100404;

	/** Story texts of intro/PlanetLevel, numbered on from the top of the run above. */
	public static final int planet_alpha7_dg6 = 2131100515;
	public static final int planet_alpha7_dg7 = 2131100516;
	public static final int planet_alpha7_dg8 = 2131100517;
	public static final int planet_alpha7_dg9 = 2131100518;
	public static final int planet_alpha7_dg10 = 2131100519;
	public static final int planet_alpha7_dg11 = 2131100520;
	public static final int planet_alpha7_dg12 = 2131100521;
	public static final int planet_alpha7_dg13 = 2131100522;
	public static final int planet_alpha7_dg14 = 2131100523;
	public static final int planet_alpha7_dg15 = 2131100524;
	public static final int planet_alpha7_dg16 = 2131100525;
	public static final int planet_alpha7_dg17 = 2131100526;
	public static final int planet_alpha7_dg18 = 2131100527;
	public static final int planet_alpha7_dg19 = 2131100528;
	public static final int planet_alpha7_dg20 = 2131100529;
	public static final int planet_alpha7_dg21 = 2131100530;
	public static final int planet_alpha7_dg22 = 2131100531;
	public static final int planet_alpha7_dg23 = 2131100532;
	public static final int planet_alpha7_dg24 = 2131100533;
	/**
	 * planet_alpha6_dg25 is 2131100534, one after planet_alpha7_dg24, even though its name says
	 * alpha6.
	 */
	public static final int planet_alpha6_dg25 = 2131100534;
	/**
	 * The five credits constants are 2131100535 to 2131100539. CREDITS_BLA5 holds the highest
	 * value in the class, so a constant added at the end would take 2131100540 to extend the run
	 * by one.
	 */
	public static final int CREDITS_STORY_BLA1 = 2131100535;
	public static final int CREDITS_BLA2 = 2131100536;
	public static final int CREDITS_BLA3 = 2131100537;
	public static final int CREDITS_BLA4 = 2131100538;
	public static final int CREDITS_BLA5 = 2131100539;
}
