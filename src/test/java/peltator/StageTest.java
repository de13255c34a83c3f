/*
 * Checks stage loading and control without playing a stage: the title menu, how a map becomes a
 * tile grid with characters and camera limits, the error for a missing map, Escape ending the
 * loop, and the camera moving on its own under the arrow keys. Keys reach the game as KeyEvents
 * sent to the window, so any test that builds a Camera or calls menu directly first needs gameLoad
 * to make that window and its keyboard.
 */
package peltator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class StageTest extends GameTest {

    @Test
    void titleScreenAnimatesAndStartsOnEnterOrQuitsOnEscape() throws Exception {
        play = new GamePlay();
        play.gameLoad();
        for (int key : new int[] {KeyEvent.VK_ENTER, KeyEvent.VK_ESCAPE}) {
            // A FutureTask runs only once, so each key gets a new one. menu returns true for Enter
            // and false for Escape.
            FutureTask<Boolean> menu = new FutureTask<>(play::menu);
            new Thread(menu).start();
            waitFor("press-start sound", play.pressStart::isExecuting);
            int first = play.telaInicial.getCurrFrame();
            waitFor("title animation", () -> play.telaInicial.getCurrFrame() != first);
            press(key);
            assertEquals(key == KeyEvent.VK_ENTER, menu.get(5, TimeUnit.SECONDS));
            release(key);
        }
    }

    @Test
    void mapBecomesTileGridWithCharactersAndLimitedCamera() throws Exception {
        stage(1);
        // The stage 1 map is 100 tiles wide and 15 high. Row 13 holds ground on frame 12, and row
        // 10, column 4 holds a brick on frame 17.
        assertEquals(100, play.matrixWidth);
        assertEquals(15, play.matrixHeight);
        assertEquals(12, play.tile[13][0].getCurrFrame());
        assertEquals(17, play.tile[10][4].getCurrFrame());
        assertEquals(720, play.cogumelo1.positionX);
        assertEquals(2600, play.cogumelo2.positionX);
        run();
        // Drawing one frame is enough to set the camera: x 0 at the left limit, and y at 560 -
        // 600, which is -40.
        stop();
        assertEquals(0, play.cam.x);
        assertEquals(560 - 600, play.cam.y);
        // Drawn tiles were shifted by the camera; the empty frame [0] was not drawn.
        assertEquals(520 + 40, play.tile[13][0].y);
        assertEquals(0, play.tile[0][0].y);
        // The castle is drawn flush against the map's right edge, at 4000.
        assertEquals(4000 - play.castle.width, play.castle.x + play.cam.x);

        play.stage = 2;
        play.loadStage();
        assertEquals(3000, play.mario.positionX);
        assertEquals(200, play.cogumelo1.positionX);
        assertEquals(1500, play.cogumelo2.positionX);
        // Stage 2 has three lava fireballs, and the first is centered in column 12.
        assertEquals(3, play.fogo.size());
        assertEquals(12 * 40 + play.fogo.get(0).width / 2, play.fogo.get(0).positionX);
    }

    @Test
    void missingMapThrows() throws Exception {
        play = new GamePlay();
        play.gameLoad();
        // No map exists for stage 3, so loadStage throws FileNotFoundException.
        play.stage = 3;
        assertThrows(FileNotFoundException.class, play::loadStage);
    }

    @Test
    void escapeEndsTheGame() throws Exception {
        stage(1);
        run();
        press(KeyEvent.VK_ESCAPE);
        loop.join(5000);
        assertFalse(loop.isAlive());
        assertFalse(play.rodando);
        // Escape ends the loop without going to the credits.
        assertFalse(play.goToCredits);
    }

    @Test
    void cameraMovesWithArrowKeysInsideItsLimits() throws Exception {
        play = new GamePlay();
        play.gameLoad();
        Camera cam = new Camera(play.janela, play.teclado);
        // The camera moves one pixel per move, so 150 moves take x to 150. y stops at 100, and
        // only the bottom limit of 700 can explain the stop.
        cam.setLimits(0, 1000, 0, 700);
        press(KeyEvent.VK_RIGHT);
        press(KeyEvent.VK_DOWN);
        for (int n = 0; n < 150; n++) cam.move();
        assertEquals(150, cam.x);
        assertEquals(100, cam.y);
        release(KeyEvent.VK_RIGHT);
        release(KeyEvent.VK_DOWN);
        press(KeyEvent.VK_LEFT);
        press(KeyEvent.VK_UP);
        // After 200 moves back, both axes are held at their lower limits of 0.
        for (int n = 0; n < 200; n++) cam.move();
        assertEquals(0, cam.x);
        assertEquals(0, cam.y);
        release(KeyEvent.VK_LEFT);
        release(KeyEvent.VK_UP);
    }
}
