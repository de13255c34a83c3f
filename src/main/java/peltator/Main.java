/*
 * Entry point: builds a GamePlay and runs it, and a missing map file ends the program.
 */
package peltator;

import java.io.FileNotFoundException;

public class Main {
    
    public static void main(String[] args) throws FileNotFoundException {
        GamePlay play = new GamePlay();              
        
        play.runGame();        
       
    }
}
