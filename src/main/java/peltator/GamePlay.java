/*
 * Runs a tile-based platform game of two stages in an 800x600 JPlay window. gameLoad builds the
 * window, camera, player, HUD sprites and sounds, and menu waits for Enter or Escape. runGame then
 * alternates loadStage and gameLoop until rodando turns false. Each frame, setPositions copies
 * every sprite's stored positionX/positionY into its drawn x/y, the camera and game logic work on
 * x/y, and setCamPositions copies them back. This round trip carries each sprite's place into the
 * next frame. The loop counters i, j and k are shared fields, so a method that loops on one of
 * them changes the counter of any loop that calls it.
 */
package peltator;

import JPlay.Keyboard;
import JPlay.Sound;
import JPlay.Sprite;
import JPlay.Window;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Scanner;

public class GamePlay 
{
    Window janela;            
    Keyboard teclado;
    /**
     * stage picks the map file and the per-stage branches and starts at 1;
     * matrixWidth/matrixHeight come from the map header; i, j, k are the loop counters every
     * method reuses.
     */
    int stage = 1, matrixWidth, matrixHeight, i, j, k;   
    /**
     * rodando keeps both runGame and gameLoop going, resetStage ends only the current gameLoop so
     * the stage is reloaded, and goToCredits is set once the boss is beaten.
     */
    boolean rodando = true, resetStage = false, goToCredits = false;
    Camera cam;
    /**
     * Indexed [row][column], so tile[i][j] sits at pixel (j*40, i*40).
     */
    Tile[][] tile;
    int[][] tileFrame;
    Scanner in; 
    File mapFile;
    Player bowser;
    Boss mario;
    Enemies cogumelo1, cogumelo2, tartaruga1, tartaruga2;
    Sprite fundo, life, score, telaInicial, waterfall, lava, castle;
    ArrayList<LavaFire> fogo;
    Font font;
    Sound soundTrack, pressStart;
      
    /**
     * Only bumps the counter; the new stage takes effect when runGame next calls loadStage, which
     * opens "fases/fase N.txt" for the new number.
     */
    public void nextStage(){
        stage++;
    }
    
    /**
     * Has to run before every other method, since they all use janela, teclado, cam and bowser
     * built here.
     */
    public void gameLoad() throws FileNotFoundException{  
        janela = new Window(800, 600); 
        teclado = janela.getKeyboard();
        cam = new Camera(janela, teclado);        
        bowser = new Player(teclado, "imagens/Bowser.png", 36);
        
        telaInicial = new Sprite("imagens/Tela Inicial.png", 2);
        telaInicial.setTimeChangeFrame(300);
        life = new Sprite("imagens/life.png", 4);
        // The score panel reuses the life image, and setPositions always shows its frame 0.
        score = new Sprite("imagens/life.png", 4);
        font = new Font("Arial", Font.PLAIN, 18);
        soundTrack = new Sound("sounds/Liquid Tension Experiment - Acid Rain.wav");
        soundTrack.decreaseVolume(10);
        pressStart = new Sound("sounds/mario-presstart.wav");
    }
    
    public void matrixConfig(int width, int height){
        this.matrixWidth = width;
        this.matrixHeight = height;
    }
    
    /**
     * Limits are in pixels from 40-pixel tiles; for a 100x15 map the camera spans x 0..4000 and y
     * 0..560, one row short of the map height, and gameLoop treats bowser.y past that bottom limit
     * as falling out of the stage.
     */
    public void cameraConfig(){ 
        cam.setLimits(0, matrixWidth * 40, 0, (matrixHeight - 1)*40);
    }
    
