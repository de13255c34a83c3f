/*
 * Stand-in for the JPlay game library's Window, written from the calls the game makes: a visible
 * JFrame with a w x h drawing area. Everything is drawn on a back buffer that display() shows.
 */
package JPlay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class Window extends JFrame {

    /** The window the game created last; sprites draw on it. */
    static Window current;

    private final int width, height;
    private final BufferedImage buffer;
    final Graphics2D graphics;
    private final JPanel tela;
    private final Keyboard keyboard;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
        buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        graphics = buffer.createGraphics();
        tela = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                g.drawImage(buffer, 0, 0, null);
            }
        };
        tela.setPreferredSize(new Dimension(width, height));
        setContentPane(tela);
        setResizable(false);
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        keyboard = new Keyboard(this);
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
        current = this;
    }

    /** The drawing area's width, not the frame's. */
    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public void clear() {
        graphics.setColor(Color.BLACK);
        graphics.fillRect(0, 0, width, height);
    }

    public void display() {
        Graphics g = tela.getGraphics();
        if (g != null) {
            g.drawImage(buffer, 0, 0, null);
            g.dispose();
        }
        Toolkit.getDefaultToolkit().sync();
    }

    public void drawText(String text, int x, int y, Color color, Font font) {
        graphics.setColor(color);
        graphics.setFont(font);
        graphics.drawString(text, x, y);
    }

    public void delay(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void exit() {
        dispose();
        System.exit(0);
    }
}
