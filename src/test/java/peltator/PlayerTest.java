/*
 * Checks the player against the running game loop: walking frames, being stopped by walls and the
 * map edge, the camera following, jump height, a death or a pit reloading the stage, the castle
 * leading to stage 2, and the HUD drawn on screen. A test can reuse the same GamePlay across run
 * calls, because run clears resetStage again after the loop has set it. lowestYUntilLanded and
 * darkPixelsInScoreBox poll state from the test thread while the game thread changes it.
 */
package peltator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class PlayerTest extends GameTest {

    @Test
    void walksAnimatedStopsAtWallsAndMapEdgeWithCameraFollowing() throws Exception {
        stage(1);
        placePlayer(100);
        run();
        press(KeyEvent.VK_RIGHT);
        waitFor("walking right", () -> play.bowser.positionX > 300);
        assertTrue(play.bowser.getCurrFrame() <= 13, "walking frames 0..13");
        // The step at column 11 (x 440) pushes the player out.
        Thread.sleep(500);
        // The player is 32 wide, so a right edge stopped at the step's left side x 440 means x is
        // at most 408, with half a pixel of slack.
        assertTrue(play.bowser.positionX <= 440 - 32 + 0.5);
        release(KeyEvent.VK_RIGHT);
        // Frame 14 is the standing frame after walking frames 0 to 13.
        waitFor("standing frame", () -> play.bowser.getCurrFrame() == 14);

        stage(2);
        placePlayer(3700);
        run();
        press(KeyEvent.VK_RIGHT);
        // The map is 100 tiles of 40, or 4000 pixels, so the rightmost x the player can reach is
        // 3968. Holding Right 200 ms longer must not push past it.
        waitFor("right edge", () -> play.bowser.positionX >= 4000 - 32 - 0.5);
        Thread.sleep(200);
        release(KeyEvent.VK_RIGHT);
        assertTrue(play.bowser.positionX < 4000 - 32 + 0.5);
        // The camera stops at its right limit, 3200.
        assertEquals(4000 - 800, play.cam.x);
    }

    @Test
    void jumpsHigherWhenHeldLandsAndWaitsForUpRelease() throws Exception {
        stage(1);
        placePlayer(100);
        run();
        waitForStanding();
        press(KeyEvent.VK_UP);
        waitFor("leaving the ground", () -> play.bowser.positionY < 470);
        release(KeyEvent.VK_UP);
        // A tap of Up gives the short jump, and Up held from the landing gives the long one.
        double shortTop = lowestYUntilLanded();

        press(KeyEvent.VK_UP);
        double longTop = lowestYUntilLanded();
        // Up stays held after the landing, so no second jump may start.
        Thread.sleep(300);
        assertEquals(473, play.bowser.positionY, "no new jump while Up is held");
        release(KeyEvent.VK_UP);

        // Holding Up must raise the top at least 50 pixels higher, yet keep it under 180 pixels
        // above the ground at 473.
        assertTrue(longTop < shortTop - 50, longTop + " vs " + shortTop);
        assertTrue(473 - longTop < 180, "jump is capped");

        // Ground in the map's last row holds the player and the mushrooms up just the same.
        stage(1);
        // The stage has 15 rows, so a height of 14 makes row 13, the ground, the last row in the
        // map.
        play.matrixHeight = 14;
        placePlayer(100);
        run();
        waitForStanding();
        waitFor("mushroom on the ground", () -> play.cogumelo1.positionY == 520 - 32 + 1);
        assertEquals(473, play.bowser.positionY);
        assertEquals(14, play.bowser.getCurrFrame(), "standing frame, not falling");
    }

    private double lowestYUntilLanded() throws InterruptedException {
        double top = 473;
        // Waiting below 472 first keeps the loop below from ending at once on the standing y.
        waitFor("jump start", () -> play.bowser.positionY < 472);
        // This spins until y is exactly 473, so it relies on a landing snapping the player back to
        // that value.
        while (play.bowser.positionY != 473) {
            top = Math.min(top, play.bowser.positionY);
            Thread.onSpinWait();
        }
        return top;
    }

    @Test
    void deathOrPitReloadsTheStageWithOneLife() throws Exception {
        stage(1);
        placePlayer(100);
        // With no lives left, the loop sets morreu and plays the death jump, then ends by itself.
        play.bowser.vidas = 0;
        run();
        waitFor("dies", () -> play.bowser.morreu);
        waitFor("death jump", () -> play.bowser.positionY < 400);
        loop.join(20000);
        assertTrue(play.resetStage);
        // A reload after death gives back one life and keeps stage 1.
        assertEquals(1, play.bowser.vidas);
        assertEquals(1, play.stage);

        // From x 1125, y 300, the player falls into a pit: the stage reloads without morreu, and
        // lives drop from 2 to 1.
        play.bowser.positionX = 1125;
        play.bowser.positionY = 300;
        play.bowser.vidas = 2;
        run();
        loop.join(20000);
        assertTrue(play.resetStage);
        assertFalse(play.bowser.morreu);
        assertEquals(1, play.bowser.vidas);
    }

    @Test
    void castleMiddleLoadsStageTwo() throws Exception {
        stage(1);
        // Walking right from x 3850 reaches the castle. The loop then ends with stage set to 2,
        // and the next loadStage puts the boss at x 3000.
        placePlayer(3850);
        run();
        press(KeyEvent.VK_RIGHT);
        loop.join(20000);
        release(KeyEvent.VK_RIGHT);
        assertTrue(play.resetStage);
        assertEquals(2, play.stage);
        play.loadStage();
        assertEquals(3000, play.mario.positionX);
    }

    @Test
    void hudShowsLivesAndPoints() throws Exception {
        stage(1);
        placePlayer(100);
        play.bowser.vidas = 2;
        // The Robot reads real screen pixels, so this test needs a visible window.
        Robot robot = new Robot();
        run();
        // The life sprite's frame follows vidas.
        waitFor("two lives", () -> play.life.getCurrFrame() == 2);
        // The window may not be on screen yet: wait until the light score box shows.
        waitFor("score box on screen", () -> darkPixelsInScoreBox(robot) < 120 * 40 / 4);
        // Dark pixels with the score 0 and two lives give the baseline, and eight digits of score
        // must more than triple it.
        int plain = darkPixelsInScoreBox(robot);
        play.bowser.vidas = 3;
        play.bowser.point = 888888;
        waitFor("three lives", () -> play.life.getCurrFrame() == 3);
        waitFor("more digits drawn", () -> darkPixelsInScoreBox(robot) > 3 * plain);
    }

    private int darkPixelsInScoreBox(Robot robot) {
        Point at = play.janela.getContentPane().getLocationOnScreen();
        // The box is 120 by 40 pixels, 100 pixels in and 10 down from the content pane's corner,
        // with 4800 pixels in all, so the quarter used above is 1200.
        BufferedImage box = robot.createScreenCapture(new Rectangle(at.x + 100, at.y + 10, 120, 40));
        int dark = 0;
        for (int x = 0; x < box.getWidth(); x++)
            for (int y = 0; y < box.getHeight(); y++)
                if ((box.getRGB(x, y) & 0xff) < 0x60) dark++;
        return dark;
    }
}