    /**
     * The map file holds width, then height, then width*height frame numbers in row-major order; a
     * missing file throws FileNotFoundException up through runGame, and too few numbers make the
     * Scanner throw.
     */
    public void loadStage() throws FileNotFoundException{
        soundTrack.play();
        mapFile = new File("fases/fase " + stage + ".txt");
        in = new Scanner(mapFile);
        // Java evaluates arguments left to right, so the first number read is the width and the
        // second the height.
        this.matrixConfig(in.nextInt(), in.nextInt());
        tileFrame = new int[matrixHeight][matrixWidth];
        tile = new Tile[matrixHeight][matrixWidth];      
        for (i = 0; i < this.matrixHeight; i++){
            for (j = 0; j < this.matrixWidth; j++) {
                // Every cell gets its own 117-frame Tile, including empty ones, whose frame number
                // is 0.
                tile[i][j] = new Tile("imagens/tileset com transparencia.png", 117, 4);
                tile[i][j].positionX = j * 40;
                tile[i][j].positionY = i * 40;
                tile[i][j].setCurrFrame(in.nextInt());
            }
        }
        in.close();
        this.cameraConfig();
        switch(stage){
            case 1:
                // A stage reload always starts with at least one life, even after dying with zero.
                if(bowser.vidas < 1) bowser.vidas = 1;
                fundo = new Sprite("imagens/fundo.png"); 
                castle = new Sprite("imagens/castle.png");
                bowser.positionX = 10; bowser.positionY = 300;               
                cogumelo1 = new Enemies("imagens/cogumelo.png", 3); cogumelo1.setTimeChangeFrame(250); cogumelo1.setRangeOfFrames(0, 2);
                cogumelo1.positionX = 720; cogumelo1.positionY = 400;
                
                cogumelo2 = new Enemies("imagens/cogumelo.png", 3); cogumelo2.setTimeChangeFrame(250); cogumelo2.setRangeOfFrames(0, 2);
                cogumelo2.positionX = 2600; cogumelo2.positionY = 500;
            break;
            
            case 2:
                if(bowser.vidas < 1) bowser.vidas = 1;
                mario = new Boss("imagens/mario.png", 3);                
                mario.positionX = 3000; mario.positionY = 400;
                
                fogo = new ArrayList<LavaFire>(); //Bolas de fogo do tile 115                
                
                fundo = new Sprite("imagens/fundo castelo.png"); 
                bowser.positionX = 50; bowser.positionY = 300;
                cogumelo1 = new Enemies("imagens/cogumelo.png", 3); cogumelo1.setTimeChangeFrame(250); cogumelo1.setRangeOfFrames(0, 2);
                cogumelo1.positionX = 200; cogumelo1.positionY = 500;
                
                cogumelo2 = new Enemies("imagens/cogumelo.png", 3); cogumelo2.setTimeChangeFrame(250); cogumelo2.setRangeOfFrames(0, 2);
                cogumelo2.positionX = 1500; cogumelo2.positionY = 500;                 
                lava = new Sprite("imagens/lava.png", 4);
                lava.setTimeChangeFrame(200);
                
                // Each tile showing frame 115 gets its own LavaFire, placed at the tile's top edge
                // and shifted right by half the fireball's width; solo 600 is the y it falls back
                // to.
                for(i = 0; i < this.matrixHeight; i++){
                    for(j = 0; j < this.matrixWidth; j++){
                        if(tile[i][j].getCurrFrame() == 115){
                            fogo.add(new LavaFire("imagens/lava fire.png", 4));
                            fogo.get(fogo.size() - 1).solo = 600;
                            fogo.get(fogo.size() - 1).setTimeChangeFrame(200);
                            fogo.get(fogo.size() - 1).positionX = tile[i][j].positionX + fogo.get(fogo.size() - 1).width/2;
                            fogo.get(fogo.size() - 1).positionY = tile[i][j].positionY;  
                        }
                    }
                }              
                 
            break;     
        
            // Stages past 2 only place the player; fundo keeps the sprite the previous stage
            // loaded.
            default:
                bowser.positionX = 10; bowser.positionY = 300;
            break;
        
        }
    
    }
    
