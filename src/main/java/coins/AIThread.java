/*
 * Plays the computer's turn on its own thread: after a one-second pause it takes the board
 * returned by MoedasCore.playMoedas, records the changed cells as a Turn, repaints, and hands play
 * back to the human unless theEnd reports the game over.
 */
package coins;

import game.MoedasCore;

class AIThread extends Thread {  
	Board b;

	AIThread(Board b){
		this.b=b;
	}

	public void run(){
		try{ sleep(1000);} catch (InterruptedException e){}

		int[] board=MoedasCore.playMoedas(b.previousBoard, b.intBoard);

		// the first changed cell is the destination, the second one the origin
		int x1=-1,x2=-1;
		for(int i=0;i<b.gSetup.getNCells();i++){
			if (board[i]!=b.intBoard[i]){
				if (x1==x2)
					x2=i;
				else
					x1=i;
			}
		}

		b.turns.add(new Turn(x1,x2));

		b.intBoard=board;
		b.paintBoard();
		b.confirmed=true;
		b.myTurn=true;
		b.undoIndex++;

		b.playing.setText("HUMAN");
		b.undoBt.setEnabled(true);

		if (b.theEnd()){
			b.myTurn=false;
			b.playing.setText("COMPUTER WON");
		}
	}

}
