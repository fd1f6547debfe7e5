/*
 * Lists the integer ids of the views in the app's layouts as compile-time constants, with no
 * behaviour of its own. The 130 values cover every step from 0x7f090000 to 0x7f090081 with none
 * repeated, so each constant names exactly one id. Being static final literals, the values are
 * copied into every class that reads them, so a changed value reaches those classes only when they
 * are recompiled.
 */
package rennetec.monkey.flow;

/**
 * Auto-generated R reference class.
 */
public final class ViewIds {
	/**
	 * Declaration order is not value order: ImageButtonOnline is declared before ImageButtonStats
	 * yet holds the higher value, so no code should step through ids by position.
	 */
	public static final int ImageButtonAchievements = 0x7f09003b;
	public static final int ImageButtonOnline = 0x7f09003d;
	public static final int ImageButtonStats = 0x7f09003c;
	/**
	 * TextView01 and textView1 are different constants because Java names are case-sensitive; the
	 * same holds for TextView02, TextView022 and textView22.
	 */
	public static final int TextView01 = 0x7f09006e;
	public static final int TextView02 = 0x7f09005a;
	public static final int TextView022 = 0x7f090064;
	public static final int TextView05 = 0x7f09005e;
	/**
	 * button1 to button4 have consecutive values, but button5 lies far beyond them, so arithmetic
	 * from button1 does not reach it.
	 */
	public static final int button1 = 0x7f090006;
	public static final int button2 = 0x7f090007;
	public static final int button3 = 0x7f090008;
	public static final int button4 = 0x7f090009;
	public static final int button5 = 0x7f090056;
	public static final int buttonContactBugReport = 0x7f090045;
	public static final int buttonContactTwitter = 0x7f090044;
	public static final int buttonDonate = 0x7f090048;
	/**
	 * buttonDsNoob, buttonDsNormal and buttonDsPro have consecutive values in that order.
	 */
	public static final int buttonDsNoob = 0x7f090020;
	public static final int buttonDsNormal = 0x7f090021;
	public static final int buttonDsPro = 0x7f090022;
	public static final int buttonFacebook = 0x7f09004d;
	public static final int buttonFlow = 0x7f09004c;
	public static final int buttonOkay = 0x7f090036;
	public static final int buttonPlayStore = 0x7f090034;
	public static final int buttonRate = 0x7f090047;
	public static final int buttonRetry = 0x7f090035;
	public static final int buttonShare = 0x7f090046;
	public static final int buttonSpaceDrum = 0x7f090049;
	public static final int buttonRennetec = 0x7f09004b;
	public static final int buttonSubmitSupportMessage = 0x7f090080;
	public static final int buttonTwitter = 0x7f09004e;
	public static final int checkBox1 = 0x7f090041;
	public static final int checkBoxAnimatedSpeechBubbles = 0x7f090076;
	public static final int checkBoxAntialias = 0x7f090072;
	public static final int checkBoxBackgroundTransparency = 0x7f090073;
	public static final int checkBoxEnableOnline = 0x7f09007c;
	public static final int checkBoxFX = 0x7f090075;
	public static final int checkBoxMoveSpeechBubbles = 0x7f090077;
	public static final int checkBoxParticles = 0x7f090074;
	public static final int checkBoxRhytmNumbers = 0x7f090079;
	public static final int checkBoxRhytmNumbersAlways = 0x7f09007a;
	public static final int checkBoxShowAttempts = 0x7f09006b;
	public static final int editText1 = 0x7f090031;
	public static final int editTextSupportMessage = 0x7f09007f;
	public static final int imageButton1 = 0x7f09005c;
	public static final int imageButtonMore = 0x7f09003f;
	public static final int imageButtonSettings = 0x7f09003e;
	public static final int imageView = 0x7f090023;
	/**
	 * imageView1 holds the lowest value of the set, while imageView2 and imageView3 are
	 * consecutive and much higher.
	 */
	public static final int imageView1 = 0x7f090000;
	public static final int imageView2 = 0x7f09006c;
	public static final int imageView3 = 0x7f09006d;
	public static final int imageViewDrumkit = 0x7f090068;
	public static final int imageViewInfo = 0x7f090058;
	public static final int imageViewNeoTitle = 0x7f090053;
	public static final int imageViewSong = 0x7f090066;
	public static final int linearLayout1 = 0x7f090016;
	public static final int linearLayout2 = 0x7f090017;
	public static final int linearLayout3 = 0x7f090028;
	public static final int linearLayoutAchievements = 0x7f09000b;
	public static final int linearLayoutAliens = 0x7f090018;
	public static final int linearLayoutAliensLeft = 0x7f090019;
	public static final int linearLayoutAliensRight = 0x7f09001a;
	public static final int linearLayoutBottom = 0x7f090005;
	public static final int linearLayoutButtons = 0x7f09001f;
	public static final int linearLayoutContent = 0x7f09002e;
	public static final int linearLayoutDifficulty = 0x7f090032;
	public static final int linearLayoutImageBubble = 0x7f090071;
	public static final int linearLayoutInfo = 0x7f090057;
	public static final int linearLayoutLeft = 0x7f090027;
	public static final int linearLayoutMenuButtons = 0x7f090037;
	public static final int linearLayoutMessage = 0x7f090042;
	public static final int linearLayoutMessageBottom = 0x7f090040;
	public static final int linearLayoutMoreContent = 0x7f090043;
	public static final int linearLayoutNeoContent = 0x7f090054;
	public static final int linearLayoutNeoTitle = 0x7f090051;
	public static final int linearLayoutOnlineContent = 0x7f090055;
	public static final int linearLayoutOverlay = 0x7f090038;
	public static final int linearLayoutOverlayHelper = 0x7f090039;
	public static final int linearLayoutProgressBar = 0x7f090070;
	public static final int linearLayoutProgressStats = 0x7f09006a;
	public static final int linearLayoutProgressStatsRows = 0x7f09006f;
	public static final int linearLayoutRanks = 0x7f09005d;
	public static final int linearLayoutRight = 0x7f09002a;
	public static final int linearLayoutScores = 0x7f090033;
	public static final int linearLayoutStats = 0x7f09007d;
	public static final int linearLayoutTop = 0x7f09003a;
	public static final int linearLayoutWebOverlay = 0x7f090050;
	public static final int linearLayoutWinners = 0x7f090061;
	/**
	 * llBottom and llContent are separate from linearLayoutBottom and linearLayoutContent and
	 * carry different values.
	 */
	public static final int llBottom = 0x7f090030;
	public static final int llContent = 0x7f09001b;
	public static final int scrollView1 = 0x7f09000a;
	public static final int scrollView2 = 0x7f090029;
	public static final int spinnerDrumRatingDisplayType = 0x7f09007b;
	public static final int spinnerDrumkit = 0x7f09001d;
	public static final int spinnerGameMode = 0x7f09001e;
	public static final int spinnerSong = 0x7f09001c;
	public static final int spinnerStars = 0x7f090078;
	public static final int spinnerSupportMessageType = 0x7f09007e;
	public static final int textView = 0x7f090024;
	public static final int textView1 = 0x7f09000c;
	public static final int textView2 = 0x7f09000d;
	public static final int textView22 = 0x7f090062;
	public static final int textView3 = 0x7f090010;
	/**
	 * textView3n and textView4n lie between textView2 and textView3 in value, so they are ids
	 * distinct from textView3 and textView4.
	 */
	public static final int textView3n = 0x7f09000e;
	public static final int textView4 = 0x7f090011;
	public static final int textView4n = 0x7f09000f;
	public static final int textView5 = 0x7f090012;
	public static final int textView6 = 0x7f090013;
	public static final int textView7 = 0x7f090014;
	public static final int textView8 = 0x7f090015;
	public static final int textView9 = 0x7f09004a;
	public static final int textViewAttempts = 0x7f090065;
	public static final int textViewDrumkit = 0x7f090069;
	public static final int textViewLocalHighscore = 0x7f090059;
	public static final int textViewLocalHighscoreName = 0x7f09005b;
	/**
	 * textViewMessageStatus holds the highest value of the set.
	 */
	public static final int textViewMessageStatus = 0x7f090081;
	public static final int textViewName = 0x7f090001;
	public static final int textViewNextLevel = 0x7f090003;
	public static final int textViewProgress = 0x7f090004;
	public static final int textViewRank = 0x7f09002f;
	public static final int textViewRankAlltime = 0x7f090060;
	public static final int textViewRankToday = 0x7f09005f;
	public static final int textViewScore = 0x7f090002;
	public static final int textViewSong = 0x7f090067;
	public static final int textViewWins = 0x7f090063;
	public static final int view1 = 0x7f090025;
	public static final int view2 = 0x7f090026;
	public static final int view3 = 0x7f09002b;
	public static final int view4 = 0x7f09002c;
	public static final int view5 = 0x7f09002d;
	public static final int viewBlocky = 0x7f090052;
	public static final int webView1 = 0x7f09004f;
}