    /**
     * The HUD is placed relative to the camera each frame so it stays on screen; life shows the
     * frame equal to vidas, which gameLoop keeps between 0 and 3 to match the image's 4 frames.
     */
    public void setPositions(){        
        life.x = cam.x + 300; life.y = cam.y + 10;
        life.setCurrFrame(bowser.vidas);
        score.x = cam.x + 100; score.y = cam.y + 10;
        score.setCurrFrame(0);
        switch(stage){  
            case 1:
                // Puts the castle just left of the camera's right limit, 40 px above its bottom
                // edge.
                castle.x = cam.limitRight - castle.width; castle.y = cam.limitDown - castle. height - 40;
                fundo.x = cam.x - 1; fundo.y = cam.y - 1;
                bowser.x = bowser.positionX; bowser.y = bowser.positionY;
                cogumelo1.x = cogumelo1.positionX; cogumelo1.y = cogumelo1.positionY;                
                cogumelo2.x = cogumelo2.positionX; cogumelo2.y = cogumelo2.positionY;
                
            break;
            
            case 2:
                bowser.x = bowser.positionX; bowser.y = bowser.positionY;
                mario.x = mario.positionX; mario.y = mario.positionY;
                cogumelo1.x = cogumelo1.positionX; cogumelo1.y = cogumelo1.positionY;                
                cogumelo2.x = cogumelo2.positionX; cogumelo2.y = cogumelo2.positionY;
                
                // Fireballs get no copy back in setCamPositions; drawCharacters does that for them
                // right before drawing.
                for(k = 0; k < fogo.size(); k++){
                    fogo.get(k).x = fogo.get(k).positionX;
                    fogo.get(k).y = fogo.get(k).positionY;
                }
            break;
            
            default:
                bowser.x = bowser.positionX; bowser.y = bowser.positionY;
            break;                
        }  
    
    }
    
    /**
     * The reverse of setPositions, run after the camera and tile work so each sprite's moved x/y
     * is stored for the next frame.
     */
    public void setCamPositions(){
        switch(stage){  
            case 1:
                bowser.positionX = bowser.x; bowser.positionY = bowser.y;
                cogumelo1.positionX = cogumelo1.x; cogumelo1.positionY = cogumelo1.y;                
                cogumelo2.positionX = cogumelo2.x; cogumelo2.positionY = cogumelo2.y;                                                
            break;
            
            case 2:
                bowser.positionX = bowser.x; bowser.positionY = bowser.y;
                mario.positionX = mario.x; mario.positionY = mario.y;
                cogumelo1.positionX = cogumelo1.x; cogumelo1.positionY = cogumelo1.y;                
                cogumelo2.positionX = cogumelo2.x; cogumelo2.positionY = cogumelo2.y;                
            break;
            
            default:
                bowser.positionX = bowser.x; bowser.positionY = bowser.y;
            break;                
        } 
    
    }
   
    /**
     * Called after the tiles are drawn, so characters and the HUD appear on top of the map.
     */
    public void drawCharacters(){
        switch(stage){  
            case 1:
                cam.draw(castle);
                cam.draw(bowser);
                cam.draw(cogumelo1);
                cam.draw(cogumelo2);
            break;
            
            case 2:                
                cam.draw(bowser);
                cam.draw(cogumelo1);
                cam.draw(cogumelo2);
                cam.draw(mario);
                // Each fireball's x/y is saved back to its position fields here, then drawn and
                // animated.
                for(k = 0; k < fogo.size(); k++){
                    fogo.get(k).positionX = fogo.get(k).x;
                    fogo.get(k).positionY = fogo.get(k).y;
                    cam.draw(fogo.get(k));
                    fogo.get(k).runAnimation();
                }
                
                // One shared lava sprite is moved onto every tile with frame 115 or 116 and drawn
                // there, so all lava cells animate in step.
                for(i = 0; i < this.matrixHeight; i++){
                    for(j = 0; j < this.matrixWidth; j++){
                        if(tile[i][j].getCurrFrame() == 115 || tile[i][j].getCurrFrame() == 116){
                            lava.x = tile[i][j].positionX;
                            lava.y = tile[i][j].positionY;
                            cam.draw(lava);
                            lava.runAnimation();
                        }
                    }
                }               
                
            break;
            
            default:
                cam.draw(bowser);
            break;                
        } 
        cam.draw(life);
        cam.draw(score);
        // The point count is written a quarter of the way into the score panel and 15 pixels above
        // its bottom edge.
        janela.drawText(String.valueOf(bowser.point), (int)score.x + score.width/4, (int)score.y + score.height - 15,Color.BLACK, font);
    }
    
    /**
     * Only stage 2 has traps; a fireball touching a non-invincible player removes fire power,
     * costs one life and makes the player invincible, so one touch costs only one life.
     */
    public void playTraps(){
        switch(stage){
            case 2:
                for(k = 0; k < fogo.size(); k++){
                    fogo.get(k).movement();
                    if(bowser.collided(fogo.get(k)) && !bowser.invincible){
                        bowser.firePower = false;
                        bowser.vidas--;
                        bowser.invincible = true;
                    }
                } break;
            default: break;
        }
    
    }
    
