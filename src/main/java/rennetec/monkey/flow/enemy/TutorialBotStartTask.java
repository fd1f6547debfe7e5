/*
 * Runs when the tutorial routine starts: disables the level, gives the right forearm the shared
 * microphone, lowers windMax to 0.2 and loads beatDetector with a timeline chosen by phase. Phases
 * 0 and 1 use fixed tables, and any other phase builds one from the beat interval.
 */
package rennetec.monkey.flow.enemy;

import java.util.ArrayList;

class TutorialBotStartTask implements Runnable
{
	final TutorialBotLevel tutorial;
	TutorialBotStartTask(TutorialBotLevel parent)
	{
		tutorial = parent;
	}
	public void run()
	{
		tutorial.disabled = true;
		tutorial.body.getChain().getRightArm().lowerSegment.setInstrument(tutorial.microphone);
		tutorial.body.getSettings().windMax = 0.2f;
		
		float w = tutorial.game.getTiming().getBeatIntervalMs();
		int[] sched;
		// Index 0 is left at 0 in both fixed tables, so each starts at time 0 like the built one.
		if (tutorial.phase == 1)
		{
			sched = new int[18];
			sched[1] = 200;
			sched[2] = 400;
			sched[3] = 650;
			sched[4] = 900;
			sched[5] = 1100;
			
			
			sched[6] = 1300;
			sched[7] = 1500;
			sched[8] = 1900;
			sched[9] = 2050;
			sched[10] = 2300;		

			sched[11] = 2900;
			sched[12] = 3050;
			sched[13] = 3300;
			sched[14] = 4000;
			sched[15] = 4250;		

			sched[16] = 4500;
			sched[17] = 5000;
			
		}
		else if (tutorial.phase == 0)
		{
			sched = new int[19];
			sched[1] = 750;
			sched[2] = 1000;
			sched[3] = 1500;
			sched[4] = 1750;
			sched[5] = 2000;
			
			
			sched[6] = 2500;
			sched[7] = 3000;
			sched[8] = 3250;
			sched[9] = 3750;
			sched[10] = 4000;		

			sched[11] = 4750;
			sched[12] = 5000;
			sched[13] = 5500;
			sched[14] = 5750;
			sched[15] = 6000;		

			sched[16] = 6500;
			sched[17] = 7000;
			sched[18] = 7250;
		}
		else
		{
			// every fourth step, plus the half steps of odd bars
			ArrayList<Integer> schedList = new ArrayList<Integer>();
			// With w = 500, i = 0 gives 0, i = 4 gives 2000, i = 6 gives 3000 since 6/4 = 1 is
			// odd, and i = 10 is skipped since 10/4 = 2 is even; the result has 24 entries in all.
			for (int i=0;i<64;i++)
			{
				if (i%4 == 0)
				{
					schedList.add((int)(i*w));

				}
				else if (i%4 == 2)
				{
					if ((i/4)%2 == 1)
						schedList.add((int)(i*w));

				}
			}
			sched = new int[schedList.size()];
			for (int i=0;i<sched.length;i++)
			{
				sched[i] = schedList.get(i);
			}
		}
		tutorial.beatDetector.setTimeline(sched);

	}
}
