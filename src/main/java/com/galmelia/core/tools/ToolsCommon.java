/*
 * Turns an image icon into PNG bytes through one shared, stateless instance.
 */
package com.galmelia.core.tools;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Common tools.
 */
public class ToolsCommon {

    private static final ToolsCommon theToolsCommon = new ToolsCommon();

    public static ToolsCommon getInstance() {
        return theToolsCommon;
    }

    /**
     * The icon's image as PNG bytes.
     */
    public byte[] getBytes(ImageIcon icon) throws IOException {
        // ARGB keeps the icon's transparency; an icon whose size is not positive, such as -1 for
        // an image that failed to load, makes this constructor throw.
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // A null observer is enough because ImageIcon has already loaded its image.
        graphics.drawImage(icon.getImage(), 0, 0, null);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