    /**
     * In each stage, an undefeated mushroom chases, moves, falls, checks stomps and damage, and
     * dies to any player fireball it touches, which is consumed. A defeated one shows frame 2
     * unless killed by fire. Its animTime grows by 0.01 per frame and the mushroom is hidden once
     * it passes 1.0, about 100 frames from zero.
     */
    public void playEnemies(){
        switch(stage){
            case 1:                
                // Cogumelo 1
                if(!cogumelo1.defeat){
                    cogumelo1.getPlayerPosition(bowser);
                    cogumelo1.move();
                    // The last argument differs per enemy (1, 2, and 3 for the boss).
                    cogumelo1.fallingEffect(matrixWidth, matrixHeight, tile, 1);
                    cogumelo1.defeat(bowser);
                    cogumelo1.damage(bowser);
                    for(k = 0; k < bowser.fire.size(); k++){
                        if(cogumelo1.collided(bowser.fire.get(k))){
                            cogumelo1.dieByFire = true; cogumelo1.defeat = true;
                            bowser.fire.remove(k);
                        }
                    }
                }
                else{
                        if(!cogumelo1.dieByFire){
                            cogumelo1.setCurrFrame(2);
                        }
                        if(cogumelo1.animTime > 1.0){
                            cogumelo1.hide();
                        } else{
                            cogumelo1.animTime += 0.01;
                        }
                }
                // cogumelo 2 
                if(!cogumelo2.defeat){
                    cogumelo2.getPlayerPosition(bowser);
                    cogumelo2.move();
                    cogumelo2.fallingEffect(matrixWidth, matrixHeight, tile, 2);
                    cogumelo2.defeat(bowser);
                    cogumelo2.damage(bowser);
                    
                    for(k = 0; k < bowser.fire.size(); k++){
                        if(cogumelo2.collided(bowser.fire.get(k))){
                            cogumelo2.dieByFire = true; cogumelo2.defeat = true;
                            bowser.fire.remove(k);
                        }
                    }
                }
                else{   
                        if(!cogumelo2.dieByFire){
                            cogumelo2.setCurrFrame(2);
                        }
                        if(cogumelo2.animTime > 1.0){
                            cogumelo2.hide();
                        } else{
                            cogumelo2.animTime += 0.01;
                        }
                }
            break;
            
            case 2: 
                                
                // Cogumelo 1
                if(!cogumelo1.defeat){
                    cogumelo1.getPlayerPosition(bowser);
                    cogumelo1.move();
                    cogumelo1.fallingEffect(matrixWidth, matrixHeight, tile, 1);
                    cogumelo1.defeat(bowser);
                    cogumelo1.damage(bowser);
                    for(k = 0; k < bowser.fire.size(); k++){
                        if(cogumelo1.collided(bowser.fire.get(k))){
                            cogumelo1.dieByFire = true; cogumelo1.defeat = true;
                            bowser.fire.remove(k);
                        }
                    }
                }
                else{
                        if(!cogumelo1.dieByFire){
                            cogumelo1.setCurrFrame(2);
                        }
                        if(cogumelo1.animTime > 1.0){
                            cogumelo1.hide();
                        } else{
                            cogumelo1.animTime += 0.01;
                        }
                }
                // cogumelo 2 
                if(!cogumelo2.defeat){
                    cogumelo2.getPlayerPosition(bowser);
                    cogumelo2.move();
                    cogumelo2.fallingEffect(matrixWidth, matrixHeight, tile, 2);
                    cogumelo2.defeat(bowser);
                    cogumelo2.damage(bowser);
                    
                    for(k = 0; k < bowser.fire.size(); k++){
                        if(cogumelo2.collided(bowser.fire.get(k))){
                            cogumelo2.dieByFire = true; cogumelo2.defeat = true;
                            bowser.fire.remove(k);
                        }
                    }
                }
                else{   
                        if(!cogumelo2.dieByFire){
                            cogumelo2.setCurrFrame(2);
                        }
                        if(cogumelo2.animTime > 1.0){
                            cogumelo2.hide();
                        } else{
                            cogumelo2.animTime += 0.01;
                        }
                }
                
                // The boss branch ends the game only after the boss has died and its losing sound
                // has finished, so the sound plays out before the credits.
                if(mario.morreu && !mario.marioLose.isExecuting()){
                    System.out.print("entro no if");
                    this.goToCredits = true;
                    this.rodando = false;
                } else{
                    mario.getPlayerPosition(bowser);
                    mario.move();
                    mario.fallingEffect(matrixWidth, matrixHeight, tile, 3);
                    // Touching the boss hurts the player only while the boss is alive.
                    if(!mario.morreu) mario.damage(bowser);
                    mario.defeat(bowser);  
                    mario.die();
                    for(k = 0; k < bowser.fire.size(); k++){
                        // A fireball costs the boss a life only when he is not invincible, and it
                        // is used up on the hit.
                        if(!mario.invincible && mario.collided(bowser.fire.get(k))){
                            mario.vidas--;
                            mario.invincible = true;
                            bowser.fire.remove(k);
                        }
                    }
                }
                
            break;
            
            default:
            break;            
            
        }
    
    }
    
