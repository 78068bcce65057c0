/*
 * Overlay component that shows a hand cursor and paints one icon at a given point while a piece is
 * dragged.
 */
package coins;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
* Defines the glass pane to be used during drag-and drop.
*/
@SuppressWarnings("unchecked") public class MyGlassPane extends JComponent
{
ImageIcon myIcon;
int cellSize;
Point location;

	public MyGlassPane(ImageIcon myIcon, int cellSize)
	{
		this.myIcon= myIcon;
		this.cellSize= cellSize;
		setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	@Override
	public void paint(Graphics g)
	{	
		// location must be set before the first paint. The icon is scaled to one cell and shifted
		// half a cell left and down: with cellSize 40 and location (100,100) it covers (80,120) to
		// (120,160).
		g.drawImage(myIcon.getImage(),location.x-cellSize/2 , location.y+cellSize/2 , cellSize, cellSize, this);		
	}
	
}
