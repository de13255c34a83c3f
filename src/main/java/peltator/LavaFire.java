/*
 * Lava fireball that rises 1.2 px per frame up to y 200 using frames 0–1, then falls back to solo
 * under growing gravity using frames 2–3 and starts over.
 */
package peltator;

import JPlay.Sprite;

public class LavaFire extends Sprite{

    double velocityY, positionX, positionY, solo, gravity = 0.02;
    boolean cima = false;
    
    public LavaFire(String caminho, int numFrames) {
        super(caminho, numFrames);
    }
    
    public boolean noSolo(){
        return this.y >= this.solo;
    }
    
    public void movement(){
        if(this.y >= 200 && !this.cima){
            this.y -= 1.2;
            this.velocityY = 0.0;
            this.setRangeOfFrames(0, 1);
        } else {
            cima = true;
            if(this.y <= this.solo && cima){
                this.setRangeOfFrames(2, 3);
                this.velocityY += this.gravity;
                this.y += this.velocityY;
            } else{
                // Clearing cima once below solo lets the next call start rising again.
                cima = false;
            }            
        }
    
    }
    
}
