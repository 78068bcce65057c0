/*
 * Serializable cell count and starting player, saved before the turns and read back on load.
 */
package coins;

import java.io.Serializable;

class GameSetup implements Serializable{
    
    int nCells,player;
    
    GameSetup(int n, int pc){
        nCells=n;
        player=pc;
    }
    
    public int getNCells(){
        return nCells;
    }
    
    public int getPlayer(){
        return player;
    }

}
