/*
 * Drives stage 1 through the real game loop to check what a jump into a block does: a brick starts
 * its sound and one explosion effect, coin blocks add 1000 points and one coin effect, and other
 * blocks push out a power item that the player can then collect. hitFromBelow is called over and
 * over, and each call stops the loop itself before moving the player. The last test checks
 * fireballs: one burns a mushroom, and one thrown left is stopped by a step.
 */
package peltator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import org.junit.jupiter.api.Test;

class BlocksTest extends GameTest {

    /** Jumps from the ground under column col of the block row 10 until its frame changes. */
    private Tile hitFromBelow(int col) throws InterruptedException {
        // The player's fields are written only while no game thread runs, so a frame cannot move
        // the player between the two writes.
        stop();
        // Tiles are 40 pixels wide, so column 4 gives x 165, five pixels inside the block, and the
        // jump rises under that tile alone.
        placePlayer(col * 40 + 5);
        Tile block = play.tile[10][col];
        // The frame is read before the loop restarts, so any later change can only come from this
        // hit.
        int before = block.getCurrFrame();
        run();
        waitForStanding();
        press(KeyEvent.VK_UP);
        waitFor("block hit", () -> block.getCurrFrame() != before);
        // Up has to be up again before the next call, whose waitForStanding waits for a landing
        // with Up released.
        release(KeyEvent.VK_UP);
        return block;
    }

    @Test
    void blocksHitFromBelowAndCoins() throws Exception {
        stage(1);
        // With both mushrooms defeated, neither can touch the player during the jumps.
        play.cogumelo1.defeat = play.cogumelo2.defeat = true;
        Tile brick = hitFromBelow(4);
        // A hit brick ends on frame 0, which StageTest shows is not drawn.
        assertEquals(0, brick.getCurrFrame());
        assertTrue(brick.brick.isExecuting());
        assertEquals(1, brick.effects.size());
        // The explosion has to finish before the next jump starts.
        waitFor("explosion ends", brick.effects::isEmpty);

        Tile coinBlock = hitFromBelow(5);
        assertEquals(107, coinBlock.getCurrFrame());
        // The score starts at 0, so this one coin block accounts for all 1000 points.
        assertEquals(1000, play.bowser.point);
        assertEquals(1, coinBlock.coinEffect.size());
        assertEquals(107, hitFromBelow(6).getCurrFrame());

        Tile flower = hitFromBelow(7);
        assertEquals(107, flower.getCurrFrame());
        // Column 7 gives a power item on frame 0, and column 9 gives one on frame 1.
        assertEquals(0, flower.power.get(0).getCurrFrame());
        Tile life = hitFromBelow(9);
        assertEquals(107, life.getCurrFrame());
        assertEquals(1, life.power.get(0).getCurrFrame());

        stop();
        placePlayer(605);
        run();
        // x 605 lies in column 15, and standing at y 473 puts the player inside row 11's coin tile
        // without any key, so the extra 100 points come from that coin.
        waitFor("coin taken", () -> play.tile[11][15].getCurrFrame() == 0);
        assertEquals(1100, play.bowser.point);
    }

    @Test
    void itemsGiveFirePowerAndLivesUpToThree() throws Exception {
        stage(1);
        play.cogumelo1.defeat = play.cogumelo2.defeat = true;
        // On frame 113, column 6 releases an item instead of a coin.
        play.tile[10][6].setCurrFrame(113);
        hitFromBelow(6);
        hitFromBelow(7);
        hitFromBelow(9);
        stop();
        // x 325 lies in column 8, with the items of columns 6 and 7 on its left and the one of
        // column 9 on its right.
        play.bowser.positionX = 325;
        play.bowser.positionY = 353;
        // Starting from 2, the items on the left end at 3 lives, and the life from column 9 taken
        // afterwards leaves 3, which shows the cap.
        play.bowser.vidas = 2;
        run();
        press(KeyEvent.VK_LEFT);
        waitFor("both items on the left taken", () -> play.tile[10][6].power.isEmpty() && play.tile[10][7].power.isEmpty());
        release(KeyEvent.VK_LEFT);
        assertTrue(play.bowser.firePower);
        assertEquals(3, play.bowser.vidas);
        press(KeyEvent.VK_RIGHT);
        waitFor("life on the right taken", play.tile[10][9].power::isEmpty);
        release(KeyEvent.VK_RIGHT);
        assertEquals(3, play.bowser.vidas);
    }

    @Test
    void fireballsDefeatMushroomsAndStopAtTiles() throws Exception {
        stage(1);
        placePlayer(600);
        play.cogumelo1.positionX = 800;
        // x 800 is 200 pixels ahead of the player, on the ground where a mushroom rests at y 489.
        play.cogumelo1.positionY = 489;
        play.cogumelo2.defeat = true;
        play.bowser.firePower = true;
        run();
        press(KeyEvent.VK_SPACE);
        waitFor("firing pose", () -> play.bowser.getCurrFrame() == 31);
        release(KeyEvent.VK_SPACE);
        assertTrue(play.bowser.rugido.isExecuting());
        waitFor("mushroom burnt", () -> play.cogumelo1.defeat && play.cogumelo1.dieByFire);
        waitFor("fireball used up", play.bowser.fire::isEmpty);

        press(KeyEvent.VK_LEFT);
        waitFor("facing left", () -> play.bowser.sentidoAnterior == 'L');
        release(KeyEvent.VK_LEFT);
        // Space only fires again once the player's wait flag has cleared.
        waitFor("ready", () -> !play.bowser.wait);
        press(KeyEvent.VK_SPACE);
        // The game thread sets the new fireball's fields after adding it.
        waitFor("fireball thrown left", () -> !play.bowser.fire.isEmpty() && play.bowser.fire.get(0).direc == 'L');
        release(KeyEvent.VK_SPACE);
        // The reference is kept because the ball leaves the list once it is used up.
        Fire ball = play.bowser.fire.get(0);
        waitFor("fireball gone", play.bowser.fire::isEmpty);
        // The step at column 12 stopped it, long before the map's left edge.
        assertTrue(ball.positionX > 12 * 40, "stopped at x " + ball.positionX);
    }
}
