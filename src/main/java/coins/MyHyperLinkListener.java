package coins;

import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
* Follows the links of the help page in the pane that shows it.
*/
class MyHyperLinkListener implements HyperlinkListener
{
JEditorPane pane;

	MyHyperLinkListener(JEditorPane pane)
	{
		this.pane= pane;
	}

	public void hyperlinkUpdate(HyperlinkEvent e)
	{
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
		{
			try
			{
				pane.setPage(e.getURL());
			}
			catch (IOException ex) { }
		}
	}
}
