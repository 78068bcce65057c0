/*
 * Dialog that collects the settings for a new game: a checkbox for whether the human moves first,
 * and a slider for the board size. Its Ok and Cancel buttons carry NewGameAction objects, which
 * call back into startGame or exit. startGame passes the choices to the board of the owning Coins
 * object and then closes the dialog.
 */
package coins;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
* Defines the dialog to be shown at a new game request. A new game will allow 
* the user to choose options such as who plays first, the board dimensions and so on.
*/
@SuppressWarnings("unchecked") class NewGame extends JDialog
{		
JPanel backGround;
JLabel gameName= new JLabel("Coins");
JLabel gameVersion= new JLabel("v1.0 beta");
JCheckBox first= new JCheckBox("Play First?", true);
JSlider nCells;
JLabel[] lbls= new JLabel[2];
NewGameAction acOk;
NewGameAction acCancel;
JButton okBt;
JButton cancelBt;
ImageIcon okIc;
ImageIcon cancelIc;
Coins parent;

	public NewGame(JApplet parent)
	{
		// The caller must pass a Coins instance, because any other applet fails this cast.
		this.parent= (Coins)parent;
		setResizable(false);
		setSize(300, 350);
		setTitle("New Game");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);	
		backGround= (JPanel) getContentPane();
		// With no layout manager, each component below is placed only by its setBounds rectangle
		// inside the fixed 300 by 350 window.
		backGround.setLayout(null);
		okIc= new ImageIcon(Coins.class.getResource("images/confirm.png"));
		cancelIc= new ImageIcon(Coins.class.getResource("images/cancel.png"));
		acOk= new NewGameAction("Ok", okIc, this);
		acCancel= new NewGameAction("Cancel", cancelIc, this);
		gameName.setFont(new Font("Serif", Font.BOLD, 18));
		gameName.setForeground(new Color(55, 30, 55));
		gameName.setBounds(0, 20, 145, 30);
		gameVersion.setBounds(155, 22, 150, 30);
		gameName.setHorizontalAlignment(SwingConstants.RIGHT);
		gameVersion.setHorizontalAlignment(SwingConstants.LEFT);
		// The slider runs from 10 to 20 and starts at 10. With a tick every 1 and snapping on, the
		// value passed to the board is a whole size in that range.
		nCells= new JSlider(10,20, 10); 
		nCells.setBounds(40, 170, 220, 50);
		nCells.setPaintTicks(true);
		nCells.setSnapToTicks(true);
		nCells.setMajorTickSpacing(1);
		nCells.setPaintLabels(true);
		nCells.setLabelTable(nCells.getLabelTable());
		first.setBounds(90, 90, 100, 20);
		lbls[0]= new JLabel("Choose who plays first:");
		lbls[1]= new JLabel("Choose the table size:");
		lbls[0].setBounds(80, 60, 140, 20);
		lbls[1].setBounds(30, 140, 140, 20);
		okBt= new JButton(acOk);
		okBt.setBounds(10, 250, 130, 30);
		// Pressing Enter in the dialog triggers the Ok action.
		getRootPane().setDefaultButton(okBt);
		cancelBt= new JButton(acCancel);
		cancelBt.setBounds(150, 250, 130, 30);
		backGround.add(gameName);
		backGround.add(gameVersion);
		backGround.add(nCells);
		backGround.add(first);
		backGround.add(lbls[0]);
		backGround.add(lbls[1]);
		backGround.add(okBt);
		backGround.add(cancelBt);
	}

	/**
	 * Starts a new game on the board with the chosen size and first player.
	 */
	void startGame()
	{
		// The computer moves first unless the checkbox is ticked. For example, ticked with the
		// slider at 14 gives newGame(14, Board.HUMAN).
		int player= Board.COMPUTER;
		if (first.isSelected())
			player= Board.HUMAN;
			System.out.println("==>"+nCells.getValue());
		parent.board.newGame(nCells.getValue(), player);	
		// The dialog is disposed only after the board call returns.
		exit();
	}

	void exit()
	{
		dispose();
	}
}
