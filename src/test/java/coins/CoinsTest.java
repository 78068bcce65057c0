/*
 * Runs the whole applet through AppletViewer.main and answers its dialogs from Swing timers,
 * because saving, loading and error messages each block in a modal dialog until it closes. start
 * opens a fresh window for each test, showing finds an open window by type, and choose must be
 * armed before any call that opens a file chooser. The tests cover new games, save and load,
 * failed saves and loads, and the help and about windows.
 */
package coins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

public class CoinsTest {

	/**
	 * Starts the applet in the viewer stand-in (in the unnamed package) and returns it.
	 */
	static Coins start() throws Exception{
		// AppletViewer sits in the unnamed package, which a named package cannot import, so its
		// main is found and called by reflection.
		Class.forName("AppletViewer").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		// Each call opens another frame; the last frame listed is taken as the new one, and its
		// first content component is the applet main added.
		Frame[] frames=Frame.getFrames();
		return (Coins) ((JFrame) frames[frames.length-1]).getContentPane().getComponent(0);
	}

	/**
	 * Returns the first showing window of that type, or null when none shows.
	 */
	static <T> T showing(Class<T> k){
		for (Window w: Window.getWindows())
			if (w.isShowing() && k.isInstance(w))
				return k.cast(w);
		return null;
	}

	/**
	 * Answers the next file chooser that shows with the file f.
	 */
	static void choose(File f){
		// Fires every 100 ms on the event thread, which keeps running while a modal dialog waits,
		// and stops itself only once a chooser shows; approveSelection then closes it as if the
		// user pressed the approve button.
		new Timer(100, e -> {
			JDialog d=showing(JDialog.class);
			if (d!=null)
				for (Component k: d.getContentPane().getComponents())
					if (k instanceof JFileChooser){
						((Timer) e.getSource()).stop();
						((JFileChooser) k).setSelectedFile(f);
						((JFileChooser) k).approveSelection();
					}
		}).start();
	}

	/**
	 * Saves the game, starts another and loads the saved one back.
	 */
	static void saveAndLoad(Coins c) throws Exception{
		// A temp file exists and is writable, so the save cannot fail for want of a place.
		File f=File.createTempFile("game", ".coins");
		f.deleteOnExit();
		choose(f);
		c.saveGame();
		// A 12-cell game replaces the 10-cell one, so only a real load can bring the saved board
		// back.
		c.board.newGame(12, Board.HUMAN);
		choose(f);
		c.loadGame();
	}

	@Test
	public void newGameSetsUpTheBoardAndResizesTheApplet() throws Exception{
		Coins c=start();
		NewGame ng=new NewGame(c);
		ng.nCells.setValue(12);
		ng.okBt.doClick();
		assertArrayEquals(new int[]{0,1,0,1,0,1,0,1,0,1,0,1}, c.board.intBoard);
		assertEquals("HUMAN", c.playing.getText());
		// The window around the applet was refit by the page's m_resizeApplet.
		assertEquals(12*40+8, c.getParent().getWidth());
	}

	@Test
	public void loadBringsBackASavedGameTheComputerOpened() throws Exception{
		Coins c=start();
		c.board.newGame(10, Board.COMPUTER);
		BoardTest.waitForComputer(c);
		BoardTest.drag(c.board, 1, 0);
		c.confirmBt.doClick();
		BoardTest.waitForComputer(c);
		int[] saved=c.board.intBoard.clone();
		saveAndLoad(c);
		assertArrayEquals(saved, c.board.intBoard);
		// The computer's opening, the human's move and the computer's answer make three turns.
		assertEquals(3, c.board.turns.size());
		assertTrue(c.board.myTurn);
		assertEquals("HUMAN", c.playing.getText());
	}

	@Test
	public void aGameSavedAfterAnUndoLoadsAsItStoodAndGoesOn() throws Exception{
		Coins c=start();
		c.board.newGame(10, Board.HUMAN);
		BoardTest.drag(c.board, 3, 2);
		c.confirmBt.doClick();
		BoardTest.waitForComputer(c);
		c.undoBt.doClick();
		int[] humans=c.board.intBoard.clone();
		saveAndLoad(c);
		assertArrayEquals(humans, c.board.intBoard);
		// The computer takes its move again.
		BoardTest.waitForComputer(c);
		assertEquals(2, c.board.turns.size());
		assertEquals("HUMAN", c.playing.getText());
	}

	@Test
	public void saveTellsWhenTheFileCannotBeWritten() throws Exception{
		Coins c=start();
		c.board.newGame(10, Board.COMPUTER);
		BoardTest.waitForComputer(c);
		File notAFolder=File.createTempFile("file", ".coins");
		notAFolder.deleteOnExit();
		// The parent path is a plain file, not a folder, so the save must fail and report it.
		choose(new File(notAFolder, "game.coins"));
		// A one-element array lets the timer's lambda hand back the message, since a lambda cannot
		// assign a local.
		Object[] told={null};
		// Looks for a dialog whose first component is a JOptionPane, closes it and keeps its text.
		new Timer(100, e -> {
			JDialog d=showing(JDialog.class);
			if (d!=null && d.getContentPane().getComponent(0) instanceof JOptionPane){
				((Timer) e.getSource()).stop();
				told[0]=((JOptionPane) d.getContentPane().getComponent(0)).getMessage();
				d.dispose();
			}
		}).start();
		c.saveGame();
		assertTrue(String.valueOf(told[0]).startsWith("The game was not saved"));
	}

	@Test
	public void loadRefusesAFileOfAnotherClass() throws Exception{
		Coins c=start();
		c.board.newGame(12, Board.HUMAN);
		File f=File.createTempFile("date", ".coins");
		f.deleteOnExit();
		ObjectOutputStream out=new ObjectOutputStream(new FileOutputStream(f));
		out.writeObject(new Date());
		out.close();
		choose(f);
		c.loadGame();
		// After the refused load, the board and the setup both still hold the 12 cells of the game
		// in play.
		assertEquals(12, c.board.intBoard.length);
		assertEquals(12, c.board.gSetup.getNCells());
	}

	@Test
	public void helpLinkMovesToItsSection() throws Exception{
		Coins c=start();
		c.help();
		Help h=showing(Help.class);
		// The page loads in the background; its last words tell it is all there.
		for (int i=0; i<50 && !h.editorPane.getDocument().getText(0, h.editorPane.getDocument().getLength()).contains("whose turn"); i++)
			Thread.sleep(100);
		// Resolves the fragment against the loaded page, giving the page's own URL with #save.
		URL save=new URL(h.editorPane.getPage(), "#save");
		SwingUtilities.invokeAndWait(() -> h.editorPane.fireHyperlinkUpdate(
				new HyperlinkEvent(h.editorPane, HyperlinkEvent.EventType.ACTIVATED, save)));
		// Waits up to two seconds for the scroll to leave the top.
		for (int i=0; i<20 && h.scrollpane.getViewport().getViewPosition().y==0; i++)
			Thread.sleep(100);
		assertTrue(h.scrollpane.getViewport().getViewPosition().y>0);
		h.closeBt.doClick();
		assertFalse(h.isDisplayable());
	}

	@Test
	public void aboutShowsTheGameAndCloses() throws Exception{
		Coins c=start();
		c.about();
		About a=showing(About.class);
		assertEquals("Coins", a.game.getText());
		a.closeBt.doClick();
		assertFalse(a.isDisplayable());
	}
}
