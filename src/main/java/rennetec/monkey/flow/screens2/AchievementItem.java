/*
 * Shows one achievement as a list row with an icon, a wrapped title and subtitle and, for types
 * other than 1 and 2, a buy button whose touch opens the purchase page. The constructor settles
 * buyability before it builds the children, so initViews knows whether to add the button.
 * saveAchievement copies the shown texts and cost into the stored achievement record. When the
 * item is purchased, it also flags the planets of matching supporter-locked levels as unlocked.
 * Layout is redone each time bounds are set, and draw moves any bitmap set on the row onto the
 * icon.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.EmptyNode;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.TextButton;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.effects2.GradientPainter;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.monkey.flow.storage.OnlineAchievement;
import rennetec.monkey.flow.storage.Planet;

public class AchievementItem extends ButtonBar {

    protected String achievementId;

    public int type;

    /**
     * Cleared by the constructor for types 1 and 2. When false, buyButton is never created and
     * stays null, so every use of buyButton is guarded by this flag.
     */
    public boolean buyable = true;

    protected boolean purchased = false;

    /**
     * Set by FlowParser after construction and compared with the stored record in saveAchievement;
     * 0 when the element gives no cost.
     */
    protected int cost;

    public EmptyNode iconView;

    public HighlightNode buyButton;

    public TextButton titleView;

    public TextButton subtitleView;

    public AchievementItem(String id, int type) {
        this.purchased = false;
        buyable = true;
        achievementId = id;
        this.type = type;
        // Must be decided before initViews runs, because initViews reads buyable to decide whether
        // the buy button exists.
        if (type == 2 || type == 1)
            buyable = false;
        initViews();
        setBackground(new GradientPainter());
    }

    private void initViews() {
        clearChildren();
        iconView = new EmptyNode();
        appendChild(iconView);
        titleView = new TextButton();
        appendChild(titleView);
        titleView.setWrapText(true);
        AnimationRegistry.instance.theme.dispatch(titleView);
        subtitleView = new TextButton();
        appendChild(subtitleView);
        subtitleView.setWrapText(true);
        AnimationRegistry.instance.theme.dispatch(subtitleView);
        if (buyable) {
            buyButton = new HighlightNode();
            appendChild(buyButton);
            buyButton.setListener(new PurchaseAction(this));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // A bitmap set on the row itself is handed to the icon on the next draw and then cleared
        // from the row, so the transfer happens only once.
        if (getBitmap() != null) {
            iconView.setBitmap(getBitmap());
            setBitmap((Bitmap) null);
        }
        super.draw(canvas);
    }

    public void saveAchievement(boolean isPurchased) {
        OnlineAchievement a = OnlineAchievement.findById(achievementId);
        String name = titleView.getText();
        String subtitle = subtitleView.getText();
        // A missing record is created; an existing one is written again only when its name,
        // description or cost differs from what the row shows.
        if (a == null) {
            a = new OnlineAchievement();
            a.setId(achievementId);
            a.setName(name);
            a.setDescription(subtitle);
            a.setCost(cost);
            OnlineAchievement.save(a);
        } else
        if (!a.getName().equals(name) || !a.getDescription().equals(subtitle)
                || a.getCost() != cost) {
            a.setName(name);
            a.setDescription(subtitle);
            a.setCost(cost);
            OnlineAchievement.save(a);
        }
        // Scans every level of every galaxy for one that needs a supporter unlock and whose id
        // equals this achievement id. Its planet is flagged and saved only if it is not flagged
        // yet, and purchased turns true only in that case.
        if (isPurchased) {
            for (int i = 0; i < GameActivity.instance.getGalaxies().length; i++) {
                LevelGroup g = GameActivity.instance.getGalaxies()[i];
                for (int n = 0; n < g.getLevels().size(); n++) {
                    Level l = (Level) g.getLevels().get(n);
                    if (l.requiresSupportUnlock() && l.getId().equals(achievementId)) {
                        Planet p = Planet.findOrCreate(l.getId());
                        if (p != null && !p.isSupporterUnlocked()) {
                            purchased = true;
                            p.setSupporterUnlocked(true);
                            Planet.save(p);
                        }
                    }
                }

            }

        }
    }

    /**
     * Icon spans 1% to 24% of the width; text starts at 26% and ends at 69% beside a button at 70%
     * to 99%, or at 99% without one. Example: a buyable 400x100 row gives a title of 104 to 276 by
     * 2.5 to 47.5, so title text size 18 and subtitle text size 13.5.
     */
    public void layoutViews() {
        iconView.setLocalBounds(new RectF(localBounds.width() * 0.01F,
                localBounds.height() * 0.025F, localBounds.width() * 0.24F,
                localBounds.height() * 0.975F));
        float w = 0.0F;
        if (buyable)
            w = localBounds.width() * 0.69F;
        else
            w = localBounds.width() * 0.99F;
        titleView.setLocalBounds(new RectF(localBounds.width() * 0.26F,
                localBounds.height() * 0.025F, w, localBounds.height() * 0.475F));
        titleView.setTextSize(titleView.getLocalBounds().height() * 0.4F);
        subtitleView.setLocalBounds(new RectF(localBounds.width() * 0.26F,
                localBounds.height() * 0.525F, w, localBounds.height() * 0.975F));
        subtitleView.setTextSize(subtitleView.getLocalBounds().height() * 0.3F);
        if (buyable && buyButton != null)
            buyButton.setLocalBounds(new RectF(localBounds.width() * 0.7F,
                    localBounds.height() * 0.125F, localBounds.width() * 0.99F,
                    localBounds.height() * 0.875F));
    }

    @Override
    public void setLocalBounds(RectF bounds) {
        // The superclass call must come first so that layoutViews reads the new localBounds.
        super.setLocalBounds(bounds);
        layoutViews();
    }
}
