// Stand-in for the web page and browser plug-in that hosted the Coins applet: a window that
// holds the applet at the page's size, then starts it as the plug-in did.
import java.awt.Dimension;

import javax.swing.JFrame;

import coins.Coins;

public class AppletViewer {

	public static void main(String[] args){
		JFrame frame=new JFrame("Coins");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Coins applet=new Coins();
		// A 10-cell board is 10*40+8 wide, under the menu, toolbar and buttons.
		applet.setPreferredSize(new Dimension(408,260));
		frame.add(applet);
		applet.init();
		applet.start();
		frame.pack();
		frame.setVisible(true);
	}
}
