/*
 * Builds the stats list for the current difficulty: filter buttons, one StatsPanel2 row per listed
 * level with summed attempts and wins, and a hard-mode checkbox. refresh reads the shared
 * difficulty and may first ask for fresh progress, showing a placeholder instead while that runs.
 * Otherwise it lays out all children and adds a slide on the owning page. The filter listeners and
 * the checkbox call back into it, and items holds the rows the checkbox toggles.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rennetec.stats.LevelStats;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.motion.ScaleEffect;
import rennetec.monkey.flow.motion.SimpleMotion;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.support.SupportManager;
import rennetec.scene.Geometry;
import rennetec.scene.view.Anchors;
import rennetec.scene.view.CheckableItem;
import rennetec.scene.view.EmptyNode;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.PageView;
import rennetec.scene.view.TextButton;

public class StatsPanel extends LinearLayout2 {
	
	public StatsPanel(PageView screen)
	{
		this.screen = screen;
		refresh(true);
	}
	
	public void refresh(boolean refetchStats)
	{
		difficulty = GameActivity.instance.difficulty;
		// Emptied first so items only holds rows from the current build.
		items.clear();
		
		// Values below -1 come from the clear filter; both copies become 0 (Normal).
		if(difficulty < -1)
		{
			GameActivity.instance.difficulty = 0;
			difficulty = 0;
		}
		
		boolean refreshing = false;
		if(refetchStats)
			refreshing = new SupportManager().refreshProgress(this, difficulty, 5*60*1000);
		
		clearChildren();

		if(!refreshing)
		{
			addFilterButtons();
			
			List selectedObjects = LevelStats.parseList(
					Dictionary.getString("progress_stats_objects"));
			
			for(LevelGroup galaxy : GameActivity.instance.getGalaxies())
			{
				for(Level planet : (List<Level>) galaxy.getLevels())
				{
					// Special levels never get a row, and Noob lists only easy-listed levels.
					if(planet.isSpecial())
						continue;
					
					if(difficulty == -1 && !planet.easyListed)
						continue;
					
					int totalNormal = 0, totalHard = 0;
					int won1 = 0, won2 = 0;
					
					List eventStats = LevelStats.findForLevel(planet.getId(), difficulty, selectedObjects);
					
					if(eventStats != null && eventStats.size() > 0)
					{
						for(Iterator i = eventStats.iterator(); i.hasNext();)
						{
							LevelStats event = (LevelStats)i.next();
							// Attempts count only kind 0 entries and wins only state 2 entries,
							// each split into normal and hard sums.
							if(event.kind == 0)
							{
								totalNormal += event.attempts;
								totalHard += event.hardAttempts;	
							}
							if(event.state == 2)
							{
								won1 += event.wins;
								won2 += event.hardWins;
							}
						}
					}
					
					StatsPanel2 sp = new StatsPanel2(planet, eventStats);
					sp.setAnchorNames("0s", "0s", "1w", "0.2h");
					
					sp.normalLayout = new Anchors();
					sp.normalLayout.setEdges("0s", "0s", "1w", "0.2h");
					
					sp.hardLayout = new Anchors();
					// The hard layout grows by one tenth of the height per entry, plus three: 4
					// entries give about 0.7h.
					String y = (0.1f * (eventStats.size() + 3)) + "h";
					sp.hardLayout.setEdges("0s", "0s", "1w", y);
					
					sp.normalTotal = totalNormal;
					sp.normalWins = won1;
					
					sp.hardTotal = totalHard;
					sp.hardWins = won2;
					
					// The checkbox choice survives refreshes because checked is a field.
					sp.setHardMode(checked);
					appendChild(sp);
					items.add(sp);
				}	
			}
					
			checkbox = new CheckableItem();
			appendChild(checkbox);
			checkbox.setAnchorNames("0s", "0s", "1w", "0.2h");
			checkbox.setText(StringCache.getString(TextResourceIds.stats_progress_checkbox));
			checkbox.setChecked(checked);
			checkbox.setListener(new StatsCheckboxListener(this));
			
			EmptyNode spacer = new EmptyNode();
			spacer.setAnchorNames("0s", "0s", "1w", "0.1h");
			
			RectF bounds = getScreenBounds();
			// Anchors resolve against the panel's current screen size before arrange positions the
			// children.
			applyAnchorsToChildren(bounds.width(), bounds.height());
			
			arrange();
			
			SlideAnimation slide = new SlideAnimation(
				(ErrorScreen)screen, screen.getLocalBounds(),
					screen.getLocalBounds().width(), false);
			slide.setDuration(1);
			screen.addAction(slide);
		}
		else
		{
			TextButton hehe = new TextButton();
			hehe.setLocalBounds(new RectF(getLocalBounds()));
			appendChild(hehe);
			hehe.setTextSize(Geometry.scaleByMode(0.05f, 4));
			hehe.setText("Refreshing...");
		}
	}

	
	/**
	 * Adds the difficulty buttons in one shared group, selects the one matching difficulty, and
	 * wires each to its filter listener.
	 */
	public void addFilterButtons()
	{
		LinearLayout2 layout = new LinearLayout2();
		layout.setAnchorNames("0s", "0.0b", "1w", "0.15h");
		layout.setVertical(true);
		
		SimpleMotion caster = new SimpleMotion();
		ScaleEffect stweeb[] = DifficultyStyles.allStyles();
		
		// the last style is not shown in the layout
		for(int a = 0; a < stweeb.length - 1; a++)
		{
			ScaleEffect s = stweeb[a];
			s.setSelectable(true);
			s.setOpacity(1);
			layout.appendChild(s);
			s.setGroup(caster);
			caster.getItems().add(s);
		}
		
		// Indexes 0, 1 and 2 stand for -1, 0 and 1; no button is selected for any other value.
		if(difficulty == -1)
			stweeb[0].setSelected(true);
		else if(difficulty == 0)
			stweeb[1].setSelected(true);
		else if(difficulty == 1)
			stweeb[2].setSelected(true);
		
		stweeb[0].setListener(new NoobFilterListener(this));
		stweeb[1].setListener(new NormalFilterListener(this));
		stweeb[2].setListener(new ProFilterListener(this));
		stweeb[3].setListener(new ClearFilterListener(this));
		
		appendChild(layout);
	}
	
	
	/**
	 * Clamped copy of the shared difficulty used for the last build.
	 */
	public int difficulty;
	public PageView screen;
	public CheckableItem checkbox;
	public boolean checked;
	List items = new ArrayList();

}
