package peltator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;

/** Loads a stage as runGame does and runs the real gameLoop on a thread, driven by KeyEvents. */
abstract class GameTest {
    GamePlay play;
    Thread loop;

    GamePlay stage(int stage) throws FileNotFoundException, InterruptedException {
        close();
        play = new GamePlay();
        play.gameLoad();
        play.stage = stage;
        play.loadStage();
        return play;
    }

    /** Puts the player standing on the ground row at x. */
    void placePlayer(double x) {
        play.bowser.positionX = x;
        play.bowser.positionY = 473;
    }

    /** Landed with Up released, so the next Up starts a jump. */
    void waitForStanding() throws InterruptedException {
        waitFor("standing", () -> play.bowser.canJump && !play.bowser.maxJump);
    }

    void run() {
        play.rodando = true;
        play.resetStage = false;
        loop = new Thread(play::gameLoop);
        loop.start();
    }

    /** Escape ends gameLoop, as in play. */
    void stop() throws InterruptedException {
        if (loop == null) return;
        press(KeyEvent.VK_ESCAPE);
        loop.join(10000);
        release(KeyEvent.VK_ESCAPE);
        loop = null;
    }

    void press(int key) {
        key(KeyEvent.KEY_PRESSED, key);
    }

    void release(int key) {
        key(KeyEvent.KEY_RELEASED, key);
    }

    private void key(int id, int key) {
        play.janela.dispatchEvent(new KeyEvent(play.janela, id, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting: " + what);
            Thread.sleep(0, 200000);
        }
    }

    @AfterEach
    void close() throws InterruptedException {
        if (play == null || play.janela == null) return;
        stop();
        play.janela.dispose();
    }
}
