/*
 * Button and menu action for the main window. The constructor stores its label as the short
 * description, and each click calls the Coins method that matches that label.
 */
package coins;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
* Defines an action to be applyed on the main window.
*/
@SuppressWarnings("unchecked") class MyAction extends AbstractAction {
Coins parent;

	MyAction(String text,  Icon icon, Coins parent)
	{
		super(text, icon);
		putValue(Action.SHORT_DESCRIPTION, text);
		this.parent= parent;
	}

	public void actionPerformed(ActionEvent event)
	{
		// Dispatch compares the stored label with fixed strings, so the constructor text must
		// match one of them exactly, case included. With any other label a click does nothing.
		if (getValue(Action.SHORT_DESCRIPTION).equals("New Game"))
			parent.newGame();
		else if (getValue(Action.SHORT_DESCRIPTION).equals("Save Game"))
			parent.saveGame();
		else if (getValue(Action.SHORT_DESCRIPTION).equals("Load Game"))
			parent.loadGame();
		else if (getValue(Action.SHORT_DESCRIPTION).equals("Exit"))
			parent.exit();
		else if (getValue(Action.SHORT_DESCRIPTION).equals("Help"))
			parent.help();
		else if (getValue(Action.SHORT_DESCRIPTION).equals("About"))
			parent.about();
		else if (getValue(Action.SHORT_DESCRIPTION).equals("Confirm"))
			parent.confirm();
		else if (getValue(Action.SHORT_DESCRIPTION).equals("Undo"))
			parent.undo();
		else if (getValue(Action.SHORT_DESCRIPTION).equals("Redo"))
			parent.redo();
		
	}
}
