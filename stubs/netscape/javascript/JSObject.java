// Stand-in for the browser's JavaScript bridge (netscape.javascript.JSObject of the Java plug-in),
// which no browser offers now. It does the hosting page's part: its m_resizeApplet(width, height)
// script function makes the applet area that size.
package netscape.javascript;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.SwingUtilities;

public class JSObject {

	Applet applet;

	JSObject(Applet applet){
		this.applet=applet;
	}

	public static JSObject getWindow(Applet applet){
		return new JSObject(applet);
	}

	/**
	 * Runs m_resizeApplet(w, h): the applet area becomes w by h and the window holding it, if any, is refit.
	 */
	public Object eval(String script){
		if (!script.startsWith("m_resizeApplet("))
			return null;
		String[] wh=script.replaceAll("[^0-9,]","").split(",");
		Dimension size=new Dimension(Integer.parseInt(wh[0]),Integer.parseInt(wh[1]));
		applet.setPreferredSize(size);
		Window w=SwingUtilities.getWindowAncestor(applet);
		if (w!=null)
			w.pack();
		return null;
	}
}
