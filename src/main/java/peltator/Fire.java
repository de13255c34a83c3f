/*
 * Holds a fireball sprite's position and its direction character.
 */
package peltator;

import JPlay.Sprite;

public class Fire extends Sprite{
    
    double positionX;
    double positionY;

    char direc;
    
    public Fire(String sprite, int numFrames) { 
        super(sprite,numFrames);   
    }
    
    
}
