/*
 * Applet shell for the game: init builds the menu bar, tool bar, info panel and Board, and each
 * MyAction calls back into one of the public methods here. confirm, undo and redo forward to
 * Board; newGame, help and about centre a window over the applet; saveGame and loadGame move a
 * GameSetup and a Vector of Turns to and from a .coins file with Java serialization. Size changes
 * are also passed to the hosting page through JavaScript.
 */
package coins;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.InvalidClassException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import netscape.javascript.JSObject;

public class Coins extends JApplet{


	JPanel contentPane;
	JPanel backBoard=new JPanel(null),
	infoPanel=new JPanel(null);
	Board board;
	JLabel info=new JLabel("Now Playing:"),
	playing=new JLabel();

	JButton confirmBt;
	JButton undoBt;
	JButton redoBt;

	JMenuBar menuBar = new JMenuBar();
	JMenu menuBarFile = new JMenu("File");
	JMenu menuBarHelp = new JMenu("Help");
	JMenuItem menuBarFileNewGame;
	JMenuItem menuBarFileSaveGame;
	JMenuItem menuBarFileLoadGame;
	JMenuItem menuBarFileExit;
	JMenuItem menuBarHelpHelp;
	JMenuItem menuBarHelpAbout;

	JToolBar toolBar = new JToolBar();

	MyAction newGame,saveGame,loadGame,exit,help,about,confirm,undo,redo;
	ImageIcon newGameIc,saveGameIc,loadGameIc,exitIc,helpIc,aboutIc,confirmIc,undoIc,redoIc;

    /**
     * Also asks the page hosting the applet, through JSObject, to run m_resizeApplet with the new
     * size; Board.newGame relies on this when it widens the applet.
     */
    public void setSize(int width,int height){
       super.setSize(width,height);        
       JSObject.getWindow(this).eval("m_resizeApplet("+width+", "+height+")");
    }
        
	public void init() {

		contentPane=(JPanel)this.getContentPane();
		contentPane.setLayout(new BorderLayout());

		// createBars must run first: it creates the confirm, undo and redo actions the buttons are
		// built from, and it adds the tool bar to the contentPane set just above.
		createBars();

		confirmBt=new JButton(confirm);
		undoBt=new JButton(undo);
		redoBt=new JButton(redo);

		confirmBt.setBounds(210,30,180,30);
		undoBt.setBounds(10,90,180,30);
		redoBt.setBounds(210,90,180,30);

		confirmBt.setEnabled(false);
		undoBt.setEnabled(false);
		redoBt.setEnabled(false);

		info.setFont(new Font("Serif", Font.BOLD, 18));
		info.setForeground(new Color(55, 28, 55));
		info.setBounds(10,10,180,30);

		playing.setFont(new Font("Serif", Font.PLAIN, 22));
		playing.setText("Start New Game");
		playing.setBounds(0,40,200,30);
		playing.setHorizontalAlignment(SwingConstants.CENTER);

		infoPanel.add(confirmBt);
		infoPanel.add(undoBt);
		infoPanel.add(redoBt);
		infoPanel.add(info);
		infoPanel.add(playing);

		// Board is built after the buttons and the playing label, because its constructor copies
		// those references from this applet.
		board=new Board(this);
		board.setBounds(0,0,400,40);

		// Board and info panel sit in a null-layout panel, so both need explicit bounds; the info
		// panel starts at y 40, just below the 40 pixel board row.
		infoPanel.setBounds(0,40,400,140);
		backBoard.setSize(600,800);
		board.setBackground(Color.red);

		backBoard.add(board);
		backBoard.add(infoPanel);        

		contentPane.add(backBoard, BorderLayout.CENTER);
	}

	void createBars(){		
		newGameIc=new ImageIcon(Coins.class.getResource("images/newGame.png"));
		saveGameIc=new ImageIcon(Coins.class.getResource("images/saveGame.png"));
		loadGameIc=new ImageIcon(Coins.class.getResource("images/loadGame.png"));
		exitIc=new ImageIcon(Coins.class.getResource("images/exit.png"));
		helpIc=new ImageIcon(Coins.class.getResource("images/help.png"));
		aboutIc=new ImageIcon(Coins.class.getResource("images/about.png"));
		confirmIc=new ImageIcon(Coins.class.getResource("images/confirm.png"));
		undoIc=new ImageIcon(Coins.class.getResource("images/undo.png"));
		redoIc=new ImageIcon(Coins.class.getResource("images/redo.png"));

		newGame=new MyAction("New Game",newGameIc,this);
		saveGame=new MyAction("Save Game",saveGameIc,this);
		loadGame=new MyAction("Load Game",loadGameIc,this);
		exit=new MyAction("Exit",exitIc,this);
		help=new MyAction("Help",helpIc,this);
		about=new MyAction("About",aboutIc,this);
		confirm=new MyAction("Confirm",confirmIc,this);
		undo=new MyAction("Undo",undoIc,this);
		redo=new MyAction("Redo",redoIc,this);

		menuBarFileNewGame=new JMenuItem(newGame);
		menuBarFileSaveGame=new JMenuItem(saveGame);
		menuBarFileLoadGame=new JMenuItem(loadGame);
		menuBarFileExit=new JMenuItem(exit);
		menuBarHelpHelp=new JMenuItem(help);
		menuBarHelpAbout=new JMenuItem(about);

		menuBar.add(menuBarFile);
		menuBar.add(menuBarHelp);

		menuBarFile.add(menuBarFileNewGame);
		menuBarFile.add(menuBarFileSaveGame);
		menuBarFile.add(menuBarFileLoadGame);
		menuBarFile.add(menuBarFileExit);
		menuBarHelp.add(menuBarHelpHelp);
		menuBarHelp.add(menuBarHelpAbout);

		setJMenuBar(menuBar);

		toolBar.setFloatable(false);

		toolBar.add(newGame);
		toolBar.addSeparator();
		toolBar.add(help);
		contentPane.add(toolBar, BorderLayout.NORTH);
	}

