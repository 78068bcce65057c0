/*
 * Drives the board through its mouse handlers and buttons: drag sends a synthetic drag and
 * release, the confirm button hands the turn to the computer, and each test calls waitForComputer
 * before reading what the computer did. The tests cover the computer's answer, a winning last
 * move, refused drags, and undo and redo.
 */
package coins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class BoardTest {

	/**
	 * Cells are 40 pixels wide, so cell*40+20 is a cell's centre; cell 3 gives x=140.
	 */
	static void drag(Board b, int from, int to){
		b.mouseDragged(new MouseEvent(b, MouseEvent.MOUSE_DRAGGED, 0, 0, from*40+20, 20, 0, false));
		b.mouseReleased(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, to*40+20, 20, 1, false));
	}

	/**
	 * Polls at most 50 times, 100 ms apart, then returns quietly after about five seconds, so a
	 * stalled computer shows up as a failed assertion.
	 */
	static void waitForComputer(Coins c) throws InterruptedException{
		// The computer's move ends when it enables Undo, just after it shows HUMAN.
		for (int i=0; i<50 && (c.playing.getText().equals("COMPUTER") || !c.undoBt.isEnabled()); i++)
			Thread.sleep(100);
	}

	@Test
	public void computerAnswersAConfirmedMove() throws Exception{
		Coins c=CoinsTest.start();
		c.board.newGame(10, Board.HUMAN);
		drag(c.board, 3, 2);
		c.confirmBt.doClick();
		assertEquals("COMPUTER", c.playing.getText());
		waitForComputer(c);
		// Gaps from the right 1, 2 and 1 (the lone coin to the left end): the computer shuts the
		// gap of 2, leaving 1, 0 and 1, nim-sum 0.
		assertArrayEquals(new int[]{0,1,1,1,0,0,0,1,0,1}, c.board.intBoard);
		assertEquals(2, c.board.turns.size());
		assertEquals("HUMAN", c.playing.getText());
	}

	@Test
	public void humansLastMoveWins() throws Exception{
		Coins c=CoinsTest.start();
		c.board.newGame(10, Board.HUMAN);
		c.board.intBoard=new int[]{1,1,1,1,0,1,0,0,0,0};
		// Moving the coin in cell 5 to cell 4 leaves all five coins packed at the left end, so no
		// move is left.
		drag(c.board, 5, 4);
		c.confirmBt.doClick();
		// The computer, had it been started, would show COMPUTER.
		assertEquals("YOU WON", c.playing.getText());
		assertFalse(c.board.myTurn);
	}

	@Test
	public void refusedDragsLeaveTheBoard() throws Exception{
		Coins c=CoinsTest.start();
		c.board.newGame(10, Board.HUMAN);
		int[] start=c.board.intBoard.clone();
		// Cell 5 holds a coin, so this drag goes right; the next, from 7 to 4, passes over that
		// coin.
		drag(c.board, 5, 6);
		drag(c.board, 7, 4);
		// Released well left of the board.
		drag(c.board, 7, -3);
		assertFalse(c.board.glass.isVisible());
		assertArrayEquals(start, c.board.intBoard);
		assertSame(c.board.myImages[Board.COIN], c.board.board[7].getImage());
		assertFalse(c.confirmBt.isEnabled());
	}

	@Test
	public void undoAndRedo() throws Exception{
		Coins c=CoinsTest.start();
		c.board.newGame(10, Board.HUMAN);
		int[] start=c.board.intBoard.clone();
		drag(c.board, 3, 2);
		c.undoBt.doClick();
		assertArrayEquals(start, c.board.intBoard);
		drag(c.board, 3, 2);
		int[] humans=c.board.intBoard.clone();
		c.confirmBt.doClick();
		waitForComputer(c);
		int[] computers=c.board.intBoard.clone();
		// Undo after the computer's move steps back a single turn, to the board the human
		// confirmed.
		c.undoBt.doClick();
		assertArrayEquals(humans, c.board.intBoard);
		assertEquals("COMPUTER", c.playing.getText());
		c.redoBt.doClick();
		assertArrayEquals(computers, c.board.intBoard);
		assertEquals("HUMAN", c.playing.getText());
	}
}
