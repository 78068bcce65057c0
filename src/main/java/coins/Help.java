/*
 * Builds a help window that loads an HTML page from the classpath into a read-only editor pane
 * inside a scroll pane. Hyperlink clicks go to a listener bound to that pane, and a Close button
 * uses a HelpAction that disposes the window.
 */
package coins;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
* Allows the user to access help topics like game rules.
*/
@SuppressWarnings("unchecked") class Help extends JFrame {
JPanel contentPane;
JScrollPane scrollpane= new JScrollPane();
JEditorPane editorPane;
ImageIcon closeIc= new ImageIcon(Coins.class.getResource("images/cancel.png"));
JButton closeBt;
	public Help() {
		contentPane = (JPanel) getContentPane();
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Help");
		
		URL url = null;
		try {
		
			url = getClass().getResource("/coins/help/index.html");  
			editorPane = new JEditorPane(url);
			
			editorPane.addHyperlinkListener(new MyHyperLinkListener(editorPane));
			
			editorPane.setEditable(false);
			
			scrollpane.getViewport().add(editorPane);
			contentPane.add(scrollpane, BorderLayout.CENTER);
		}
		catch (IOException e)
		{
			// If the page cannot be loaded, the constructor stops here, so the window gets neither
			// the editor nor the Close button.
			return;
		}			
		closeBt= new JButton(new HelpAction("Close", closeIc, this));
		contentPane.add(closeBt, BorderLayout.SOUTH);
		
	}
	
}
