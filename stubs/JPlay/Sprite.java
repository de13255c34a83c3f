/*
 * Stand-in for the JPlay game library's Sprite, written from the calls the game makes: an image
 * of frames laid side by side, drawn on the game's window, with a timed frame animation.
 */
package JPlay;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class Sprite {

    /** Each stage load makes many sprites of the same file. */
    private static final Map<String, BufferedImage> images = new HashMap<>();

    public double x, y;
    public int width, height;

    private final BufferedImage image;
    private int currFrame, initialFrame, finalFrame;
    private long timeChangeFrame, lastChange = System.currentTimeMillis();
    private boolean visible = true;

    public Sprite(String path) {
        this(path, 1);
    }

    public Sprite(String path, int frames) {
        image = images.computeIfAbsent(path, Sprite::read);
        width = image.getWidth() / frames;
        height = image.getHeight();
        finalFrame = frames - 1;
    }

    private static BufferedImage read(String path) {
        try {
            return ImageIO.read(new File(path));
        } catch (IOException e) {
            throw new UncheckedIOException(path, e);
        }
    }

    public void draw() {
        if (visible) {
            int left = (int) x, top = (int) y, frameX = currFrame * width;
            Window.current.graphics.drawImage(image, left, top, left + width, top + height,
                    frameX, 0, frameX + width, height, null);
        }
    }

    public void hide() {
        visible = false;
    }

    public void unhide() {
        visible = true;
    }

    public int getCurrFrame() {
        return currFrame;
    }

    public void setCurrFrame(int frame) {
        currFrame = frame;
    }

    /** The current frame moves to initial only when it lies outside the new range. */
    public void setRangeOfFrames(int initial, int last) {
        initialFrame = initial;
        finalFrame = last;
        if (currFrame < initial || currFrame > last) currFrame = initial;
    }

    public void setTimeChangeFrame(long time) {
        timeChangeFrame = time;
    }

    public void runAnimation() {
        long now = System.currentTimeMillis();
        if (now - lastChange >= timeChangeFrame) {
            currFrame = currFrame >= initialFrame && currFrame < finalFrame ? currFrame + 1 : initialFrame;
            lastChange = now;
        }
    }

    public boolean isAnimationFinished() {
        return currFrame == finalFrame;
    }

    /** Strict overlap: sprites that only touch have not collided. */
    public boolean collided(Sprite other) {
        return x < other.x + other.width && other.x < x + width
                && y < other.y + other.height && other.y < y + height;
    }

    /** The game moves its sprites itself, so nothing here uses this speed. */
    public void setVelocityX(double velocity) {
    }
}
