/*
 * Checks mushrooms, lava fireballs and the boss against the running game loop. The first test lets
 * the mushrooms walk and turn, then has one stomped from above and the other run into from the
 * side. The second places the player by stage 2's lava. The third lets the boss hurt the player,
 * kills it with fireballs, waits for the loop to end on its own with goToCredits set, and then
 * runs credits on a thread of its own until Escape.
 */
package peltator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.concurrent.FutureTask;
import org.junit.jupiter.api.Test;

class EnemiesTest extends GameTest {

    @Test
    void mushroomsFallTurnAndAreStompedOrHurtFromTheSide() throws Exception {
        stage(1);
        run();
        // Mushroom 1 turns at the marker tile of column 16, mushroom 2 at the wall of column 60.
        waitFor("mushroom 1 turned", () -> play.cogumelo1.direc > 0);
        assertTrue(play.cogumelo1.positionX > 16 * 40 && play.cogumelo1.positionX < 16 * 40 + 60);
        // Ground row 13 starts at y 520, and a mushroom that has landed sits at 520 - 32 + 1.
        assertEquals(520 - 32 + 1, play.cogumelo1.positionY);
        waitFor("mushroom 2 turned", () -> play.cogumelo2.direc > 0);
        // Column 61 starts at x 2440, so mushroom 2 turned within 20 pixels to the right of the
        // column-60 wall.
        assertTrue(play.cogumelo2.positionX >= 61 * 40 && play.cogumelo2.positionX < 61 * 40 + 20);
        stop();

        // The mushroom is moved under the player, who then drops from y 420 onto it.
        play.cogumelo1.positionX = 800;
        play.bowser.positionX = 800;
        play.bowser.positionY = 420;
        run();
        waitFor("stomped", () -> play.cogumelo1.defeat);
        waitFor("bounce", () -> play.bowser.positionY < 400);
        assertEquals(2, play.cogumelo1.getCurrFrame());
        // Unlike the side hit below, a stomp costs nothing and does not make the player blink.
        assertFalse(play.bowser.invincible);
        waitFor("hidden later", () -> play.cogumelo1.animTime > 1.0);
        stop();

        // x 2460 is on mushroom 2's path. The side hit costs one life and the fire power, and it
        // leaves the mushroom alive.
        placePlayer(2460);
        play.bowser.vidas = 2;
        play.bowser.firePower = true;
        run();
        waitFor("side hit", () -> play.bowser.vidas == 1);
        assertFalse(play.bowser.firePower);
        assertTrue(play.bowser.invincible);
        assertFalse(play.cogumelo2.defeat);
        waitFor("blinking ends", () -> !play.bowser.invincible);
    }

    @Test
    void lavaIsAnimatedAndItsFireballsRiseFallAndHurt() throws Exception {
        stage(2);
        // The player, 32 pixels wide, covers x 470 to 502, the path of the first lava fireball,
        // which is centered at 12 * 40 plus half its width.
        placePlayer(470);
        play.bowser.vidas = 3;
        play.bowser.firePower = true;
        play.cogumelo1.defeat = play.cogumelo2.defeat = true;
        run();
        int lavaFrame = play.lava.getCurrFrame();
        waitFor("lava animates", () -> play.lava.getCurrFrame() != lavaFrame);
        waitFor("burnt by the rising fireball", () -> play.bowser.vidas == 2);
        assertFalse(play.bowser.firePower);
        // The fireball is then followed up past y 200 and back below the ground at 520.
        LavaFire ball = play.fogo.get(0);
        waitFor("fireball at the top", () -> ball.positionY < 200);
        waitFor("fireball falls back", () -> ball.positionY > 520);
    }

    @Test
    void bossJumpsTurnsHurtsAndFallsAfterFiveHitsThenCredits() throws Exception {
        stage(2);
        // x 2800 is in the boss arena, where the boss, whose position starts at 3000, reaches the
        // player.
        placePlayer(2800);
        play.bowser.vidas = 3;
        run();
        waitFor("boss jumps", () -> play.mario.positionY < 440);
        waitFor("boss hurts on contact", () -> play.bowser.vidas == 2);
        // A positive direc means the boss is moving right again after hitting the left wall.
        waitFor("boss turns at the left wall", () -> play.mario.direc > 0);
        stop();

        // From the right of the arena, kept from harm, throw fireballs to the left.
        placePlayer(3400);
        play.bowser.firePower = true;
        play.bowser.invincible = true;
        play.bowser.hideTime = Integer.MIN_VALUE;
        run();
        press(KeyEvent.VK_LEFT);
        waitFor("facing left", () -> play.bowser.sentidoAnterior == 'L');
        release(KeyEvent.VK_LEFT);
        press(KeyEvent.VK_SPACE);
        // Space stays held. Each of the first four hits must take the boss from 5 lives down to 4,
        // 3, 2 and 1, and the fifth sets morreu.
        for (int lives = 4; lives > 0; lives--) {
            // The lambda needs an effectively final copy of the loop counter.
            int left = lives;
            waitFor("boss hit", () -> play.mario.vidas == left);
            assertTrue(play.mario.invincible, "blinks after each hit");
        }
        waitFor("boss dies", () -> play.mario.morreu);
        release(KeyEvent.VK_SPACE);
        assertTrue(play.mario.marioLose.isExecuting());
        // After the boss dies, the loop ends by itself, with goToCredits set and rodando cleared.
        loop.join(20000);
        assertTrue(play.goToCredits);
        assertFalse(play.rodando);
        assertTrue(play.mario.positionY > 472);

        // credits blocks until Escape, so it runs on another thread, and get rethrows anything it
        // throws.
        FutureTask<Void> credits = new FutureTask<>(play::credits, null);
        new Thread(credits).start();
        Thread.sleep(300);
        assertFalse(credits.isDone());
        press(KeyEvent.VK_ESCAPE);
        credits.get();
    }
}
