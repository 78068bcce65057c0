package coins;

import java.io.Serializable;

/**
 * One move, from cell x1 to cell x2; written into saved games, so it holds only these two ints.
 */
class Turn implements Serializable{
    
    int x1,x2;
    
    Turn(int x1, int x2){
        this.x1=x1;
        this.x2=x2;
    }
    
    public int getX1(){
        return x1;
    }
    
    public int getX2(){
        return x2;
    }

}
