/*
 * Runs one game on a row of coins: the human drags a coin leftwards over empty cells, and the move
 * stays pending until confirm records it as a Turn and starts the computer's reply through
 * AIThread. intBoard holds EMPTY or COIN per cell, and paintBoard copies it onto the Cell
 * components. myTurn gates mouse input, confirmed tells whether the last move is still pending,
 * and x1 and x2 hold its origin and destination. The game ends once every coin lies left of every
 * empty cell.
 */
package coins;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Board extends JPanel implements MouseMotionListener,MouseListener {

	boolean mouseAdded= false;
	boolean myTurn, confirmed,emMovimento;
	int x1,x2,cellSize=40;
	/**
	 * Turn history: entries up to undoIndex are applied, later ones are redo entries, and
	 * undoIndex is -1 when none is applied.
	 */
	Vector turns=new Vector();
	int undoIndex;
	/**
	 * Cell states and players share the values 0 and 1 but are separate scales: cell states index
	 * myImages, players are compared with GameSetup's player.
	 */
	final static int EMPTY=0,COIN=1,HUMAN=0,COMPUTER=1;

	GameSetup gSetup;
	Cell[] board;
	int[] intBoard;
	int[] previousBoard=null;    

	ImageIcon[] myImages=new ImageIcon[3];

	JButton confirmBt,undoBt,redoBt;
	JLabel playing;

	MyGlassPane glass;

	Coins parent;

	public Board(Coins parent){
		this.parent=parent;
		this.setLayout(null);

		confirmBt=parent.confirmBt;
		undoBt=parent.undoBt;
		redoBt=parent.redoBt;
		playing=parent.playing;

		myImages[EMPTY]=new ImageIcon(Coins.class.getResource("images/empty.png"));
		myImages[COIN]=new ImageIcon(Coins.class.getResource("images/coin.png"));

		setSize(10*cellSize,cellSize);
		board=new Cell[10];

		for (int i=0;i<10;i++){
			board[i]=new Cell(myImages[EMPTY]);
			board[i].setBounds(i*cellSize,0,cellSize,cellSize);
			add(board[i]);         
		}
	}

	void newGame(int nCells, int player){
		turns.clear();
		undoIndex=-1;

		confirmBt.setEnabled(false);
		undoBt.setEnabled(false);
		redoBt.setEnabled(false);

		// Keeps repeated new games from registering the listeners again, which would handle each
		// mouse event twice.
		if (!mouseAdded){
			addMouseListener(this);
			addMouseMotionListener(this);
			mouseAdded=true;
		}
		gSetup=new GameSetup(nCells, player);
		myTurn= player==HUMAN;   

		if (myTurn)
			playing.setText("HUMAN");
		else
			playing.setText("COMPUTER");

		confirmed=true;
		emMovimento=false;

		board=new Cell[nCells];  
		intBoard=new int[nCells];
		removeAll();

		repaint();
		// Row width plus eight pixels: for 10 cells that is 408, and the 400 wide info panel is
		// then centred at x (408-400)/2 = 4.
		parent.setSize(nCells*cellSize+8,parent.getHeight());
		setSize(nCells*cellSize,getHeight());

		int xx=(parent.getWidth() - parent.infoPanel.getWidth())/2;
		parent.infoPanel.setBounds(xx,parent.infoPanel.getY(), parent.infoPanel.getWidth(),parent.infoPanel.getHeight());

		for (int i=0;i<nCells;i++){
			board[i]=new Cell(myImages[EMPTY]);
			board[i].setBounds(i*cellSize,0,cellSize,cellSize);
			add(board[i]);
		} 

		System.out.println ("2::"+nCells);

		// Coins start on odd cells: with 4 cells the row is EMPTY, COIN, EMPTY, COIN.
		for (int i=0;i<nCells;i++)
			if (i%2==1)
				intBoard[i]=COIN;
			else
				intBoard[i]=EMPTY;   

		System.out.println ("3::"+nCells);

		parent.validate();
		this.validate();

		paintBoard();

		glass= new MyGlassPane(myImages[COIN],cellSize);
		parent.setGlassPane(glass);

		if (!myTurn)
			playAI();
		else
			previousBoard=intBoard.clone();

		System.out.println ("4::"+nCells);
	}

	void paintBoard(){
		int nCells=gSetup.getNCells();
		System.out.println ("5::"+nCells);

		for (int i=0;i<nCells;i++){
			board[i].setImage(myImages[intBoard[i]]);
			System.out.println ("51::"+nCells);
		}
		System.out.println ("6::"+nCells);
	}

	// Listener
	public void mouseClicked(MouseEvent e){}
	public void mousePressed(MouseEvent e){ }
	/**
	 * x2 is the cell under the release point; movePeca either applies the move or repaints,
	 * bringing back the coin hidden at x1 during the drag.
	 */
	public void mouseReleased(MouseEvent e) {
		if (emMovimento){
		   x2=e.getX()/cellSize;
		   emMovimento=false;
		   movePeca();
		   glass.setVisible(false);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	public void mouseEntered(MouseEvent e){ }
	public void mouseExited(MouseEvent e){ }

	public void mouseDragged(MouseEvent e){

		if (myTurn){
			if (!emMovimento){
			   // A drag starts only over a coin; its image leaves the cell while the glass pane
			   // draws it at the mouse.
			   x1=e.getX()/cellSize;
				if (intBoard[x1]==COIN){
					emMovimento=true;
					glass.location=e.getPoint();
					glass.setVisible(true);
					board[x1].setImage(myImages[EMPTY]);
					System.out.println("em movimento");
				}
			}
			else{
				glass.location=e.getPoint();
				glass.repaint();
			}
		}
	}

	public void mouseMoved(MouseEvent e){
	    int ii=e.getX()/cellSize;

	    if (intBoard[ii]==COIN && myTurn)
	       setCursor(new Cursor(Cursor.HAND_CURSOR));
	    else
		 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	// funcao complementar             
	private void movePeca(){
		if (movimentoValido()){
			previousBoard=intBoard.clone();
			intBoard[x1]=EMPTY;
			intBoard[x2]=COIN;
			confirmed=false;
			confirmBt.setEnabled(true);
			undoBt.setEnabled(true); 
			redoBt.setEnabled(false);
			myTurn=false;
		}
		else
			System.out.println("movimento invalido");
	    
	    paintBoard();    
	}

	private boolean movimentoValido(){

		if (!myTurn)
			return false;

		if (intBoard[x1]== EMPTY)
			return false;

		// Moves go strictly left; since x2 < x1 is checked first, a release past the right end is
		// rejected before intBoard is read at x2.
		if (x1 <= x2 || x2 < 0)
			return false;

		for (int i=x2; i <= x1-1; i++)
			if (intBoard[i] != EMPTY)
			   return false;

		return true;
	}

	/**
	 * True once no coin follows an empty cell: COIN, COIN, EMPTY ends the game, COIN, EMPTY, COIN
	 * does not.
	 */
	boolean theEnd(){
		boolean emptyPass=false,error=false;

		for (int i=0;i<gSetup.getNCells();i++){
			if (emptyPass){
				if (intBoard[i]!=EMPTY)
					error=true;
					}else{
						if (intBoard[i] == EMPTY)
							emptyPass=true;
		}
			}
			return !error;
	}

	void playAI(){
		playing.setText("COMPUTER");
		new AIThread(this).start();        
	}

	void confirm(){
		// A new turn after undo drops the redo entries: with 4 turns and undoIndex 1, the first
		// two stay and the new turn becomes index 2.
		if (undoIndex<turns.size()-1){
			turns=new Vector(turns.subList(0,undoIndex+1));
		}

		turns.add(new Turn(x1,x2));
		undoIndex++;

		confirmBt.setEnabled(false);
		redoBt.setEnabled(false);
		undoBt.setEnabled(true);            

		if (theEnd()){
			// movePeca clears myTurn but leaves confirmed false: the human made this move.
			if (myTurn || !confirmed)
				playing.setText("YOU WON");
			else
				playing.setText("COMPUTER WON");

			confirmed=true;
			myTurn=false;
			return;
		}

		// A pending human move becomes final here and the computer replies; undo stays off until
		// AIThread enables it again.
		if (!confirmed){
			undoBt.setEnabled(false);
			myTurn=false;                       
			playAI();
		}

	}

	void undo(){
		if (!confirmed){ // undo from position selection (imediate)
			intBoard[x1]=COIN;
			intBoard[x2]=EMPTY;
			confirmed=true;
			confirmBt.setEnabled(false);
			if (undoIndex<turns.size()-1)
				redoBt.setEnabled(true);
			myTurn=true;
		}
		else{ //undo from confirmation (1 move back)			
			Turn t=(Turn) turns.elementAt(undoIndex);
			intBoard[t.getX1()]=COIN;
			intBoard[t.getX2()]=EMPTY;
			undoIndex--;
			redoBt.setEnabled(true);
			// Parity of undoIndex tells who made the last kept turn: when the human began, even
			// indexes are human turns, so an even index leaves the computer to move. Java gives -1
			// for -1 % 2, so with no turn kept neither test holds.
			if ((gSetup.getPlayer() == HUMAN && undoIndex%2 == 0) ||
			(gSetup.getPlayer() == COMPUTER && undoIndex%2 == 1)){
				myTurn=false;             
				playing.setText("COMPUTER");
			}
			else{
				myTurn=true;
				playing.setText("HUMAN");
		   }
		}
		if (undoIndex<0)
			undoBt.setEnabled(false);
		paintBoard(); 
	}

	void redo(){
		undoIndex++;
		Turn t=(Turn) turns.elementAt(undoIndex);
		intBoard[t.getX2()]=COIN;
		intBoard[t.getX1()]=EMPTY;
		paintBoard();

		undoBt.setEnabled(true);

		if (undoIndex==turns.size()-1)
			redoBt.setEnabled(false);         

		if ((gSetup.getPlayer()==HUMAN && undoIndex % 2 == 1) ||
		(gSetup.getPlayer() == COMPUTER && undoIndex % 2 == 0)){
			myTurn=true;

			playing.setText("HUMAN");

			if (theEnd()){
				playing.setText("COMPUTER WON");
				return;
			}
		}
		else{
			myTurn=false;
			playing.setText("COMPUTER");
			if (theEnd()){
				playing.setText("YOU WON");
				return;
			}
		}
		paintBoard();
	}

	void loadGame(GameSetup g, Vector v){
		// Begun as HUMAN so that newGame starts no computer move; gSetup keeps the saved player.
		newGame(g.getNCells(),HUMAN);
		gSetup=g;
		myTurn=g.getPlayer()==HUMAN;
		// confirmed stays true from newGame, so each confirm only records the turn and advances
		// undoIndex without starting the computer, while myTurn flips to follow who moves.
		for (int i=0; i<v.size();i++){
			Turn t=(Turn) v.elementAt(i);
			x1=t.getX1();
			x2=t.getX2();
			intBoard[x1]=EMPTY;
			intBoard[x2]=COIN;
			confirm();
			myTurn=!myTurn;
		}
		paintBoard();
		// A game saved after the human's move goes on with the computer's.
		if (!myTurn){
			undoBt.setEnabled(false);
			playAI();
		}
	}
}
