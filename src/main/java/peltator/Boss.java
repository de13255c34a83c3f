/*
 * Drives a boss enemy that hops, walks along direc and takes five stomps from above before dying.
 * Each stomp starts a blinking invincible spell run by notDamage, which defeat advances on every
 * call. Once dead, move stops and fallingEffect ignores tiles, so gravity alone moves the body.
 */
package peltator;

import JPlay.Sound;

public class Boss extends Enemies {
    
    /**
     * Remaining stomps; starts at 5, and die acts only at 0.
     */
    int vidas;
    int hideTime;
    boolean canJump = true;
    boolean invincible = false;
    boolean morreu = false;
    Sound marioLose = new Sound("sounds/mario-scream.wav");
    
    public Boss(String sprite, int numFrames) {
        super(sprite, numFrames);
        vidas = 5;
    }
    
    @Override
    public void move(){
        if(!morreu)
        {    
            // While canJump holds, each call lowers velocityY by 0.04, so from 0 it takes about 45
            // calls to reach -1.8.
            if (canJump) {
                velocityY -= 0.04;
                setRangeOfFrames(0,1);
            }

            // Caps the upward push; landing on a tile in fallingEffect sets canJump again.
            if (velocityY <= -1.8) {
                canJump = false;
            }

            x += direc;

            if (direc > 0) {
                setCurrFrame(2);
            } else {
                setCurrFrame(1);
            }
        }
    }
    
    /**
     * morreu makes this run once; the upward kick is then pulled back by gravity in fallingEffect.
     */
    public void die(){
        if(morreu==false && vidas==0){
            marioLose.load("sounds/mario-scream.wav");
            marioLose.play();
            y += 1;
            velocityY -= 1;
            morreu = true;
        }
    }
    
    @Override
    public void defeat(Player player) {
        // A stomp counts only if neither side is dead or invincible, so lives drop at most once
        // per spell.
        if (player.morreu == false && !player.invincible && invincible==false && morreu==false) {
            if (collided(player) && posicaoPlayer == 'U') {
                player.velocityY = player.velocityY - 3;
                player.maxJump = true;
                vidas--;
                invincible = true;
            }
        }
        // Runs on every defeat call, even without a hit, so the blink timer keeps advancing.
        notDamage();
    }

    public void notDamage(){
        if(invincible)
        {
            if(hideTime>=300){
                hideTime = 0;
                invincible = false;
            }else{
                // Alternates hide and unhide each call to make the boss blink until 300 calls
                // pass.
                if(hideTime%2==0){
                    hide();
                }else{
                    unhide();
                }
                hideTime++;
            }
                
        }
    }
    
        @Override
        public void fallingEffect(int matrixW, int matrixH, Tile[][] tile, int numEnemy) {

        i = 0; //Linha na matriz
        j = 0; //Coluna na matriz
        iTest = true;
        jTest = true;

        //Loop para percorrer o mapa, com o objetivo de verificar a colisão com as plataformas, definindo a queda ou não do inimigo
        while (iTest) {
            while (jTest) {
                tile[i][j].getPlayerPosition(this, numEnemy);
                // Once morreu is set no tile counts as a hit, so the scan ends in the gravity
                // branch below.
                if ( morreu == false && tile[i][j].colidiu(this)) {   //Se houve colisão
                    if (tile[i][j].isOverTile(this, numEnemy)) { // 1- Colisão com a parte superior da plataforma
                        tile[i][j].colisionEffect(this, numEnemy);
                        iTest = false;
                        jTest = false;
                        velocityY = 0.0;
                        canJump = true;
                        // Lifts the boss one unit out of the tile it landed on.
                        y = y - 1;
                    } else {    // 2- 	Colisão com qualquer outra parte da plataforma
                        tile[i][j].colisionEffect(this, numEnemy);
                        velocityY = velocityY + gravity;
                        y = y + velocityY;
                        iTest = false;
                    }
                } else if (j < matrixW - 1) {
                    j++;
                } else {   //Não houve colisão
                    j = 0;
                    jTest = false;
                }
            }

            if (i < matrixH - 1) {
                i++;
                jTest = true;
            } else if (iTest) {
                velocityY = velocityY + gravity;
                y = y + velocityY;
                iTest = false;
            }
        }
    }
    
}
