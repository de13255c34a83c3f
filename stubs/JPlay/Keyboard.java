/*
 * Stand-in for the JPlay game library's Keyboard: remembers which keys (KeyEvent.VK_ codes) are
 * held down in its window, for the game to poll every frame.
 */
package JPlay;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Keyboard extends KeyAdapter {

    private final Set<Integer> held = ConcurrentHashMap.newKeySet();

    Keyboard(java.awt.Window janela) {
        janela.addKeyListener(this);
    }

    @Override
    public void keyPressed(KeyEvent e) {
        held.add(e.getKeyCode());
    }

    @Override
    public void keyReleased(KeyEvent e) {
        held.remove(e.getKeyCode());
    }

    public boolean keyDown(int key) {
        return held.contains(key);
    }
}
