/*
 * Grid cell sprite whose current frame decides whether it is solid and what a hit from below does.
 * getPlayerPosition stores which side a sprite is on in posicaoPlayer[index]. colisionEffect and
 * isOverTile then act on that stored side, so the side must be classified first. Hits from below
 * change the frame, play sounds, add score and append effect sprites to the tile's lists.
 */
package peltator;

import JPlay.Sound;
import JPlay.Sprite;

import java.util.ArrayList;

public class Tile extends Sprite{
    double positionX, positionY;
    /**
     * One slot per character, and index chooses the slot. Player always uses 0.
     */
    char [] posicaoPlayer;
    
    Sound coin = new Sound("sounds/Coin.wav");
    Sound brick = new Sound("sounds/BrickShatter.wav");
    
    /**
     * colisionEffect appends new effect, points and power sprites to these lists. Nothing in this
     * class removes them.
     */
    ArrayList<Sprite> effects = new ArrayList <Sprite> ();
    ArrayList<Sprite> coinEffect = new ArrayList <Sprite> ();
    ArrayList<Sprite> power = new ArrayList <Sprite> ();
    
    public Tile (String sprite, int numFrames, int numCharacters){
        super(sprite, numFrames);
        posicaoPlayer = new char[numCharacters];
    }
    
    /**
     * Later tests overwrite earlier ones, and if none match the previous side is kept. For a tile
     * at x 80 with width 40, a player at x 40 with width 40 has a right edge of 80, which is at
     * most 81, so the side is 'L' with a 1-pixel tolerance.
     */
    public void getPlayerPosition (Sprite player, int index){
        if ((player.x+player.width) <= (x+1)) posicaoPlayer[index] = 'L';
        if (player.x >= (x+width-1)) posicaoPlayer[index] = 'R';
        // 'U' needs horizontal overlap, the player's bottom no lower than the tile's middle, and
        // the player's top no lower than the tile's top.
        if ((player.x+player.width) > x && player.x < x+width && (player.y+player.height) <= (y+height/2) && player.y <= y) posicaoPlayer[index] = 'U';
        if ((player.x+player.width) > x && player.x < x+width  && player.y >= player.height && player.y >= y+height) posicaoPlayer[index] = 'D';
    }
    
    /**
     * A frame 109 tile is collected on any contact: +100 points, then frame 0, which colidiu
     * treats as not solid. Otherwise the player is pushed 0.5 pixels clear of the sides. On top,
     * the player is left overlapping by 1 pixel, so collided stays true and the landing holds on
     * the next pass.
     */
    public void colisionEffect(Player player, int index){
        
        if (getCurrFrame()==109){
            coin.load("sounds/Coin.wav");
            coin.play();
            setCurrFrame(0);
            player.point += 100;
        }
        
        else {  
            if (posicaoPlayer[index] == 'L') player.x = x - player.width - 0.5;
            if (posicaoPlayer[index] == 'R') player.x = x + width + 0.5;
            if (posicaoPlayer[index] == 'U') player.y = y - player.height + 1;
            // A hit from below sets maxJump, which ends the jump's lift. The frame tests below
            // then run in sequence on the updated frame.
            if (posicaoPlayer[index] == 'D'){ 
                player.y = y + height + 1;
                player.maxJump = true;
                // TESTE DE BRICK SOBRE O PLAYER
                if (getCurrFrame()== 17){
                    brick.load("sounds/BrickShatter.wav");
                    brick.play();
                    effects.add(new Sprite ("imagens/brick explosion alfa.png", 3));
                    effects.get(effects.size()-1).setTimeChangeFrame(100);
                    setCurrFrame(0);
                }

                // TESTE DE BLOCK QUESTION SOBRE O PLAYER
                if (getCurrFrame() == 108){
                    brick.load("sounds/Brick Hit.wav");
                    brick.play();
                    setCurrFrame(107);
                }

                // TESTE DE BLOCK QUESTION DE COIN SOBRE O PLAYER
                if (getCurrFrame() == 106) {
                    brick.load("sounds/Coin.wav");
                    brick.play();

                    coinEffect.add(new Sprite ("imagens/points.png", 3));
                    coinEffect.get(coinEffect.size()-1).setTimeChangeFrame(200);
                    setCurrFrame(107);

                    player.point += 1000;
                }

                // TESTE DE BLOCK QUESTION DE FIRE FLOWER SOBRE O PLAYER
                if (getCurrFrame() == 111 || getCurrFrame() == 112) {
                    power.add(new Sprite ("imagens/fire power.png", 2));
                    power.get(power.size()-1).setCurrFrame(0);
                    setCurrFrame(107);
                }

                if (getCurrFrame() == 113 || getCurrFrame() == 114) {
                    power.add(new Sprite ("imagens/fire power.png", 2));
                    power.get(power.size()-1).setCurrFrame(1);
                    setCurrFrame(107);
                }
                
            }
        }
    }
    
    /**
     * On an enemy, a side hit pushes it out and negates direc to turn it around, and a top contact
     * seats it on the tile. A 'D' side is ignored.
     */
    public void colisionEffect (Enemies player, int index){
        if (posicaoPlayer[index] == 'L'){
            player.x = x - player.width - 0.5;
            player.direc *= -1;
        }
        if (posicaoPlayer[index] == 'R'){
            player.x = x + width + 0.5;
            player.direc *= -1;
        }
        if (posicaoPlayer[index] == 'U') player.y = y - player.height + 1;
    }
    
    /**
     * Only frames 17 through 114 and frame 12 count as solid. Any other frame, for example 0 after
     * a brick breaks, lets sprites pass through.
     */
    public boolean colidiu (Sprite player){
        if (collided(player) && ((getCurrFrame() >=17 && getCurrFrame()<=114) || getCurrFrame() ==12))
            return true;
        return false;
    }
    
    public boolean colidiu (Player player){
        if (player.collided(this) && ((getCurrFrame() >=17 && getCurrFrame()<=114) || getCurrFrame() ==12))
            return true;
        return false;
    }
    
    /**
     * True only when the last classification for this index was 'U'.
     */
    public boolean isOverTile (Sprite player, int index){
        if (posicaoPlayer[index] == 'U') return true;
        return false;
    }

}
