/*
 * Seed values for placeholder high scores: row count, player name, base score.
 */
package rennetec.monkey.storage;

public class GameDefaults {
    public int levelCount = 13;

    public String playerName = "Stardust";
    public int startScore = 10000;

    public GameDefaults() {

    }

}