    /**
     * Order in each frame: sync positions, fire, clear fireballs hitting tiles, camera follow,
     * background, enemies, traps, player physics, tiles and their effects and pickups, fireballs,
     * then characters and HUD; end checks follow the display.
     */
    public void gameLoop(){
        
        // Each stage run starts facing right with the death flag cleared.
        bowser.sentidoAnterior = 'R';
        bowser.morreu = false;
        soundTrack.play();
        while(!resetStage && rodando){
            
            this.setPositions();            
            
            bowser.fireBall(matrixWidth, matrixHeight, tile);
            
            // Every tile's x/y is refreshed from its stored position, and any player fireball
            // touching a tile is discarded.
            for(i = 0; i < this.matrixHeight; i++){
                for(j = 0; j < this.matrixWidth; j++){ 
                    tile[i][j].x = tile[i][j].positionX;
                    tile[i][j].y = tile[i][j].positionY;
                    for(k = 0; k < bowser.fire.size(); k++){
                        if(tile[i][j].colidiu(bowser.fire.get(k))){
                            bowser.fire.remove(k);
                            // Stepping k back keeps the index on the fireball that slid into the
                            // removed slot.
                            k--;
                        }
                    }                    
                }
            }
            
            cam.follow(bowser);                                        
            janela.clear();            
            
            // Two copies of the background tile across the screen; with an 800-pixel image and
            // cam.x 1000, they go at x -200 and x 600.
            fundo.x = -(cam.x % fundo.width); fundo.draw();
            fundo.x = fundo.width - (cam.x % fundo.width); fundo.draw();
                     
            // Enemies and traps act before the player moves this frame.
            this.playEnemies();
            this.playTraps();
            bowser.move(matrixWidth);
            bowser.jump();
            bowser.fallingEffect(matrixWidth, matrixHeight, tile);
            bowser.waitAnimation();
            bowser.notDamage();
            for(i = 0; i < this.matrixHeight; i++){
                for(j = 0; j < this.matrixWidth; j++){ 
                    // Tiles entirely outside the window's view are neither synced nor drawn.
                    if(tile[i][j].x + tile[i][j].width < cam.x || tile[i][j].x > cam.x + janela.getWidth()){
                            continue;
                    }
                    tile[i][j].positionX = tile[i][j].x;
                    tile[i][j].positionY = tile[i][j].y;
                    for(k = 0; k < tile[i][j].effects.size(); k++){
                        // Effects are centred on their tile.
                        tile[i][j].effects.get(k).x = tile[i][j].x + tile[i][j].width/2 - tile[i][j].effects.get(k).width/2;
                        tile[i][j].effects.get(k).y = tile[i][j].y + tile[i][j].height/2 - tile[i][j].effects.get(k).height/2;
                        tile[i][j].effects.get(k).runAnimation();
                        cam.draw(tile[i][j].effects.get(k));
                        if(tile[i][j].effects.get(k).isAnimationFinished()){
                                    tile[i][j].effects.remove(k);
                            }
                    }
                    for(k = 0; k < tile[i][j].coinEffect.size(); k++){
                        tile[i][j].coinEffect.get(k).x = tile[i][j].x + tile[i][j].width/2 - tile[i][j].coinEffect.get(k).width/2;
                        // Coin effects sit just above their tile.
                        tile[i][j].coinEffect.get(k).y = tile[i][j].y - tile[i][j].coinEffect.get(k).height;
                        tile[i][j].coinEffect.get(k).runAnimation();
                        cam.draw(tile[i][j].coinEffect.get(k));
                            if(tile[i][j].coinEffect.get(k).isAnimationFinished()){
                                tile[i][j].coinEffect.remove(k);
                            }
                    }
                    
                    // A power-up rests on top of its tile; touching it picks it up, otherwise it
                    // is drawn.
                    for(k = 0; k < tile[i][j].power.size(); k++){
                        tile[i][j].power.get(k).x = tile[i][j].x;
                        tile[i][j].power.get(k).y = tile[i][j].y - tile[i][j].power.get(k).height;
                        if(bowser.collided(tile[i][j].power.get(k))){
                           // O Frame 0 é referente ao power da Flor de fogo
                            if(tile[i][j].power.get(k).getCurrFrame() == 0){
                                bowser.firePower = true;
                                tile[i][j].power.remove(k);
                            }
                            // O frame 1 é o powerup de "vida extra"
                            if(tile[i][j].power.size() != 0 && tile[i][j].power.get(k).getCurrFrame() == 1){
                                // Extra lives stop at 3, which matches the four frames of the life
                                // display.
                                if(bowser.vidas < 3) bowser.vidas++;
                                tile[i][j].power.remove(k);
                            }
                        } else{
                            cam.draw(tile[i][j].power.get(k));
                        }
                    }
                    
                    // Frame 0 marks an empty cell, which is not drawn.
                    if(tile[i][j].getCurrFrame() != 0){
                        cam.draw(tile[i][j]);
                    }                                     
                }
            }
            
            for(k = 0; k < bowser.fire.size(); k++){
                // Setando posição
                bowser.fire.get(k).positionX = bowser.fire.get(k).x;
                bowser.fire.get(k).positionY = bowser.fire.get(k).y;
                cam.draw(bowser.fire.get(k));                                    
            }
           
           
             
            this.setCamPositions();
            this.drawCharacters();
            janela.display();    
            if(teclado.keyDown(KeyEvent.VK_ESCAPE)) rodando = false;
            // Running out of lives stops the music, plays the laugh and calls die; the morreu test
            // lets this block run only while morreu is still false.
            if(bowser.vidas == 0 && !bowser.morreu){                
                soundTrack.stop();
                bowser.marioRindo.load("sounds/mario risada.wav");
                bowser.marioRindo.play();
                bowser.die();                
            }
            
            // Falling past the camera's bottom limit waits for the laugh to finish, plays the
            // second sound and, after 1.5 s, ends this run with one life so runGame reloads the
            // same stage.
            if(bowser.y > cam.limitDown){
                soundTrack.stop();
                while(bowser.marioRindo.isExecuting()){};
                bowser.marioRindo.load("sounds/mario-solongbowser.wav");
                bowser.marioRindo.play();
                resetStage = true;
                janela.delay(1500);                
                bowser.vidas = 1;
            } 
            // Indo para o próximo nível
            if(stage == 1 && bowser.x >= castle.x + castle.width/2){
                resetStage = true;
                nextStage();
            }
            
        }        
    }
    
