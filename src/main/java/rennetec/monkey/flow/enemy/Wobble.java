/*
 * Sways an alien's body in time with the beat by turning the progress of two timing channels into
 * sine waves written to the body's offsets on each update.
 */
package rennetec.monkey.flow.enemy;

public class Wobble {

    public float amplitudeA;
    public float amplitudeB;

    public AbstractAlien owner;
    public int channelA;
    public int channelB;

    // Motion values of the body when the wobble was created; the torque swings around baseTorque.
    public float baseTorque;
    public float baseRotation;
    public float baseAngularVelocity;

    public Wobble (AbstractAlien owner) {
        this.amplitudeB = 0;
        this.amplitudeA = .15f;

        this.channelA = 0;
        this.channelB = 0;

        this.owner = owner;
        baseTorque = owner.body.getSettings().offsetX;
        baseRotation = owner.body.getSettings().windMax;
        baseAngularVelocity = owner.body.getSettings().sizeScale;
    }

    public void update () {
        if (!owner.canTransition()) return;

        // A channel of 0 or less uses game.sizeSmall as the phase instead of a beat progress.
        float x = channelA > 0 ? owner.game.getTiming().getBeatProgress(channelA) : owner.game.sizeSmall;
        float y = channelB > 0 ? owner.game.getTiming().getBeatProgress(channelB) : owner.game.sizeSmall;
        // One full sine period per unit of progress, so progress 0.25 with the default amplitude
        // 0.15 gives sin(π/2)·0.15 = 0.15.
        float a = (float) (Math.sin(x * Math.PI * 2) * amplitudeA);
        float b = (float) (Math.sin(y * Math.PI * 2) * amplitudeB);

        owner.body.getSettings().offsetY = a;
        // While amplitudeB keeps its default of 0, b is 0 and offsetX stays at baseTorque.
        owner.body.getSettings().offsetX = baseTorque + b;
    }
}
