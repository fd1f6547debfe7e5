/*
 * Shows one downloadable pack as a row with name, description and size labels, plus an action
 * button whose text follows the install state. loadFromXml reads a pack's attributes and file
 * paths, then setItem checks SpacePack.findById to set installed and updateAvailable.
 * onActionClicked starts a FileDownloader, or deletes and re-downloads for an update, or
 * uninstalls after a second click within a five-second confirm window that draw counts down.
 * FileDownloader writes back into installed, updateAvailable, sizeLabel and item.items from its
 * background thread.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.storage.SpacePack;
import rennetec.monkey.flow.effects2.GradientPainter;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.TextButton;

/**
 * Displays the details of a pack that can be installed or uninstalled
 */
public class PackageScreen extends ContainerNode {
    protected boolean installed;
    protected boolean updateAvailable;
    /**
     * Milliseconds at which the uninstall confirm window opened; zero means no confirmation is
     * pending.
     */
    protected long confirmStartTime;
    /**
     * Paths from the XML spacepackitem children, handed to each new FileDownloader.
     */
    protected List packagePaths = new ArrayList();
    protected HighlightNode actionButton = new HighlightNode();
    protected TextButton nameLabel;
    protected TextButton descriptionLabel;
    protected TextButton sizeLabel;
    protected SpacePack item;
    /**
     * Null until the first download; its started flag is what disables the action button.
     */
    protected FileDownloader downloader;

    /**
     * Default constructor
     */
    public PackageScreen() {

        //
        // Create the action button
        //
        actionButton.setState(0);
        actionButton.setListener(new ActionClickListener(this));
        appendChild(actionButton);

        //
        // Create text views
        //
        nameLabel = new TextButton();
        nameLabel.setWrapText(true);
        nameLabel.setSecondaryColor(Color.WHITE);
        appendChild(nameLabel);

        descriptionLabel = new TextButton();
        descriptionLabel.setWrapText(true);
        descriptionLabel.setSecondaryColor(0xFF99DDDD);
        appendChild(descriptionLabel);

        sizeLabel = new TextButton();
        sizeLabel.setSecondaryColor(0xFFBBBBBB);
        sizeLabel.setWrapText(true);
        appendChild(sizeLabel);

        // Fixup the children after sizing
        layoutViews();

        //
        // Create background
        //
        GradientPainter bg = new GradientPainter();
        setBackground(bg);

        refreshLabels();
    }

    /**
     * Positions children as fractions of this node's bounds. The button spans 0.7 to 0.98 of the
     * width, and the labels share the left part at 4-35%, 35-80% and 80-96% of the height. For
     * example, a 500x100 node puts the button at x 350-490, y 10-90, with text size 13.
     */
    private void layoutViews() {
        final float margin = 0.02f;
        final float textSize = 0.13f;
        final float actionLeft = 0.7f;

        actionButton.setLocalBounds(new RectF(localBounds.width() * actionLeft, localBounds.height() * 0.1f,
            localBounds.width() * (1 - margin), localBounds.height() * 0.90f));
        actionButton.setTextSize(localBounds.height() * textSize);
        nameLabel.setTextSize(localBounds.height() * 0.3f);
        nameLabel.setLocalBounds(new RectF(localBounds.width() * margin, localBounds.height() * 0.04f,
            localBounds.width() * (actionLeft - margin), localBounds.height() * 0.35f));
        descriptionLabel.setTextSize(localBounds.height() * textSize);
        descriptionLabel.setLocalBounds(new RectF(localBounds.width() * margin, localBounds.height() * 0.35f,
            localBounds.width() * (actionLeft - margin), localBounds.height() * 0.8f));
        sizeLabel.setTextSize(localBounds.height() * textSize);
        sizeLabel.setLocalBounds(new RectF(localBounds.width() * margin, localBounds.height() * 0.80f,
            localBounds.width() * (actionLeft - margin), localBounds.height() * 0.96f));

    }

    @Override
    public void setLocalBounds(RectF area) {
        // Relays out after the base stores the new bounds, because layoutViews reads localBounds.
        super.setLocalBounds(area);
        layoutViews();
    }

