/*
 * Runnable that keeps the sign it was created for; subclasses supply run.
 */
package rennetec.monkey.flow.effects;

public abstract class SignTask implements Runnable
{

	public HangingSign owner;

	public SignTask(HangingSign sign)
	{
		owner = sign;
	}
}
