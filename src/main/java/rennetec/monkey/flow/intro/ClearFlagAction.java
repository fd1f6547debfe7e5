/*
 * Sign callback that turns off its sign's timed flag when run; ScoreBannerTask installs one as
 * each cued sign's onDone.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.effects.SignTask;

class ClearFlagAction extends SignTask {

	final ScoreBannerTask parent;
	ClearFlagAction(ScoreBannerTask parent, HangingSign owner) {
		super(owner);
		this.parent=parent;
	}

	@Override
	public void run() {
		owner.timed=false;
	}

}