    /**
     * Escape in the menu skips the game. Otherwise each pass loads and plays the current stage.
     * After a reset, the flag is cleared and the stage is loaded again, the same one or the next.
     * Once the boss has been beaten, the credits are shown, and rodando is already false, so the
     * loop ends.
     */
    public void runGame() throws FileNotFoundException{
        this.gameLoad();
        rodando = menu();
        while(rodando){
            this.loadStage();            
            this.gameLoop();            
            if(this.goToCredits) credits();
            else this.resetStage = false;                     
        }  
            janela.exit();
    }
    
    /**
     * Polls the keyboard every frame; Enter starts the game and Escape quits, with Enter checked
     * first.
     */
    public boolean menu(){
        pressStart.play();
        do{
            janela.clear();
            telaInicial.draw();
            telaInicial.runAnimation();
            janela.display();
            if(teclado.keyDown(KeyEvent.VK_ENTER)) return true;
            if(teclado.keyDown(KeyEvent.VK_ESCAPE)) return false;
        } while(true);
    
    }
    
    /**
     * Shows the credits image until Escape is held, loading the image anew on each call.
     */
    public void credits(){
        Sprite creditos = new Sprite("imagens/Créditos.png");
        
        while(!teclado.keyDown(KeyEvent.VK_ESCAPE)){
            janela.clear();
            creditos.draw();
            janela.display();
        }
    
    }
}
