/*
 * Button action for the new-game dialog. It keeps its label as the short description and routes
 * clicks back to the dialog.
 */
package coins;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
* Defines an action to be executed at the new game dialog. 
*/
@SuppressWarnings("unchecked") class NewGameAction extends AbstractAction
{
NewGame parent;

	NewGameAction(String text,  Icon icon, NewGame parent)
	{
		super(text, icon);
		putValue(Action.SHORT_DESCRIPTION, text);
		this.parent= parent;
	}

	public void actionPerformed(ActionEvent event)
	{
		// Only the labels Ok and Cancel act: Ok starts the game and Cancel disposes the dialog.
		if (getValue(Action.SHORT_DESCRIPTION).equals("Ok"))
			parent.startGame();
		else if (getValue(Action.SHORT_DESCRIPTION).equals("Cancel"))
			parent.exit();
	}
}
