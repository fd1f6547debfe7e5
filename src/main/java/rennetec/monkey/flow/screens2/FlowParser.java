/*
 * Extends the layout inflater with the game's own elements. createWidget lets the base inflater
 * try first and, only when that returns null, builds nodes for statsitem, spacepack, hyper, wi3,
 * oach, sync and progresspage; createLayout adds the nps splash layout the same way. Every
 * non-null widget from createWidget, including those from the base, then goes through
 * applyAttributes2, which wires flow and zhref attributes to touch actions and recolors gradient
 * backgrounds. Achievement rows come from parseAchievement, which also stores support points and
 * achievement records. sessionShownIds is static, so ids shown in session mode are remembered
 * across parser instances for as long as the class stays loaded.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.net.NetworkClient;
import rennetec.inflater.FormUrlAction;
import rennetec.inflater.SpaceInflater;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.effects2.GradientPainter;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.support.SupportManager;
import rennetec.monkey.pose.SpiderAnimation;

public class FlowParser extends SpaceInflater {
    /**
     * Ids of wi3 messages already shown in session mode; an id is added the first time such a
     * message passes the check in createWidget.
     */
    private static List sessionShownIds = new ArrayList();

    /**
     * Builds an achievement item from the attributes of an element:
     * achievement_id, text, subtext, cost, supportpoints, type.
     */
    private AchievementItem parseAchievement(Node node, NamedNodeMap attrs, String achievementId) {
        // parse optional support points (else, read saved points)
        int supportPoints = 0;
        Node supportpoints = attrs.getNamedItem("supportpoints");

        // A parsed value is also saved under supportPoints, so later elements without the
        // attribute compare against the last known total. An unparsable value counts as 0 and is
        // not saved.
        if (supportpoints != null) {
            try {
                supportPoints = Integer.parseInt(supportpoints.getNodeValue());
                Dictionary.putInt("supportPoints", supportPoints);
            } catch (NumberFormatException e) {
                supportPoints = 0;
            }
        } else
            supportPoints = Dictionary.getInt("supportPoints", 0);

        // parse type of achievement
        int type = 0;
        Node typeNode = attrs.getNamedItem("type");
        // An absent or unparsable type gives 0, which leaves the row buyable; types 1 and 2
        // produce a row without a buy button.
        if (typeNode != null) {
            try {
                type = Integer.parseInt(typeNode.getNodeValue());
            } catch (NumberFormatException e) {
                type = 0;
            }
        }
        // determine if achievement already purchased/unlocked
        boolean isPurchased = attrs.getNamedItem(achievementId) != null;

        // create AchievementItem
        AchievementItem rc = new AchievementItem(achievementId, type);
        applyAttributes(rc, node);

        // parse optional cost config
        int cost = 0;
        Node costNode = attrs.getNamedItem("cost");
        if (costNode != null) {
            // Example: cost="50" on a buyable row labels the button Buy (50).
            cost = Integer.parseInt(costNode.getNodeValue());
            if (rc.buyable) {
                rc.buyButton.setText("Buy (" + cost + ")");
            }
        } else {
            // Without a cost attribute, a buyable row shows a blank button in state 0, and the
            // cost counts as 0.
            if (rc.buyable) {
                rc.buyButton.setState(0);
                rc.buyButton.setText("");
            }
            cost = 0;
        }

        // Stored even on rows that cannot be bought, because saveAchievement persists the cost for
        // every row.
        rc.cost = cost;

        // disable the "buy" button if unable to purchase
        if (rc.buyable) {
            // isPurchased is true when the element has an attribute named after the achievement id
            // itself. A purchased row gets a blank button in state 0. An unaffordable row keeps
            // its label but also goes to state 0: cost 50 with 30 points is blocked, while cost 50
            // with 50 points is not, since the check is strictly greater.
            if (isPurchased) {
                rc.buyButton.setState(0);
                rc.buyButton.setText("");
            } else if (rc.cost > supportPoints) {
                rc.buyButton.setState(0);
            }
        }

        // parse optional title
        Node textNode = attrs.getNamedItem("text");
        // Titles must be in place before saveAchievement runs, since it copies the view texts into
        // the stored name and description.
        if (textNode != null) {
            rc.titleView.setText(textNode.getNodeValue());
        }

        // parse optional subtext
        Node subTextNode = attrs.getNamedItem("subtext");
        if (subTextNode != null) {
            rc.subtitleView.setText(subTextNode.getNodeValue());
        }

        // call saveAchievement with isPurchased status
        rc.saveAchievement(isPurchased);
        return rc;
    }

    /**
     * Create custom widgets from the flow elements.
     */
    @Override
    protected SceneNode createWidget(Node e) {
        // Custom element names are tried only when the base inflater returns null, so an element
        // the base already knows cannot be replaced here.
        SceneNode rc = super.createWidget(e);
        if (rc == null) {
            // <statsitem title="Experience" value="81993" />
            if (e.getNodeName().equals("statsitem")) {
                // read string/numeric values from child element attributes
                NamedNodeMap attrs = e.getAttributes();
                Node typeNode = null;
                float width = 1;
                float height = 1;

                if (page != null) {
                    width = page.getLocalBounds().width();
                } else {
                    width = SpriteManager.instance.getGame().scaledWidth;
                }
                if (page != null) {
                    height = page.getLocalBounds().width();
                } else {
                    height = SpriteManager.instance.getGame().scaledHeight;
                }

                String title = null;
                typeNode = attrs.getNamedItem("title");
                if (typeNode != null)
                    title = typeNode.getNodeValue();

                // value stays 0 when the attribute is absent; title may stay null and is passed on
                // as is.
                int value = 0;
                typeNode = attrs.getNamedItem("value");
                if (typeNode != null)
                    value = Integer.parseInt(typeNode.getNodeValue());

                rc = new TextRowItem(title, value);
                applyAttributes(rc, e);
            } else if (e.getNodeName().equals("spacepack")) {
                PackageScreen ps = new PackageScreen();
                applyAttributes(ps, e);

                // The spacepack becomes the widget only if applyAttributes gave it a tag.
                // Otherwise rc stays null, the element produces nothing and applyAttributes2 is
                // skipped.
                if (ps.getTag() != null) {
                    ps.loadFromXml(e);
                    rc = ps;
                }
            }

            else if (e.getNodeName().equals("hyper")) {
                // A hyper element becomes a ButtonBar drawn by a SunDrawable, with hue 180 unless
                // a hue attribute is given; each alien child adds one satellite to that drawable.
                ButtonBar screen = new ButtonBar();
                applyAttributes(screen, e);

                Node hueNode = e.getAttributes().getNamedItem("hue");
                float hue = 180;
                if (hueNode != null)
                    hue = Float.parseFloat(hueNode.getNodeValue());

                SunDrawable vd = new SunDrawable(hue);

                // Only direct children named alien are used; text nodes and other children are
                // skipped.
                for (int i = 0, len = e.getChildNodes().getLength(); i < len; i++) {
                    Node child = e.getChildNodes().item(i);
                    if (child.getNodeName().equals("alien")) {
                        NamedNodeMap attrs = child.getAttributes();

                        Node alienClassNode = attrs.getNamedItem("alien");
                        AbstractAlien alien = null;
                        if (alienClassNode != null) {
                            String alienClassName = alienClassNode.getNodeValue();
                            try {
                                // The attribute is a simple class name looked up in
                                // rennetec.monkey.flow.enemy. The first constructor is called
                                // with a single null argument. Any failure (missing class, wrong
                                // arity, failed cast) leaves alien null, and the start screen
                                // replaces it below.
                                Class alienClass = Class.forName("rennetec.monkey.flow.enemy."
                                        + alienClassName);
                                alien = (ModeBase) alienClass.getConstructors()[0]
                                        .newInstance(new Object[1]);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                alien = null;
                            }
                        }

                        Node animationNode = attrs.getNamedItem("anim");
                        SpiderAnimation textA = null;
                        if (animationNode != null) {
                            String animationFieldName = animationNode.getNodeValue();
                            try {
                                // anim names a public static field of SpiderAnimation, which is
                                // read reflectively; an unknown name leaves textA null, so no
                                // timing update is applied.
                                textA = (SpiderAnimation) SpiderAnimation.class.getField(
                                        animationFieldName).get(null);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                textA = null;
                            }
                        }

                        String text = null;
                        Node textNode = attrs.getNamedItem("text");
                        if (textNode != null) {
                            text = textNode.getNodeValue();
                        }

                        float satX = 0.5F;
                        Node satXNode = attrs.getNamedItem("x");
                        if (satXNode != null) {
                            try {
                                satX = Float.parseFloat(satXNode.getNodeValue());
                            } catch (NumberFormatException e1) {
                                // x not parsed. Use default: 0.5F
                            }
                        }
                        float satY = 0;
                        Node satYNode = attrs.getNamedItem("y");
                        if (satYNode != null) {
                            try {
                                satY = Float.parseFloat(satYNode.getNodeValue());
                            } catch (NumberFormatException e1) {
                                // y not parsed. Use default: 0F
                            }
                        }
                        float satSize = 1;
                        Node satSizeNode = attrs.getNamedItem("size");
                        if (satSizeNode != null) {
                            try {
                                satSize = Float.parseFloat(satSizeNode.getNodeValue());
                            } catch (NumberFormatException e1) {
                                // size not parsed. Use default: 1
                            }
                        }
                        if (alien == null)
                            alien = GameActivity.instance.createStartScreen();

                        // Satellites are added in document order, using the x, y and size parsed
                        // above.
                        SunSatellite w = vd.addSatellite(alien, satX, satY, satSize);
                        if (text != null) {
                            // The label box is 70% of the scaled width by 27% of the scaled
                            // height; an 800x480 game gives 560 by 129.6.
                            float width = 0.7F * SpriteManager.instance.getGame().scaledWidth;
                            float height = 0.27F * SpriteManager.instance.getGame().scaledHeight;
                            w.handler.showLabel(text, -1, width, height);
                        }
                        // Applied only when the anim field resolved above.
                        if (textA != null)
                            w.handler.updateTiming(textA, 1234, 0F);
                    }
                }
                screen.setBackground(vd);
                rc = screen;
            }

            else if (e.getNodeName().equals("wi3")) {
                // A wi3 element never yields a widget: rc stays null and its text content is only
                // displayed, as a dialog, a hidden page or an info page on the home screen.
                if (e.getTextContent() != null) {
                    NamedNodeMap attribs = e.getAttributes();
                    Node idNode = attribs.getNamedItem("id");
                    String id = null;
                    if (idNode != null)
                        id = idNode.getNodeValue();

                    Node modeNode = attribs.getNamedItem("mode");
                    String mode = null;
                    if (modeNode != null)
                        mode = modeNode.getNodeValue();

                    Node typeNode = attribs.getNamedItem("type");
                    String type = null;
                    if (typeNode != null)
                        type = typeNode.getNodeValue();

                    boolean showDialog = false;
                    boolean showFullPage = false;
                    // type dialog opens an InfoScreen on the current scene; type hidden goes to
                    // the full-page branch; any other or missing type goes to the home screen.
                    if (type != null) {
                        if (typeNode.getNodeValue().equals("dialog"))
                            showDialog = true;
                        else if (typeNode.getNodeValue().equals("hidden"))
                            showFullPage = true;
                    }

                    // "once" shows only if never shown before, "session" once per run
                    boolean allow = false;
                    // Gate by mode: always shows; once shows only while no timestamp above 0 is
                    // stored for the id; session shows the first time per process; any other or
                    // missing mode shows; a missing id always shows.
                    if (id != null) {
                        if (mode != null && mode.equals("always"))
                            allow = true;
                        else if (mode != null && mode.equals("once")) {
                            if (Dictionary.getLong("webinfo3_id_" + id, 0) <= 0)
                                allow = true;
                        } else if (mode != null && mode.equals("session")) {
                            if (!sessionShownIds.contains(id)) {
                                sessionShownIds.add(id);
                                allow = true;
                            }
                        } else
                            allow = true;
                    } else
                        allow = true;

                    if (allow) {
                        // The timestamp is written on every display whatever the mode, so showing
                        // an id under always or session also suppresses later once displays of the
                        // same id.
                        Dictionary.putLong("webinfo3_id_" + id, System.currentTimeMillis());
                        if (showDialog)
                            new InfoScreen(GameActivity.instance.getGame().sceneController.scene)
                                    .showText(e.getTextContent());
                        else if (showFullPage) {
                            // The element's text is passed to load on a new PageView sized to the
                            // whole scaled game area.
                            PageView pv = new PageView();
                            pv.setLocalBounds(new RectF(0, 0, SpriteManager.instance.getGame().scaledWidth,
                                    SpriteManager.instance.getGame().scaledHeight));
                            pv.load(e.getTextContent());
                        } else {
                            // The home screen may not exist yet. In that case the text is parked
                            // in sceneController.pendingMessage, and a background thread delivers it if the
                            // screen appears within 3 seconds.
                            HomeScreen hs = GameActivity.instance.getGame().sceneController.rootPanel;
                            if (hs != null)
                                hs.showInfoPage(e.getTextContent());
                            else {
                                GameActivity.instance.getGame().sceneController.pendingMessage = e
                                        .getTextContent();
                                (new Thread(new PendingTextDelivery(this))).start();
                            }
                        }
                    }
                }
            }

            else if (e.getNodeName().equals("oach")) {
                NamedNodeMap attrs = e.getAttributes();
                // Without an achievement_id attribute, an oach element produces no widget.
                Node achNode = attrs.getNamedItem("achievement_id");
                if (achNode != null) {
                    String achId = achNode.getNodeValue();
                    if (achId != null) {
                        rc = parseAchievement(e, attrs, achId);
                    }
                }
            }

            else if (e.getNodeName().equals("sync")) {
                // A sync element with both value and type attributes becomes a PlanetUnlocker
                // built from them.
                NamedNodeMap attrs = e.getAttributes();
                Node attrNode = attrs.getNamedItem("value");
                if (attrNode != null) {
                    String value = attrNode.getNodeValue();
                    if (value != null) {
                        attrNode = attrs.getNamedItem("type");
                        if (attrNode != null) {
                            String type = attrNode.getNodeValue();
                            if (type != null) {
                                rc = new PlanetUnlocker(type, value);
                                applyAttributes(rc, e);
                            }
                        }
                    }
                    String achId = attrNode != null ? attrNode.getNodeValue() : null;
                    if (achId != null && rc == null) {
                        rc = parseAchievement(e, attrs, achId);
                    }
                }
            }

            else if (e.getNodeName().equals("progresspage")) {
                // The panel receives the parser's current page, which may be null.
                rc = new StatsPanel(page);
                applyAttributes(rc, e);
            }
        }

        // Runs for base-inflated widgets too, so flow, zhref and color handling apply to every
        // element that produced a widget.
        if (rc != null) {
            applyAttributes2(rc, e);
        }

        return rc;
    }

    protected void applyAttributes2(SceneNode rc, Node node) {
        NamedNodeMap attrs = node.getAttributes();
        Node flowNode = attrs.getNamedItem("flow");
        if (flowNode != null) {
            String flow = flowNode.getNodeValue();
            if (flow != null) {
                // Prefixes are tested in order: medals, then dailyRanks, fullscreen and back.
                // medals_pro gets the d=1 ranking, medals_noob gets d=-1, and any other medals
                // value gets the plain one. dailyRanks gets a listener only without a _noob or
                // _pro suffix; with either suffix, no listener is set.
                if (flow.startsWith("medals")) {
                    int sortDirection = 0;
                    if (flow.endsWith("_noob"))
                        sortDirection = -1;
                    else if (flow.endsWith("_pro"))
                        sortDirection = 1;

                    if (sortDirection == 1)
                        rc.setListener(new MedalsProAction(this));
                    else if (sortDirection == -1)
                        rc.setListener(new MedalsNoobAction(this));
                    else
                        rc.setListener(new MedalsAction(this));
                } else if (flow.startsWith("dailyRanks")) {
                    int sortDirection = 0;
                    if (flow.endsWith("_noob"))
                        sortDirection = -1;
                    else if (flow.endsWith("_pro"))
                        sortDirection = 1;
                    if (sortDirection != 1 && sortDirection != -1)
                        rc.setListener(new DailyRanksAction(this));
                } else if (flow.startsWith("fullscreen")) {
                    // fullscreen and back also replace the widget's bitmap with a fixed icon; on
                    // an AchievementItem, draw later moves that bitmap onto its icon.
                    rc.setBitmap(BitmapCache.loadBitmap(Drawables.fullscreen));
                    rc.setListener(new FullscreenToggleAction(this));
                } else if (flow.startsWith("back")) {
                    rc.setBitmap(BitmapCache.loadBitmap(Drawables.back_arrow));

                    rc.setListener(new BackAction(this));
                }
            }
        }

        Node zhrefNode = attrs.getNamedItem("zhref");
        if (zhrefNode != null) {
            String href = zhrefNode.getNodeValue();
            if (href != null) {
                Node targetNode = attrs.getNamedItem("target");
                String target = targetNode != null ? targetNode.getNodeValue() : null;

                FormUrlAction action = new FormUrlAction();

                // The support id is appended with & when the href already has a query, else with
                // ?. Example: a/b?x=1 becomes a/b?x=1&z=ID, and a/b becomes a/b?z=ID. The result
                // is then resolved through NetworkClient.
                href = href
                        + ((href.contains("?")) ? "&z=" + SupportManager.loadSupportId() : "?z="
                                + SupportManager.loadSupportId());
                action.url = NetworkClient.instance.resolveUrl(href);
                action.target = target;

                // Added with addAction, next to any listener that the flow attribute set above.
                rc.addAction(action);
            }
        }

        // Recoloring happens only when the node has a nonzero fill or stroke color and its
        // background is a GradientPainter, such as the default background of AchievementItem.
        if (rc.getBackgroundColor() != 0 || rc.getStrokeColor() != 0) {
            if (rc.getBackground() != null && rc.getBackground() instanceof GradientPainter) {
                GradientPainter pr = (GradientPainter) rc.getBackground();

                try {
                    ColorValue cvf = new ColorValue(rc.getBackgroundColor());
                    // The light shade keeps hue and saturation and raises the HSV value by 0.5, so
                    // a value of 0.4 becomes 0.9.
                    int fillLight = Color.HSVToColor(new float[] { cvf.hsv[0], cvf.hsv[1],
                            cvf.hsv[2] + 0.5f });
                    ColorValue cvs = new ColorValue(rc.getStrokeColor());
                    int strokeLight = Color.HSVToColor(new float[] { cvs.hsv[0], cvs.hsv[1],
                            cvs.hsv[2] + 0.5f });

                    // Reflection builds a fresh painter of the same runtime class, so subclasses
                    // keep their type. Any of the caught failures is printed and leaves the old
                    // background in place.
                    GradientPainter np = (GradientPainter) Class.forName(
                            rc.getBackground().getClass().getName()).newInstance();
                    // The old painter's first stop is kept, followed by the node's own color and
                    // the light shade twice; strokes follow the same pattern.
                    np.setFillColors(pr.getFillColors()[0], rc.getBackgroundColor(), fillLight,
                            fillLight);
                    np.setStrokeColors(pr.getStrokeColors()[0], rc.getStrokeColor(), strokeLight,
                            strokeLight);
                    rc.setBackground(np);
                } catch (InstantiationException e1) {
                    e1.printStackTrace();
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (ClassNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Add top level custom layouts under this method.
     */
    @Override
    protected ContainerNode createLayout(Node e) {
        // An nps element becomes a SplashScreen on the current scene; its children are inflated
        // into the splash background's content, not into the splash node itself.
        ContainerNode rc = super.createLayout(e);
        if (rc == null) {
            if (e.getNodeName().equals("nps")) {
                SplashScreen ss = new SplashScreen(GameActivity.instance.getGame().sceneController.scene);
                rc = ss;
                applyAttributes(rc, e);
                inflateChildren(e, ss.background.getContent());
            }
        }
        return rc;
    }
}
