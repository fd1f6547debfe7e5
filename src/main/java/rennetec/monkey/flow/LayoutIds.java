/*
 * Holds the integer ids of the app's layout resources as compile-time constants, one per layout,
 * with no behaviour of its own. Because each field is static final with a literal value, Java
 * copies the number into every class that reads it. A changed value therefore reaches those
 * classes only when they are recompiled.
 */
package rennetec.monkey.flow;

/**
 * Auto-generated R reference class.
 */
public final class LayoutIds {
	/**
	 * Values rise by one in declaration order from this constant to support_message, 39 in all, so
	 * no two layouts share an id.
	 */
	public static final int achievement_item = 0x7f030000;
	public static final int achievement_item_level = 0x7f030001;
	public static final int achievements = 0x7f030002;
	public static final int achievements_overview = 0x7f030003;
	public static final int alien_list = 0x7f030004;
	public static final int custom_game = 0x7f030005;
	public static final int difficulty_top_selector = 0x7f030006;
	public static final int dropdown_row = 0x7f030007;
	public static final int dropdown_row_display = 0x7f030008;
	public static final int exit_game = 0x7f030009;
	public static final int flow_checkbox = 0x7f03000a;
	/**
	 * game_over and gameover are separate constants with different values; using one in place of
	 * the other still compiles, so check which layout a caller means.
	 */
	public static final int game_over = 0x7f03000b;
	public static final int gameover = 0x7f03000c;
	public static final int highscore_item = 0x7f03000d;
	public static final int highscore_prompt = 0x7f03000e;
	public static final int highscores = 0x7f03000f;
	public static final int license_error = 0x7f030010;
	public static final int main = 0x7f030011;
	public static final int menu_buttons = 0x7f030012;
	public static final int message_dialog = 0x7f030013;
	public static final int message_simulator = 0x7f030014;
	public static final int message_welcome = 0x7f030015;
	public static final int more = 0x7f030016;
	public static final int more_contact = 0x7f030017;
	public static final int more_main = 0x7f030018;
	public static final int more_web = 0x7f030019;
	public static final int mytextview = 0x7f03001a;
	public static final int neo_plane = 0x7f03001b;
	public static final int online = 0x7f03001c;
	public static final int planet_info = 0x7f03001d;
	public static final int planet_info2 = 0x7f03001e;
	public static final int planet_info_bottom_achievement = 0x7f03001f;
	public static final int progress_stats = 0x7f030020;
	public static final int progress_stats_item = 0x7f030021;
	public static final int progress_stats_item_row = 0x7f030022;
	public static final int settings = 0x7f030023;
	public static final int stats_view = 0x7f030024;
	public static final int stats_view_item = 0x7f030025;
	public static final int support_message = 0x7f030026;
}
