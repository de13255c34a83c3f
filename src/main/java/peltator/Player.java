/*
 * Keyboard-driven character sprite that walks, jumps, falls onto a grid of Tile objects and shoots
 * Fire sprites. The level is matrixW by matrixH tiles, each treated as 40 pixels wide. move sets
 * sentidoAtual on every call, and playerAnimation reads it to pick a frame range, so move must run
 * first. fallingEffect scans the grid to land on, push out of or fall past tiles, and it calls
 * playerAnimation itself when standing. fireBall and waitAnimation share wait and animTime: a shot
 * sets wait, which blocks walking and firing until waitAnimation releases it.
 */
package peltator;

import JPlay.Keyboard;
import JPlay.Sound;
import JPlay.Sprite;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class Player extends Sprite{
    //Variaveis uteis
    int i, j, k, vidas=1, point;
    /**
     * Grows by 0.01 per waitAnimation call while wait is set. fireBall restores the standing
     * frames once it reaches 0.8.
     */
    float animTime;
    /**
     * Counts notDamage calls during invincibility and ends it at 300.
     */
    int hideTime;
    
    //Fisicas
    double velocityY;
    double positionX, positionY, aux;
    /**
     * Added to velocityY on every airborne fallingEffect pass. From a full jump of -1.4 it takes
     * 70 passes to reach 0.
     */
    double gravity = 0.02, speedX;
    
    //booleanas uteis
    boolean maxJump=false, firePower=false;
    /**
     * canJump is set only by fallingEffect, when the player is standing on a tile top with UP
     * released.
     */
    boolean iTest, jTest, wait, canJump, invincible;
    boolean morreu = false;
    /**
     * 'L', 'R' and 'S' (stopped). sentidoAnterior keeps the last walking direction so the idle and
     * jump frames face the same way.
     */
    char sentidoAtual, sentidoAnterior='S';
    
    //Vetores
    ArrayList<Fire> fire = new ArrayList<Fire> ();
    
    //ponteiros
    Keyboard teclado;
    Sound rugido = new Sound("sounds/bowser1.wav");
    Sound marioRindo = new Sound("sounds/mario risada.wav");
    
    /**
     * Frame 14 is the right-facing standing frame, and frames change every 80 ms.
     */
    Player (Keyboard teclado, String sprite, int numFrames){
        super(sprite, numFrames);
        this.teclado = teclado;
        setTimeChangeFrame(80);
        setCurrFrame(14);
        setVelocityX(0.5);
    }
    
    /**
     * The right bound is matrixW*40, so for matrixW 50 the sprite's right edge stops at 2000. Each
     * call moves 0.4 pixels while a key is held.
     */
    public void move(int matrixW){
        sentidoAtual = 'S';
        
        if (!morreu && !wait){ 
            if (teclado.keyDown(KeyEvent.VK_LEFT)){
                // x may step just below 0 once before it is snapped back. For example, x 0.2
                // becomes -0.2, and the next call sets it to 0.
                if (x < 0.0) x = 0.0;
                else x -= 0.4;
                
                sentidoAtual = 'L';
            }

            if (teclado.keyDown(KeyEvent.VK_RIGHT)){
                if (x + width > matrixW*40) x = matrixW*40 - width;
                else x += 0.4;

                sentidoAtual = 'R';
            }
        }
    }
    
    /**
     * Runs once, when vidas is 0. It gives an upward velocity of -3, and after that fallingEffect
     * applies gravity without tile collisions.
     */
    public void die (){
        if (!morreu && vidas==0){
            y +=1.0;
            velocityY -=3.0;
            morreu = true;
        }
    }
    
    /**
     * Each call while UP is held lifts y by 1 and adds -0.04 to velocityY. Starting from 0, the
     * cap of -1.4 is reached after 35 calls.
     */
    public void jump(){
        if (!morreu && teclado.keyDown(KeyEvent.VK_UP) && maxJump==false && canJump==true){
            if (!teclado.keyDown(KeyEvent.VK_UP)){
                canJump = false;
            }
            
            y-=1.0; //efeito para evitar bug quando o player ta encima do tile, e nao tem a possicao do y alterada
            velocityY-=0.04;
            
            if (velocityY <= -1.4) maxJump=true;
                
            // A positive velocity means gravity has already turned the jump into a fall, so
            // holding UP gives no more lift.
            if (velocityY > 0) maxJump=true;
        }
    }
    
    /**
     * Makes the sprite blink by toggling between hidden and shown on every call, for 300 calls.
     */
    public void notDamage(){
        if (invincible) 
            if (hideTime>=300){
                hideTime = 0;
                invincible = false;
            }
            else{
                if (hideTime%2==0) hide();
                else unhide();
                
                hideTime++;
            }
    }
    
    public void fireBall(int matrixW, int matrixH, Tile [][] tile){
        /*-----------------------------------------------------------------------
        Volta para os frames certos depois de sair da animação do player
        --------------------------------------------------------------------- */
        if (animTime >= 0.8){
            if (sentidoAnterior == 'R') setCurrFrame(14);
            if (sentidoAnterior == 'L') setCurrFrame(29);
        }
        
        /*------------------------------
        INICIA OS DISPAROS DE BOLAS DE FOGO
        -------------------------------*/
        if (!morreu && firePower && teclado.keyDown(KeyEvent.VK_SPACE) && !wait){
            // Only one shot is created per press cycle, because wait is set below and stays set
            // until waitAnimation clears it.
            rugido.load("sounds/bowser1.wav");
            rugido.play();
            fire.add(new Fire("imagens/fire.png", 4));
            fire.get(fire.size()-1).setTimeChangeFrame(200);
            // Direction comes from the last walk direction or the standing frame (14 right, 29
            // left). The ball starts at the player's right edge, or one ball width left of the
            // player, 20 pixels below the top, and the player switches to frame 31 or 33.
            if (sentidoAnterior == 'R' || getCurrFrame() == 14){
                fire.get(fire.size()-1).positionX = x+width;
                fire.get(fire.size()-1).setRangeOfFrames(0, 1);
                fire.get(fire.size()-1).positionY = y+20;
                setCurrFrame(31);
                fire.get(fire.size()-1).direc = 'R';
                wait = true;
            }
            
            if (sentidoAnterior == 'L' || getCurrFrame() ==29){
                fire.get(fire.size()-1).positionX = x - fire.get(fire.size()-1).width;
                fire.get(fire.size()-1).setRangeOfFrames(2, 3);
                fire.get(fire.size()-1).positionY = y+20;
                setCurrFrame(33);
                fire.get(fire.size()-1).direc = 'L';
                wait = true;
            }
            
        }
        
        /*--------------------------
        ATUALIZA AS POSICOES DAS BOLAS
        ---------------------------*/
        for(k=0; k<fire.size(); k++){            
            iTest = true;
            jTest = true;
            
            // Each pass resets x and y from positionX and positionY and shifts x by 1 in direc, so
            // the ball is drawn one pixel ahead of positionX.
            while(iTest){
                while (jTest){
                    fire.get(k).x = fire.get(k).positionX;
                    fire.get(k).y = fire.get(k).positionY;
                    
                    if (fire.get(k).direc == 'R')
                        fire.get(k).x += 1;
                    else fire.get(k).x -= 1;
                    
                    /*--------------------
                    remove a bola quando ela
                    sai da matriz, o codigo todo é rodado relativo a matriz
                    -------------------------*/
                    if ((fire.get(k).x < 0 && fire.get(k).direc == 'L') || (fire.get(k).x > matrixW*40 && fire.get(k).direc == 'R')){
                        // Decrementing k keeps the for loop from skipping the element that moves
                        // into the removed slot.
                        fire.remove(k);
                        k--;
                        iTest=false;
                        jTest=false;
                        break;
                        }
                    if (j < matrixW-1) j++;
                    else{
                        j=0;
                        jTest = false;
                    }
                }
                if (i < matrixH-1) i++;
                else{
                   i=0;
                   iTest=false;
                   jTest = false;
                }
            }
        }
        
    }
    
    /**
     * With 0.01 steps, about 100 calls pass before wait clears and animTime goes back to 0.
     */
    public void waitAnimation (){
        if (wait){
            if (animTime >= 1){
                animTime = 0;
                wait = false;
            }
            else animTime += 0.01;
        }
    }
    
    //DEFINE ANIMACAO DO PERSONAGEM SEGUNDO O SENTIDO DA CAMINHADA
    public void playerAnimation (){
        //ANDA PARA DIREITA
        if (sentidoAtual == 'R' && (sentidoAnterior=='L'|| sentidoAnterior=='S' || getCurrFrame()==14 || getCurrFrame() == 34)){
            // The walking range restarts only on a direction change or from a standing or jump
            // frame (14, 34). Holding RIGHT therefore does not reset the cycle on every call.
            setRangeOfFrames(0, 13);
            sentidoAnterior = 'R';
        }
        else
            //ANDA PARA ESQUERDA
            if (sentidoAtual == 'L' && (sentidoAnterior == 'R' || sentidoAnterior== 'S' || getCurrFrame() == 29 || getCurrFrame()==35)){
                // Mirrors the right-hand case: walk frames 15–28, standing frame 29, jump frame
                // 35.
                setRangeOfFrames(15, 28);
                sentidoAnterior = 'L';
            }
            
            else{
                //PERMANECE PARADO NA MESMA DIRECAO EM QUE ANDAVA
                if (sentidoAtual=='S'){
                    if (sentidoAnterior=='R' || getCurrFrame() == 14) setCurrFrame(14);
                    else if (sentidoAnterior=='L' || getCurrFrame() == 29) setCurrFrame(29);
                }
            }
        
        // Frames advance only while walking, so a stopped player keeps the frame set above.
        if (sentidoAtual!='S') runAnimation();
    }
    
    /**
     * Scans tiles row by row. Landing on a tile top zeroes velocityY and ends the scan. Any other
     * hit pushes the player out and applies gravity. If no tile is hit, gravity and the air frame
     * are applied after the last row.
     */
    public void fallingEffect (int matrixW, int matrixH, Tile [][] tile){
        i = 0; j = 0;
        iTest = true;
        jTest = true;
        while (iTest){
            while (jTest){
                // After death the inner loop breaks at once, so each row is skipped and only the
                // free-fall branch at the end runs.
                if (morreu) break;
                // Classification has to come first, because colidiu's follow-up isOverTile and
                // colisionEffect read the stored side.
                tile[i][j].getPlayerPosition(this, 0);
                if (tile[i][j].colidiu(this)){
                    if (tile[i][j].isOverTile(this, 0)){
                        if (!wait) playerAnimation();
                        tile[i][j].colisionEffect(this, 0);
                        iTest = false;
                        jTest = false;
                        velocityY = 0;

                        // Jumping is re-armed only after UP is released, so holding UP does not
                        // chain one jump into the next.
                        if (!teclado.keyDown(KeyEvent.VK_UP)){
                            maxJump = false;
                            canJump = true;
                        }

                        break;
                    }
                    tile[i][j].colisionEffect(this, 0);
                    velocityY += gravity;
                    y+=velocityY;
                    iTest = false;
                    continue;
                }
                
                if (j < matrixW-1) j++;
                else{
                    j=0;
                    jTest = false;
                }
            }
            
            if (i < matrixH-1){
               i++;
               jTest = true;
            }
            else if (iTest){
               velocityY += gravity;
               y+= velocityY;
               iTest=false;
               if (!wait){
                  if (sentidoAnterior=='L' || getCurrFrame()==29) setCurrFrame(35);
                  if (sentidoAnterior=='R' || getCurrFrame()==14) setCurrFrame(34);
               }
            }  
        }

    }
    
}
