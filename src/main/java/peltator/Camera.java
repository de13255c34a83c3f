package peltator;

import JPlay.Keyboard;
import JPlay.Sprite;
import JPlay.Window;

import java.awt.event.KeyEvent;

public class Camera{
    double x=0, y=0;
    
    int limitLeft, limitRight, limitUp, limitDown;
    Window janela;
    Keyboard teclado;

    public Camera(Window janela, Keyboard teclado){
        this.janela = janela;
        this.teclado = teclado;
    }
    
    public Camera(Window janela){
        this.janela = janela;        
    }

    
    public void setLimits(int limitLeft, int limitRight, int limitUp, int limitDown){
        this.limitLeft = limitLeft;
        this.limitRight = limitRight;
        this.limitDown = limitDown;
        this.limitUp = limitUp;
    }

    
    /**
     * Keeps x at or above limitLeft and the right edge at or below limitRight. If the window is
     * wider than that range, the second check wins.
     */
    public void fixPosition(){
        /*faz a verificação segundo os limites*/
        if (x < limitLeft)
            x = limitLeft;
        
        if (x+janela.getWidth() > limitRight)
            x = limitRight-janela.getWidth();
        
        if(y < limitUp)
            y = limitUp;
        
        // Checked after limitUp, so on a level shorter than the window the bottom limit wins.
        if(y+janela.getHeight()>limitDown)
            y = limitDown-janela.getHeight();
    }
    
    public void follow(Sprite JP){
        // Centers the sprite: x=500, width 32, window 800 gives 500+16-400 = 116.
        x = JP.x+JP.width/2 - janela.getWidth()/2;
        y = JP.y+JP.height/2 - janela.getHeight()/2;
        
        fixPosition();
    }
    
    /**
     * Needs the constructor that takes a Keyboard.
     */
    public void move(){

        /*translada a câmera para direita*/
        if(teclado.keyDown(KeyEvent.VK_RIGHT))
            x++;
        
        /*translada a câmera para esquerda*/
        if(teclado.keyDown(KeyEvent.VK_LEFT))
            x--;
        
        /*translada a câmera para cima*/        
        if(teclado.keyDown(KeyEvent.VK_UP))
            y--;

         /*translada a câmera para baixo*/       
        if(teclado.keyDown(KeyEvent.VK_DOWN))
            y++;

        fixPosition();        
    }
    
    public void draw(Sprite imagem){
        // Shifts the sprite's own coordinates, so its world position must be restored before the
        // next frame.
        imagem.x -= x;
        imagem.y -= y;
        imagem.draw();
    }
    
}
