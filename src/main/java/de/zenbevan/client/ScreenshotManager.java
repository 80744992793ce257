/*
 * Captures the game framebuffer and stamps a branded overlay onto it. It saves the result in the
 * game directory's screenshots folder, as WebP when an ImageIO writer for that type exists and as
 * PNG otherwise. It then copies the image to the system clipboard and posts a chat line with a
 * clickable OPEN link. takeScreenshot drives the whole path: convert, draw in processImage, save,
 * copy, report. The logo and both fonts are cached in static fields across calls, and any
 * exception along the path is printed and reported as a failure message.
 */
package de.zenbevan.client;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class ScreenshotManager {

    private static final String SERVER = "play.gameserver.example";

    /**
     * Loaded lazily by processImage. It stays null if the resource is missing or unreadable, and
     * in that case every later screenshot retries the load.
     */
    private static BufferedImage cachedLogo;
    private static Font cachedTitleFont;
    private static Font cachedSubtitleFont;

    // =====================================================
    // MAIN ENTRY
    // =====================================================
    public static void takeScreenshot() {
        class_310 client = class_310.method_1551();

        // Without a matching server, only a failure-styled chat line is sent and nothing is
        // captured.
        if (client.method_1558() == null
                || !client.method_1558().field_3761.contains(SERVER)) {

            sendMessage(client, statusMessage("feature only available on zenbevan", false));
            return;
        }

        try {
            // Later steps use only the converted BufferedImage, so the native image is closed
            // straight after conversion.
            class_1011 nativeImage = class_318.method_1663(client.method_1522());
            BufferedImage image = nativeImageToBufferedImage(nativeImage);
            nativeImage.close();

            // The overlay is drawn before saving and clipboard copy, so the file and the clipboard
            // both carry it.
            processImage(image);

            File dir = new File(client.field_1697, "screenshots");
            if (!dir.exists()) dir.mkdirs();

            // One timestamp feeds both candidate names, zenbevan_<millis>.webp and
            // zenbevan_<millis>.png.
            long time = System.currentTimeMillis();

            File pngFile = new File(dir, "zenbevan_" + time + ".png");

            File finalFile;
            // saveWebP builds its own .webp path from dir and time. The else branch rebuilds the
            // same name for the chat link, so the two name patterns must stay identical.
            boolean webpSuccess = saveWebP(image, dir, time);

            if (!webpSuccess) {
                // fallback PNG
                ImageIO.write(image, "png", pngFile);
                finalFile = pngFile;
            } else {
                finalFile = new File(dir, "zenbevan_" + time + ".webp");
            }

            copyToClipboard(image, client);

            sendMessage(client, clickableScreenshotMessage("Screenshot saved", finalFile));

        } catch (Exception e) {
            e.printStackTrace();
            sendMessage(client, statusMessage("Screenshot saving failed", false));
        }
    }

    // =====================================================
    // CHAT HELPERS
    // =====================================================

    private static class_2561 statusMessage(String text, boolean success) {
        // Success and failure pick different formatting for the symbol and the text. A failure
        // uses field_1061 for both.
        class_124 symbolColor = success ? class_124.field_1060 : class_124.field_1061;
        class_124 textColor = success ? class_124.field_1080 : class_124.field_1061;

        // Builds "[i] text" from four appended parts, with both brackets formatted as field_1063.
        return class_2561.method_43470("[").method_27692(class_124.field_1063)
                .method_10852(class_2561.method_43470("i").method_27692(symbolColor))
                .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1063))
                .method_10852(class_2561.method_43470(text).method_27692(textColor));
    }

    private static class_2561 clickableScreenshotMessage(String text, File file) {

        // method_27661 yields the class_5250 that the space and the OPEN button are appended to.
        class_5250 base = statusMessage(text, true).method_27661();

        // The click action carries file.getAbsolutePath(), so the link targets whichever file was
        // actually written, WebP or PNG. The hover text explains the click.
        class_5250 openButton = class_2561.method_43470("[").method_27692(class_124.field_1063)
                .method_10852(class_2561.method_43470("OPEN").method_27692(class_124.field_1060))
                .method_10852(class_2561.method_43470("]").method_27692(class_124.field_1063))
                .method_27694(style -> style
                        .method_30938(true)
                        .method_10958(new class_2558(class_2558.class_2559.field_11746, file.getAbsolutePath()))
                        .method_10949(new class_2568(class_2568.class_5247.field_24342,
                                class_2561.method_43470("Click to open screenshot")
                        ))
                );

        return base
                .method_10852(class_2561.method_43470(" "))
                .method_10852(openButton);
    }

    private static void sendMessage(class_310 client, class_2561 msg) {
        // With no player present, the message is dropped silently.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(msg, false);
        }
    }

    // =====================================================
    // IMAGE PROCESSING
    // =====================================================
    private static void processImage(BufferedImage image) {

        // Draws straight into the captured pixels, and g is disposed at the end.
        Graphics2D g = image.createGraphics();

        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        int width = image.getWidth();
        int height = image.getHeight();

        // relative layout values
        int padding = (int) (width * 0.02);     // 2%
        int boxHeight = (int) (height * 0.15);  // 15%
        int boxWidth = (int) (width * 0.42);    // ~42%

        // background only (scaled)
        g.setColor(new Color(0, 0, 0, 180));
        g.fillRoundRect(
                padding,
                height - boxHeight - padding,
                boxWidth,
                boxHeight,
                12,
                12
        );

        // font sizes (scaled relative)
        int titleSize = (int)(height * 0.10);
        // At 1080 high the title font is 108 and the subtitle font is 54.
        int subtitleSize = (int)(height * 0.05);

        // only rebuild fonts if needed
        if (cachedTitleFont == null || cachedTitleFont.getSize() != titleSize)
            cachedTitleFont = new Font("Arial", Font.BOLD, titleSize);

        // Fonts are rebuilt only when the capture height changes their size. Going from 1080 to
        // 720 high, for example, gives a title of 72 and a new Font.
        if (cachedSubtitleFont == null || cachedSubtitleFont.getSize() != subtitleSize)
            cachedSubtitleFont = new Font("Arial", Font.PLAIN, subtitleSize);

        // text positions (inside box)
        g.setFont(cachedTitleFont);
        g.setColor(Color.WHITE);
        // drawString takes the baseline. At 1080 high the title baseline sits at 1080-38-54-10 =
        // 978, which is 59 pixels above the subtitle baseline of 1037.
        g.drawString("ZenbeVan",
                padding + 10,
                height - padding - subtitleSize - 10);

        g.setFont(cachedSubtitleFont);
        g.setColor(new Color(200, 200, 200));
        g.drawString("play.gameserver.example",
                padding + 10,
                height - padding - 5);

        // =====================================================
        // LOGO (cached + scaled)
        // =====================================================
        if (cachedLogo == null) {
            // Read from the classpath. Any failure is swallowed, so the screenshot proceeds
            // without a logo.
            try (InputStream is = ScreenshotManager.class
                    .getResourceAsStream("/assets/zenbevan/logo.png")) {
                if (is != null) {
                    cachedLogo = ImageIO.read(is);
                }
            } catch (Exception ignored) {}
        }

        if (cachedLogo != null) {
            // The logo is a square as tall as the box and sits bottom-right with the same padding,
            // so its top lines up with the box top. At 1920x1080 it is 162 pixels at x 1720, y
            // 880.
            int logoSize = (int)(height * 0.15); // proportional scaling

            g.drawImage(
                    cachedLogo,
                    width - logoSize - padding,
                    height - logoSize - padding,
                    logoSize,
                    logoSize,
                    null
            );
        }

        g.dispose();
    }
    // =====================================================
    // WEBP SAVE
    // =====================================================
    private static boolean saveWebP(BufferedImage image, File dir, long time) {

        try {
            // This depends on an ImageIO plugin registering the WebP MIME type. Without one it
            // returns false and the caller writes PNG.
            Iterator<ImageWriter> writers = ImageIO.getImageWritersByMIMEType("image/webp");

            if (!writers.hasNext()) return false;

            File file = new File(dir, "zenbevan_" + time + ".webp");

            ImageWriter writer = writers.next();
            ImageWriteParam param = writer.getDefaultWriteParam();

            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            // A writer that rejects explicit compression throws here. The outer catch turns that
            // into false, and the caller falls back to PNG.
            param.setCompressionQuality(0.85f);

            // If the write throws, the stream is closed, the writer disposed and the partial
            // .webp file deleted, so that the PNG fallback stands alone.
            try (FileImageOutputStream output = new FileImageOutputStream(file)) {
                writer.setOutput(output);

                // A null stream metadata argument leaves the writer's defaults in place.
                writer.write(null, new IIOImage(image, null, null), param);
            } catch (Exception e) {
                file.delete();
                return false;
            } finally {
                // Try-with-resources has already closed the stream before catch and finally run,
                // so the partial file can be deleted. The writer is disposed on every path.
                writer.dispose();
            }
            // Reached only when the write finished without an exception.
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    // =====================================================
    // NativeImage → BufferedImage
    // =====================================================
    private static BufferedImage nativeImageToBufferedImage(class_1011 nativeImage) {

        // Copies pixel by pixel, storing each method_61940 int as-is into an ARGB image. A
        // 1920x1080 capture takes about 2.07 million calls.
        int width = nativeImage.method_4307();
        int height = nativeImage.method_4323();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, nativeImage.method_61940(x, y));
            }
        }

        return image;
    }

    // =====================================================
    // CLIPBOARD (SAFE)
    // =====================================================
    private static void copyToClipboard(BufferedImage image, class_310 client) {

        // The AWT clipboard is unavailable without a display, so the copy is skipped.
        if (GraphicsEnvironment.isHeadless()) return;

        // Runs later on the AWT event thread, so the chat message does not wait for it. Any
        // failure is ignored and does not affect the saved file. The same BufferedImage object is
        // handed over.
        EventQueue.invokeLater(() -> {
            try {
                Toolkit.getDefaultToolkit()
                        .getSystemClipboard()
                        .setContents(
                                new TransferableImage(image),
                                null
                        );
            } catch (Exception ignored) {}
        });
    }

    // =====================================================
    // TRANSFERABLE
    // =====================================================
    @Environment(EnvType.CLIENT)
    static class TransferableImage implements Transferable {

        /**
         * Offers only imageFlavor. getTransferData throws UnsupportedFlavorException for any other
         * flavor.
         */
        private final Image image;

        public TransferableImage(Image image) {
            this.image = image;
        }

        @Override
        public DataFlavor[] getTransferDataFlavors() {
            return new DataFlavor[]{DataFlavor.imageFlavor};
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return DataFlavor.imageFlavor.equals(flavor);
        }

        @Override
        public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
            if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
            return image;
        }
    }
}
