/*
 * Drives on-screen lyrics from the beat. After the inherited song step runs, each sound id in
 * currentIds is matched against a fixed set of conductor and vocal ids, and a match sends a
 * prepared array of word fragments to the host SwampScene. The first conductor id uses showLines
 * with a parallel int array; every other id uses showText.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.level.BeatConductorSong;

class BeatTextHandler extends BeatConductorSong {
    final SwampScene host;

    BeatTextHandler(SwampScene host, DrumKit drumKit) {
        super(drumKit);
        this.host = host;
    }

    @Override
    public void playStep(int time) {
        // The inherited step runs before currentIds is read, so the checks below see whatever that
        // step left in the field.
        super.playStep(time);
        // When currentIds is null, nothing is matched or shown for this step.
        if (currentIds == null) {
            return;
        }
        // Each id is tested on its own, so a step carrying two matching ids calls the host twice,
        // in array order.
        for (int i = 0; i < currentIds.length; i++) {
            if (currentIds[i] == SoundIds.song_dance4_fx_beatconductor1) {
                // Seven fragments are paired with seven integers, one per fragment.
                host.showLines(new String[]{"I ", "AM ", "THE ", "BEAT ",
                                "CON", "DUC", "TOR"},
                        new int[]{0, 4, 7, 8, 10, 12, 14});
            }
            else if (currentIds[i] == SoundIds.song_dance4_fx_beatconductor2) {
                // Only this cue empties the host's lyric entries before adding its text.
                host.lyrics.entries.clear();
                host.showText(new String[]{"SPLIT", "TING ", "EV", "ERY ", "STRUC", "TURE"});
            }
            else if (currentIds[i] == SoundIds.song_dance4_fx_vocal1_1) {
                host.showText(new String[]{"I ", "GET ", "LOST ", "WITH", "IN ", "THE ", "SOUND"});
            }
            else if (currentIds[i] == SoundIds.song_dance4_fx_vocal1_2) {
                host.showText(new String[]{"KEEP ", "YOU ", "DAN", "CING ", "ROUND ", "AND ", "ROUND"});
            }
            else if (currentIds[i] == SoundIds.song_dance4_fx_vocal2_1) {
                host.showText(new String[]{"I ", "CAN ", "BE ", "THE ", "DANCE ", "MA", "CHINE"});
            }
            else if (currentIds[i] == SoundIds.song_dance4_fx_vocal2_2) {
                host.showText(new String[]{"DON'T ", "YOU ", "SAY ", "IT'S ", "CLUB ", "ROU", "TINE"});
            }
            else if (currentIds[i] == SoundIds.song_dance4_fx_vocal3_1) {
                host.showText(new String[]{"WOR", "KING ", "HARD ", "TO ", "GET ", "A", "HEAD"});
            }
            else if (currentIds[i] == SoundIds.song_dance4_fx_vocal3_2) {
                host.showText(new String[]{"BUT ", "THE ", "NIGHT ", "MAKES", "ME ", "FOR", "GET"});
            }
            else if (currentIds[i] == SoundIds.song_dance4_fx_vocal4_1) {
                host.showText(new String[]{"SEE ", "ME ", "DRINK ", "", "CO", "LOURED ", "LIGHT"});
            }
            else if (currentIds[i] == SoundIds.song_dance4_fx_vocal4_2) {
                host.showText(new String[]{"FLOA", "TING ", "THROUGH ", "THE ", "FO", "GGY ", "WHITE"});
            }
        }
    }
}
