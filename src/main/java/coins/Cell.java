/*
 * One board square: it stretches the background icon over its current size, then draws the coin
 * icon on top when one is set; setImage stores that overlay and repaints.
 */
package coins;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

class Cell extends JPanel{  

	ImageIcon back=null, coin=null;
	int width,height;
	
	public Cell(ImageIcon back){
		this.back = back;
	}

	public void paint(Graphics g){
		super.paint(g);   
		width=(int)getSize().getWidth();
		height=(int)getSize().getHeight(); 
	   	g.drawImage(back.getImage(),0,0,width,height,this);
		
	   	if(coin!=null)
			g.drawImage(coin.getImage(),0,0,width,height,this); 
	}

	ImageIcon getImage(){
		return coin;
	}

	void setImage(ImageIcon coin){
		this.coin=coin;
		repaint();
	}
}