    /**
     * A pack that is not installed shows Download, or a disabled Downloading while the downloader
     * runs. An installed pack shows Update when a newer version exists, else Uninstall. The button
     * state is 1 when enabled and 0 when not.
     */
    final void refreshLabels() {
        String actionText;
        boolean enabled;

        if (item != null) {

            if (!installed) {
                actionText = "Download";
                enabled = true;

                if (downloader != null && downloader.started) {
                    actionText = "Downloading";
                    enabled = false;
                }
            } else {
                if (updateAvailable) {
                    actionText = "Update";
                    enabled = true;
                } else {
                    actionText = "Uninstall";
                    enabled = true;
                }
            }

            actionButton.setState(enabled ? 1 : 0);
            actionButton.setText(actionText);
            nameLabel.setText(item.name);
            descriptionLabel.setText(item.label);

            // The size label is overwritten here, so any download progress text is replaced on
            // every refresh.
            String sizeText = GameView.formatMegabytes(item.size);
            sizeLabel.setText(sizeText);

        } else {
            actionButton.setText("OUCH!");
            nameLabel.setText("ERRENOUS ITEM!");
            descriptionLabel.setText(":-(");

        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // While a confirmation is pending, each frame overrides the button text with a countdown:
        // 2.4 s after the click it shows Confirm 3, and at 5 s the window closes and the normal
        // label returns.
        if (confirmStartTime != 0) {

            int elapsed = (int) ((System.currentTimeMillis() - confirmStartTime) / 1000);
            actionButton.setText("Confirm " + (5 - elapsed));

            if (elapsed >= 5) {
                confirmStartTime = 0;

                refreshLabels();
            }
        }
    }

    /**
     * Missing attributes keep their defaults, and a non-numeric size or version throws
     * NumberFormatException. A pack is built and passed to setItem only when id, name, type and
     * desc are all present, but layout and labels are refreshed either way.
     */
    public void loadFromXml(Node node) {

        String id = null;
        String name = null;
        String label = null;
        String type = null;
        long size = 0;
        int version = 0;
        // Cleared first so that reloading does not keep paths from a previous pack.
        packagePaths.clear();

        //
        // Read node
        //
        NamedNodeMap attrs = node.getAttributes();
        Node n = attrs.getNamedItem("id");
        if (n != null) {
            id = n.getNodeValue();
        }

        n = attrs.getNamedItem("name");
        if (n != null) {
            name = n.getNodeValue();
        }

        n = attrs.getNamedItem("desc");
        if (n != null) {
            label = n.getNodeValue();
        }

        n = attrs.getNamedItem("type");
        if (n != null) {
            type = n.getNodeValue();
        }

        n = attrs.getNamedItem("size");
        if (n != null) {
            size = Long.parseLong(n.getNodeValue());
        }

        n = attrs.getNamedItem("version");
        if (n != null) {
            version = Integer.parseInt(n.getNodeValue());
        }

        //
        // Done
        //
        if (id != null && id != null && name != null && type != null && label != null) {
            SpacePack item = new SpacePack();
            item.id = id;
            item.name = name;
            item.label = label;
            item.type = type;
            item.size = size;
            item.version = version;

            NodeList childs = node.getChildNodes();
            for (int i = 0; i < childs.getLength(); i++) {
                Node child = childs.item(i);
                if (child.getNodeName().equals("spacepackitem")) {
                    n = child.getAttributes().getNamedItem("path");
                    if (n != null) {
                        packagePaths.add(n.getNodeValue());
                    }
                }
            }

            setItem(item);
        }

        layoutViews();
        refreshLabels();
    }

    /**
     * A pack already stored locally counts as installed, and as updatable only when the stored
     * version is lower; for example, stored version 2 against offered 3 sets updateAvailable.
     */
    public void setItem(SpacePack item) {

        //
        // Find out the state
        //
        SpacePack existing = SpacePack.findById(item.id);
        if (existing != null) {
            installed = true;
            updateAvailable = false;
            if (existing.version < item.version) {
                updateAvailable = true;
            }
        } else {
            installed = false;
            updateAvailable = false;
        }

        this.item = item;

        layoutViews();
        refreshLabels();
    }

    /**
     * For a pack that is not installed, clicks during a running download do nothing. An update
     * deletes the stored pack, then downloads it again. Uninstall takes two clicks: the first
     * opens the confirm window, and a second click before draw closes it deletes the pack.
     */
    protected void onActionClicked() {

        if (!installed) {
            if (downloader == null || !downloader.started) {
                startDownload();
            }

        } else {
            if (updateAvailable) {
                SpacePack.delete(item, true);
                installed = false;

                refreshLabels();
                if (downloader == null || !downloader.started) {
                    startDownload();
                }

            } else {
                if (confirmStartTime != 0) {
                    confirmStartTime = 0;
                    installed = false;
                    SpacePack.delete(item, true);
                } else {
                    confirmStartTime = System.currentTimeMillis();
                }
                refreshLabels();
            }
        }

        refreshLabels();
    }

    protected void startDownload() {
        // Each download gets a fresh FileDownloader, which reads packagePaths and writes its
        // results into this screen's item.
        downloader = new FileDownloader(this, packagePaths);
        downloader.start();
    }
}
