/*
 * Holds a fixed table of 464 named int constants, each a distinct value from 2130837504 through
 * 2130837967, so other code can refer to each id by name. Values rise by one per declaration in
 * the order the fields appear. The names mostly follow character-code order, so related names
 * usually sit in one contiguous run. Every field is a compile-time constant except back_button, a
 * blank final that the static initializer fills with the one value the run skips. There are no
 * methods; callers read the fields directly.
 */
package rennetec.monkey.flow.resource;

/**
 * Declared final so it cannot be subclassed. With no explicit constructor it still has the
 * implicit public one, though every member is static and no instance state exists.
 */
public final class DrawableIds {

	/**
	 * Base of the run: any field's value equals 2130837504 plus its zero-based position in
	 * declaration order. For example achievement_star, twentieth in the list, is 2130837504 + 19 =
	 * 2130837523.
	 */
	public static final int achievement_beats_inarow = 2130837504;
	public static final int achievement_circle_bg = 2130837505;
	public static final int achievement_circle_frame = 2130837506;
	public static final int achievement_cracker = 2130837507;
	public static final int achievement_drum_machine = 2130837508;
	public static final int achievement_drummer = 2130837509;
	public static final int achievement_gamemode_coordination = 2130837510;
	public static final int achievement_gamemode_defend = 2130837511;
	public static final int achievement_gamemode_rescue = 2130837512;
	public static final int achievement_gamemode_wormchase = 2130837513;
	public static final int achievement_lp_frame = 2130837514;
	public static final int achievement_lp_icon = 2130837515;
	public static final int achievement_perfect_beats = 2130837516;
	public static final int achievement_planet_bg = 2130837517;
	public static final int achievement_planet_frame = 2130837518;
	public static final int achievement_rescue = 2130837519;
	public static final int achievement_special_beats_inarow = 2130837520;
	public static final int achievement_special_drummer = 2130837521;
	public static final int achievement_special_drums = 2130837522;
	public static final int achievement_star = 2130837523;
	public static final int achievement_stunner = 2130837524;
	public static final int achievement_virus = 2130837525;
	public static final int achievement_winner = 2130837526;
	/**
	 * Names compare by character code, and underscore sorts before lowercase letters, so every
	 * achievement_ name precedes this plural one: achievement_winner is 2130837526 and
	 * achievements is 2130837527.
	 */
	public static final int achievements = 2130837527;
	public static final int asteroid1 = 2130837528;
	public static final int asteroid2 = 2130837529;
	public static final int asteroid3 = 2130837530;
	public static final int axe = 2130837531;
	public static final int back_arrow = 2130837532;
	/**
	 * Blank final with no initializer here, so unlike its neighbours it is not a constant
	 * expression. The compiler cannot inline it into other classes, and it cannot serve as a
	 * switch case label or an annotation value. Reading it from another class forces DrawableIds
	 * to initialize. Its value is set once, in the static block at the end.
	 */
	public static final int back_button;
	/**
	 * The run resumes at 2130837534 because back_arrow holds 2130837532 and 2130837533 belongs to
	 * back_button, so the sequence has no gap once the static block has run.
	 */
	public static final int bankster_coat = 2130837534;
	public static final int banner_flow = 2130837535;
	public static final int banner_rennetec = 2130837536;
	public static final int basecap = 2130837537;
	public static final int beatconductor1 = 2130837538;
	public static final int beatconductor2 = 2130837539;
	public static final int bg_bank = 2130837540;
	public static final int bg_dark = 2130837541;
	public static final int bg_edgy2 = 2130837542;
	public static final int bg_industry = 2130837543;
	public static final int bg_jail = 2130837544;
	public static final int bg_server = 2130837545;
	/**
	 * The five lights ids are contiguous, so lights k equals bg_server_lights1 + (k - 1) for k
	 * from 1 to 5: lights5 is 2130837546 + 4 = 2130837550.
	 */
	public static final int bg_server_lights1 = 2130837546;
	public static final int bg_server_lights2 = 2130837547;
	public static final int bg_server_lights3 = 2130837548;
	public static final int bg_server_lights4 = 2130837549;
	public static final int bg_server_lights5 = 2130837550;
	public static final int bg_ship = 2130837551;
	/**
	 * off sorts before on because f precedes n, so each dancefloor pair alternates.
	 * dancefloorN_off is 2130837552 + 2(N - 1) and its on id is one more, giving dancefloor2_on =
	 * 2130837555.
	 */
	public static final int bg_ship_dancefloor1_off = 2130837552;
	public static final int bg_ship_dancefloor1_on = 2130837553;
	public static final int bg_ship_dancefloor2_off = 2130837554;
	public static final int bg_ship_dancefloor2_on = 2130837555;
	public static final int bg_ship_fg = 2130837556;
	public static final int bg_ship_opaque = 2130837557;
	public static final int bg_speedtest = 2130837558;
	public static final int bg_swamp = 2130837559;
	public static final int bg_swamp_opaque = 2130837560;
	public static final int bg_valley = 2130837561;
	public static final int bg_valley_opaque = 2130837562;
	public static final int bg_village = 2130837563;
	public static final int bg_village_bottom = 2130837564;
	public static final int bg_village_top = 2130837565;
	public static final int bg_wood = 2130837566;
	public static final int bongos = 2130837567;
	public static final int bongos_l = 2130837568;
	public static final int bongos_r = 2130837569;
	public static final int boss1_1 = 2130837570;
	public static final int boss1_2 = 2130837571;
	public static final int boss1_3 = 2130837572;
	/**
	 * bronze, gold and silver each sit as base, then _noob at base + 1 and _normal at base + 2
	 * (bronze 2130837573, 2130837574, 2130837575). platinum_gold wedges in after platinum, so
	 * platinum_noob and platinum_normal land at base + 2 and base + 3 instead.
	 */
	public static final int bronze = 2130837573;
	public static final int bronze_noob = 2130837574;
	public static final int bronze_normal = 2130837575;
	public static final int button = 2130837576;
	public static final int button_disabled = 2130837577;
	public static final int button_raw = 2130837578;
	public static final int checkbox = 2130837579;
	public static final int checkbox_selected = 2130837580;
	public static final int checked = 2130837581;
	public static final int close = 2130837582;
	public static final int computer = 2130837583;
	public static final int computer2 = 2130837584;
	public static final int deco_cloud1 = 2130837585;
	public static final int deco_cloud2 = 2130837586;
	public static final int deco_cloud3 = 2130837587;
	/**
	 * Numeric suffixes sort as text, not as numbers: diagram1 is 2130837588, diagram10 through
	 * diagram16 follow at 2130837589 to 2130837595, and diagram2 only comes at 2130837596. So
	 * diagramN cannot be found as diagram1 + N - 1; diagram9 is diagram1 + 15.
	 */
	public static final int diagram1 = 2130837588;
	public static final int diagram10 = 2130837589;
	public static final int diagram11 = 2130837590;
	public static final int diagram12 = 2130837591;
	public static final int diagram13 = 2130837592;
	public static final int diagram14 = 2130837593;
	public static final int diagram15 = 2130837594;
	public static final int diagram16 = 2130837595;
	public static final int diagram2 = 2130837596;
	public static final int diagram3 = 2130837597;
	public static final int diagram4 = 2130837598;
	public static final int diagram5 = 2130837599;
	public static final int diagram6 = 2130837600;
	public static final int diagram7 = 2130837601;
	public static final int diagram8 = 2130837602;
	public static final int diagram9 = 2130837603;
	public static final int donate = 2130837604;
	public static final int door_comic = 2130837605;
	public static final int door_comic2 = 2130837606;
	public static final int door_iron = 2130837607;
	public static final int door_ship = 2130837608;
	public static final int doorbg_comic = 2130837609;
	public static final int doorbg_comic2 = 2130837610;
	public static final int doorbg_ship = 2130837611;
	public static final int doorframe_comic = 2130837612;
	public static final int doorframe_comic2 = 2130837613;
	public static final int doorframe_iron = 2130837614;
	public static final int doorframe_ship = 2130837615;
	public static final int dropdown_item = 2130837616;
	public static final int dropdown_item_selected = 2130837617;
	public static final int drum_big = 2130837618;
	public static final int drum_big_glow = 2130837619;
	public static final int drum_time_left = 2130837620;
	public static final int drum_time_perfect = 2130837621;
	public static final int drum_time_perfect2 = 2130837622;
	public static final int drum_time_right = 2130837623;
	public static final int drumstick = 2130837624;
	public static final int eat1 = 2130837625;
	public static final int eat2 = 2130837626;
	/**
	 * Ordered by the first digit and then the second, so energy_2_5 (2130837635) comes right
	 * before energy_3_3 (2130837636). The thirteen ids span 2130837627 to 2130837639, and because
	 * some digit pairs are absent, no linear formula in the two digits yields these values.
	 */
	public static final int energy_0_2 = 2130837627;
	public static final int energy_0_3 = 2130837628;
	public static final int energy_0_5 = 2130837629;
	public static final int energy_1_2 = 2130837630;
	public static final int energy_1_3 = 2130837631;
	public static final int energy_1_5 = 2130837632;
	public static final int energy_2_2 = 2130837633;
	public static final int energy_2_3 = 2130837634;
	public static final int energy_2_5 = 2130837635;
	public static final int energy_3_3 = 2130837636;
	public static final int energy_3_5 = 2130837637;
	public static final int energy_4_5 = 2130837638;
	public static final int energy_5_5 = 2130837639;
	/**
	 * A bare prefix sorts before its extensions, so energyball (2130837640) precedes energyball1
	 * to energyball3, which run contiguously up to 2130837643.
	 */
	public static final int energyball = 2130837640;
	public static final int energyball1 = 2130837641;
	public static final int energyball2 = 2130837642;
	public static final int energyball3 = 2130837643;
	public static final int ethermask = 2130837644;
	public static final int ethersuit = 2130837645;
	public static final int evilboat1 = 2130837646;
	public static final int evilboat2 = 2130837647;
	public static final int evilboat3 = 2130837648;
	public static final int evilboat4 = 2130837649;
	public static final int facebook_logo = 2130837650;
	public static final int flow_button = 2130837651;
	public static final int flow_button_menu = 2130837652;
	public static final int flow_checkbox = 2130837653;
	public static final int flow_dlx_button = 2130837654;
	public static final int flow_dropdown = 2130837655;
	public static final int flow_dropdown_item = 2130837656;
	public static final int flow_dropdown_selector = 2130837657;
	public static final int flow_screen = 2130837658;
	public static final int flow_tab = 2130837659;
	public static final int flow_tab_activated = 2130837660;
	public static final int flow_tab_active = 2130837661;
	public static final int flow_tab_disabled = 2130837662;
	public static final int flow_tab_selected = 2130837663;
	public static final int flowtab = 2130837664;
	public static final int fullscreen = 2130837665;
	/**
	 * game_over, the bare prefix, comes first at 2130837666, followed by its loose, timeup and win
	 * variants at 2130837667 to 2130837669.
	 */
	public static final int game_over = 2130837666;
	public static final int game_over_loose = 2130837667;
	public static final int game_over_timeup = 2130837668;
	public static final int game_over_win = 2130837669;
	public static final int gate = 2130837670;
	public static final int gold = 2130837671;
	public static final int gold_noob = 2130837672;
	public static final int gold_normal = 2130837673;
	public static final int hackbeard_hat = 2130837674;
	public static final int hackbeard_hat_back = 2130837675;
	public static final int hand = 2130837676;
	public static final int hand_swipe = 2130837677;
	public static final int headphones = 2130837678;
	public static final int highscore = 2130837679;
	public static final int ic_action_search = 2130837680;
	public static final int ic_launcher = 2130837681;
	public static final int indian_feathers1 = 2130837682;
	public static final int indian_feathers2 = 2130837683;
	public static final int indian_feathers3 = 2130837684;
	public static final int indian_feathers_chief = 2130837685;
	public static final int industry_sign_buy = 2130837686;
	public static final int industry_sign_dance1 = 2130837687;
	public static final int industry_sign_dance2 = 2130837688;
	public static final int industry_sign_error1 = 2130837689;
	public static final int industry_sign_error2 = 2130837690;
	public static final int industry_sign_error3 = 2130837691;
	public static final int industry_sign_faster = 2130837692;
	public static final int industry_sign_grow = 2130837693;
	public static final int industry_sign_looting1 = 2130837694;
	public static final int industry_sign_looting2 = 2130837695;
	public static final int industry_sign_more = 2130837696;
	public static final int industry_sign_override1 = 2130837697;
	public static final int industry_sign_override2 = 2130837698;
	public static final int industry_sign_waste = 2130837699;
	public static final int industry_sign_work = 2130837700;
	public static final int industry_tube = 2130837701;
	public static final int instrument_sax = 2130837702;
	/**
	 * Two groups of two: invaderN_M equals invader1_1 + 2(N - 1) + (M - 1), so invader2_2 is
	 * 2130837703 + 3 = 2130837706.
	 */
	public static final int invader1_1 = 2130837703;
	public static final int invader1_2 = 2130837704;
	public static final int invader2_1 = 2130837705;
	public static final int invader2_2 = 2130837706;
	public static final int jail = 2130837707;
	public static final int jail2 = 2130837708;
	public static final int lever_off = 2130837709;
	public static final int lever_on = 2130837710;
	public static final int loading = 2130837711;
	public static final int locked = 2130837712;
	public static final int long_beat = 2130837713;
	public static final int mail1 = 2130837714;
	public static final int mail2 = 2130837715;
	public static final int mask = 2130837716;
	public static final int mask2 = 2130837717;
	public static final int mask3 = 2130837718;
	public static final int menu = 2130837719;
	public static final int message = 2130837720;
	public static final int microphone = 2130837721;
	public static final int minus = 2130837722;
	public static final int missile = 2130837723;
	public static final int moneyslaves1 = 2130837724;
	public static final int moneyslaves2 = 2130837725;
	public static final int moneyslaves3 = 2130837726;
	public static final int moneyslaves4 = 2130837727;
	public static final int more = 2130837728;
	/**
	 * Seven contiguous ids in name order, from msg1_control at 2130837729 to msg1_people at
	 * 2130837735.
	 */
	public static final int msg1_control = 2130837729;
	public static final int msg1_debt = 2130837730;
	public static final int msg1_enslaving = 2130837731;
	public static final int msg1_help = 2130837732;
	public static final int msg1_machines = 2130837733;
	public static final int msg1_money = 2130837734;
	public static final int msg1_people = 2130837735;
	/**
	 * Digit ids n_0 to n_9 are contiguous, so a digit d maps to n_0 + d: n_9 is 2130837736 + 9 =
	 * 2130837745.
	 */
	public static final int n_0 = 2130837736;
	public static final int n_1 = 2130837737;
	public static final int n_2 = 2130837738;
	public static final int n_3 = 2130837739;
	public static final int n_4 = 2130837740;
	public static final int n_5 = 2130837741;
	public static final int n_6 = 2130837742;
	public static final int n_7 = 2130837743;
	public static final int n_8 = 2130837744;
	public static final int n_9 = 2130837745;
	/**
	 * Letter ids are not contiguous, because punctuation names spelled as words sort among the
	 * letters. n_apostrophe lies between n_a and n_b, and n_colon and n_comma lie between n_c and
	 * n_d. So n_b is n_a + 2, and n_z is 2130837746 + 32 = 2130837778 rather than n_a + 25.
	 */
	public static final int n_a = 2130837746;
	public static final int n_apostrophe = 2130837747;
	public static final int n_b = 2130837748;
	public static final int n_c = 2130837749;
	public static final int n_colon = 2130837750;
	public static final int n_comma = 2130837751;
	public static final int n_d = 2130837752;
	public static final int n_e = 2130837753;
	public static final int n_exclamation = 2130837754;
	public static final int n_f = 2130837755;
	public static final int n_g = 2130837756;
	public static final int n_h = 2130837757;
	public static final int n_i = 2130837758;
	public static final int n_j = 2130837759;
	public static final int n_k = 2130837760;
	public static final int n_l = 2130837761;
	public static final int n_m = 2130837762;
	public static final int n_n = 2130837763;
	public static final int n_o = 2130837764;
	public static final int n_p = 2130837765;
	public static final int n_period = 2130837766;
	public static final int n_q = 2130837767;
	public static final int n_question = 2130837768;
	public static final int n_r = 2130837769;
	public static final int n_s = 2130837770;
	public static final int n_slash = 2130837771;
	public static final int n_t = 2130837772;
	public static final int n_u = 2130837773;
	public static final int n_v = 2130837774;
	public static final int n_w = 2130837775;
	public static final int n_x = 2130837776;
	public static final int n_y = 2130837777;
	public static final int n_z = 2130837778;
	public static final int neo_plane = 2130837779;
	public static final int new_beat = 2130837780;
	public static final int next = 2130837781;
	public static final int objective_failed = 2130837782;
	public static final int objective_ok = 2130837783;
	public static final int online = 2130837784;
	/**
	 * The groups have unequal sizes (two, three, two, two), so no fixed stride reaches them.
	 * outofcontrol2_1 is 2130837787 and outofcontrol3_1 is 2130837790, three apart instead of two.
	 */
	public static final int outofcontrol1_1 = 2130837785;
	public static final int outofcontrol1_2 = 2130837786;
	public static final int outofcontrol2_1 = 2130837787;
	public static final int outofcontrol2_2 = 2130837788;
	public static final int outofcontrol2_3 = 2130837789;
	public static final int outofcontrol3_1 = 2130837790;
	public static final int outofcontrol3_2 = 2130837791;
	public static final int outofcontrol4_1 = 2130837792;
	public static final int outofcontrol4_2 = 2130837793;
	public static final int particle_energy = 2130837794;
	public static final int particle_explosion1 = 2130837795;
	public static final int particle_explosion2 = 2130837796;
	public static final int particle_fire = 2130837797;
	public static final int particle_smoke = 2130837798;
	public static final int pickaxe = 2130837799;
	public static final int pink_pompom = 2130837800;
	public static final int pink_skirt = 2130837801;
	public static final int pixel_banana = 2130837802;
	public static final int pixel_cherry = 2130837803;
	/**
	 * planet_alpha0 through planet_alpha8 are contiguous, so planet_alphaK is 2130837804 + K for K
	 * from 0 to 8.
	 */
	public static final int planet_alpha0 = 2130837804;
	public static final int planet_alpha1 = 2130837805;
	public static final int planet_alpha2 = 2130837806;
	public static final int planet_alpha3 = 2130837807;
	public static final int planet_alpha4 = 2130837808;
	public static final int planet_alpha5 = 2130837809;
	public static final int planet_alpha6 = 2130837810;
	public static final int planet_alpha7 = 2130837811;
	public static final int planet_alpha8 = 2130837812;
	public static final int planet_beta1 = 2130837813;
	public static final int planet_beta2 = 2130837814;
	public static final int planet_beta3 = 2130837815;
	public static final int planet_custom = 2130837816;
	public static final int planet_fly1 = 2130837817;
	public static final int planet_info_bottom = 2130837818;
	public static final int planet_info_right = 2130837819;
	public static final int planet_phono1 = 2130837820;
	public static final int planet_phono2 = 2130837821;
	public static final int planet_tutorial2 = 2130837822;
	public static final int platinum = 2130837823;
	public static final int platinum_gold = 2130837824;
	public static final int platinum_noob = 2130837825;
	public static final int platinum_normal = 2130837826;
	public static final int play_arrow = 2130837827;
	public static final int police_baton = 2130837828;
	public static final int police_helmet = 2130837829;
	public static final int police_megaphone = 2130837830;
	public static final int police_pepperspray = 2130837831;
	public static final int puto1 = 2130837832;
	public static final int puto2 = 2130837833;
	public static final int replay = 2130837834;
	/**
	 * s1 to s9 are contiguous: sK equals 2130837835 + (K - 1), ending with s9 at 2130837843.
	 */
	public static final int s1 = 2130837835;
	public static final int s2 = 2130837836;
	public static final int s3 = 2130837837;
	public static final int s4 = 2130837838;
	public static final int s5 = 2130837839;
	public static final int s6 = 2130837840;
	public static final int s7 = 2130837841;
	public static final int s8 = 2130837842;
	public static final int s9 = 2130837843;
	public static final int sailor_shirt = 2130837844;
	public static final int scientist_coat = 2130837845;
	public static final int scientist_coat2 = 2130837846;
	public static final int scientist_hair = 2130837847;
	public static final int scientist_hair2 = 2130837848;
	public static final int scooter_chassis = 2130837849;
	public static final int scooter_hover = 2130837850;
	public static final int scooter_light = 2130837851;
	public static final int scooter_wing = 2130837852;
	public static final int score_star_off = 2130837853;
	public static final int score_star_on = 2130837854;
	/**
	 * Each status number has an a id and a b id, adjacent and in that order. So server_status_Na
	 * is 2130837855 + 2(N - 1) and the b id is one more; server_status_6b works out to 2130837855
	 * + 10 + 1 = 2130837866.
	 */
	public static final int server_status_1a = 2130837855;
	public static final int server_status_1b = 2130837856;
	public static final int server_status_2a = 2130837857;
	public static final int server_status_2b = 2130837858;
	public static final int server_status_3a = 2130837859;
	public static final int server_status_3b = 2130837860;
	public static final int server_status_4a = 2130837861;
	public static final int server_status_4b = 2130837862;
	public static final int server_status_5a = 2130837863;
	public static final int server_status_5b = 2130837864;
	public static final int server_status_6a = 2130837865;
	public static final int server_status_6b = 2130837866;
	public static final int settings = 2130837867;
	public static final int share = 2130837868;
	public static final int ship = 2130837869;
	public static final int sign_end_love = 2130837870;
	public static final int sign_end_rennetec = 2130837871;
	public static final int sign_end_thx = 2130837872;
	public static final int sign_end_we = 2130837873;
	public static final int sign_end_you = 2130837874;
	/**
	 * Digits sort before underscore, so sign_flow1 (2130837875) and sign_flow2 precede
	 * sign_flow_arrow (2130837877).
	 */
	public static final int sign_flow1 = 2130837875;
	public static final int sign_flow2 = 2130837876;
	public static final int sign_flow_arrow = 2130837877;
	public static final int sign_flow_crew = 2130837878;
	public static final int sign_flow_dance = 2130837879;
	public static final int sign_flow_do = 2130837880;
	public static final int sign_flow_doctor = 2130837881;
	public static final int sign_flow_fight = 2130837882;
	public static final int sign_flow_flow = 2130837883;
	public static final int sign_flow_join = 2130837884;
	public static final int sign_flow_know = 2130837885;
	public static final int sign_flow_machines = 2130837886;
	public static final int sign_flow_our = 2130837887;
	public static final int sign_flow_painting = 2130837888;
	public static final int sign_flow_party = 2130837889;
	public static final int sign_flow_question = 2130837890;
	public static final int sign_flow_rennetec = 2130837891;
	public static final int sign_flow_the = 2130837892;
	public static final int sign_flow_you = 2130837893;
	public static final int sign_speedtest1 = 2130837894;
	public static final int sign_speedtest2 = 2130837895;
	public static final int sign_speedtest3 = 2130837896;
	public static final int silver = 2130837897;
	public static final int silver_noob = 2130837898;
	public static final int silver_normal = 2130837899;
	public static final int skip = 2130837900;
	public static final int skullcap = 2130837901;
	public static final int skullcap_base = 2130837902;
	public static final int skullcap_black = 2130837903;
	public static final int snare = 2130837904;
	public static final int snare_glow = 2130837905;
	public static final int sneaker1a = 2130837906;
	public static final int spacebutton = 2130837907;
	public static final int spacepack = 2130837908;
	/**
	 * These two break name order by coming after spacepack rather than before it, yet they still
	 * take the next numbers, 2130837909 and 2130837910, before spear at 2130837911. Values
	 * therefore track declaration position, not alphabetical position. Each value is written out
	 * literally, so inserting or moving a line renumbers nothing by itself.
	 */
	public static final int rennetec_splash = 2130837909;
	public static final int rennetec_stick = 2130837910;
	public static final int spear = 2130837911;
	public static final int speechbubble = 2130837912;
	public static final int stats = 2130837913;
	public static final int stick = 2130837914;
	public static final int support_coin = 2130837915;
	/**
	 * sw0 to sw9 are contiguous, so swD is 2130837916 + D; sw9 is 2130837925.
	 */
	public static final int sw0 = 2130837916;
	public static final int sw1 = 2130837917;
	public static final int sw2 = 2130837918;
	public static final int sw3 = 2130837919;
	public static final int sw4 = 2130837920;
	public static final int sw5 = 2130837921;
	public static final int sw6 = 2130837922;
	public static final int sw7 = 2130837923;
	public static final int sw8 = 2130837924;
	public static final int sw9 = 2130837925;
	public static final int totem_bird = 2130837926;
	public static final int totem_head1 = 2130837927;
	public static final int totem_head2 = 2130837928;
	public static final int totem_head3 = 2130837929;
	public static final int totem_plain = 2130837930;
	public static final int totem_trunk = 2130837931;
	public static final int transparent_pixel = 2130837932;
	/**
	 * The entrance groups hold two and three ids. So tunnel_entrance2_1 is 2130837935, two after
	 * tunnel_entrance1_1, and tunnel_entrance2_3 ends the run at 2130837937.
	 */
	public static final int tunnel_entrance1_1 = 2130837933;
	public static final int tunnel_entrance1_2 = 2130837934;
	public static final int tunnel_entrance2_1 = 2130837935;
	public static final int tunnel_entrance2_2 = 2130837936;
	public static final int tunnel_entrance2_3 = 2130837937;
	/**
	 * Three contiguous groups of two: tunnel_invaderN_M is 2130837938 + 2(N - 1) + (M - 1), so
	 * tunnel_invader3_2 is 2130837943.
	 */
	public static final int tunnel_invader1_1 = 2130837938;
	public static final int tunnel_invader1_2 = 2130837939;
	public static final int tunnel_invader2_1 = 2130837940;
	public static final int tunnel_invader2_2 = 2130837941;
	public static final int tunnel_invader3_1 = 2130837942;
	public static final int tunnel_invader3_2 = 2130837943;
	public static final int turret_speakers = 2130837944;
	public static final int turret_speakers_glow = 2130837945;
	public static final int turret_speakers_megaphones = 2130837946;
	public static final int turret_speakers_poles = 2130837947;
	public static final int twitter_logo = 2130837948;
	public static final int under_construction = 2130837949;
	public static final int unlock_txt = 2130837950;
	public static final int up_arrow = 2130837951;
	/**
	 * Each plain virus id is followed by its s variant. virusN is 2130837952 + 2(N - 1) and
	 * virusNs is one more, so virus4s is 2130837959.
	 */
	public static final int virus1 = 2130837952;
	public static final int virus1s = 2130837953;
	public static final int virus2 = 2130837954;
	public static final int virus2s = 2130837955;
	public static final int virus3 = 2130837956;
	public static final int virus3s = 2130837957;
	public static final int virus4 = 2130837958;
	public static final int virus4s = 2130837959;
	public static final int warden1 = 2130837960;
	public static final int warden2 = 2130837961;
	public static final int warden_hat = 2130837962;
	public static final int wooden_leg = 2130837963;
	/**
	 * worm4 at 2130837967 is the highest value. Counting back_button, the 464 fields cover every
	 * integer from 2130837504 to 2130837967 exactly once, so no two names share an id.
	 */
	public static final int worm1 = 2130837964;
	public static final int worm2 = 2130837965;
	public static final int worm3 = 2130837966;
	public static final int worm4 = 2130837967;

	static {
		// Runs once when the class initializes and is the only assignment to back_button, as the
		// language requires of a static blank final. Code running during initialization before
		// this line would read 0 from back_button; nothing earlier in this class reads it.
		// 2130837533 fills the slot between back_arrow and bankster_coat.
		back_button = 2130837533;
	}
}
