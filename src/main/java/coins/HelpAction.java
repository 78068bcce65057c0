package coins;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
* Defines an action to be executed at the help window. 
*/
@SuppressWarnings("unchecked") class HelpAction extends AbstractAction {
Help parent;

	HelpAction(String text,  Icon icon, Help parent)
	{
		super(text, icon);
		this.parent= parent;
	}

	public void actionPerformed(ActionEvent event)
	{
		// Closes just the help window this action was built for.
		parent.dispose(); 
	}
}