	public void newGame(){
		NewGame ng=new NewGame(this);
		Dimension frameSize=ng.getSize();
		Dimension size=getSize();
		Point loc=getLocation();
		// Centres the dialog on the applet: a 400 by 300 applet at (0,0) and a 200 by 100 dialog
		// give (100,100).
		ng.setLocation((size.width-frameSize.width)/2+loc.x,
		(size.height-frameSize.height)/2+loc.y);        
		// Modal, so show returns only after the dialog is closed.
		ng.setModal(true);
		ng.show();
	}

	public void saveGame(){

		// Nothing is saved before the first turn is recorded.
		if (board.turns.size()<1)
			return;

		JFileChooser fc=new JFileChooser(".");
		fc.setAcceptAllFileFilterUsed(false);
		MyFileFilter coinsFilter=new MyFileFilter("coins","Coins Saved Games (*.coins)");

		fc.setDialogTitle("Save a Coins Game");
		fc.setFileFilter(coinsFilter);

		int result = fc.showSaveDialog(this);

		if (result != JFileChooser.APPROVE_OPTION) {return; }

		File ficheiro=fc.getSelectedFile();

		// When the filter does not accept the chosen file, .coins is appended to its name.
		if (!(coinsFilter.accept(ficheiro)))
			ficheiro=new File(ficheiro+".coins");


		try (FileOutputStream co = new FileOutputStream(ficheiro)) {
			ObjectOutputStream oos=new ObjectOutputStream(co);
			// Setup first, then the turns, the order loadGame reads them in; with 5 turns and
			// undoIndex 2 the first three are written.
			oos.writeObject(board.gSetup);
			// Turns undone are left out, so the game loads as it stands.
			oos.writeObject(new Vector(board.turns.subList(0,board.undoIndex+1)));
			oos.flush();
			oos.close();
			co.close();
		}
		catch (FileNotFoundException e) { JOptionPane.showMessageDialog(this,"The game was not saved: "+e.getMessage(),"Save a Coins Game",JOptionPane.ERROR_MESSAGE); }
		catch (IOException ioEx) { JOptionPane.showMessageDialog(this,"The game was not saved: "+ioEx.getMessage(),"Save a Coins Game",JOptionPane.ERROR_MESSAGE); }
	}

	public void loadGame(){
		JFileChooser fc=new JFileChooser(".");
		fc.setAcceptAllFileFilterUsed(false);
		MyFileFilter coinsFilter=new MyFileFilter("coins","Coins Saved Games (*.coins)");

		fc.setDialogTitle("Load a Coins Game");
		fc.setFileFilter(coinsFilter);

		int result=fc.showOpenDialog(this);

		if (result!=JFileChooser.APPROVE_OPTION) {return;}        

		File ficheiro=fc.getSelectedFile();

		if (!(coinsFilter.accept(ficheiro)))
			ficheiro=new File(ficheiro+".coins");


		try (FileInputStream ci = new FileInputStream(ficheiro)) {
			// Resolves only the classes a save file holds: GameSetup, Turn, Vector and the
			// Object[] that Vector writes its elements into; any other class name fails with
			// InvalidClassException before that object is built.
			ObjectInputStream ois=new ObjectInputStream(ci){
				protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					String n=desc.getName();
					if (!(n.equals(GameSetup.class.getName()) || n.equals(Turn.class.getName())
							|| n.equals(Vector.class.getName()) || n.equals(Object[].class.getName())))
						throw new InvalidClassException(n, "Unexpected class in saved game");
					return super.resolveClass(desc);
				}
			};
			GameSetup gSetup=(GameSetup) ois.readObject();
			Vector v=(Vector) ois.readObject();
			// Board.loadGame replaces the current game only once both objects were read.
			board.loadGame(gSetup,v);
			ois.close();
			ci.close();

		} 
		catch (ClassNotFoundException e){ }
		catch (IOException e) {}
	}

	public void exit(){
		System.exit(0);
	}

	public void help(){
		Help h=new Help();

		// The help window takes the applet's size, so the centring below puts it right over the
		// applet.
		h.setSize(getSize());
		Dimension frameSize=h.getSize();
		Dimension size=getSize();
		Point loc=getLocation();
		h.setLocation((size.width-frameSize.width)/2+loc.x,
		(size.height-frameSize.height)/2+loc.y);
		h.show();
	}

	public void about(){
		// About needs a Frame parent, so the frame enclosing the applet is looked up.
		About a=new About(JOptionPane.getFrameForComponent(this),"Coins");
		Dimension frameSize=a.getSize();
		Dimension size=getSize();
		Point loc=getLocation();
		a.setLocation((size.width-frameSize.width)/2+loc.x,
		(size.height-frameSize.height)/2+loc.y);
		a.show();
	}

	public void confirm(){
		board.confirm();
	}

	public void undo(){
		board.undo();
	}

	public void redo(){
		board.redo();
	}
}
