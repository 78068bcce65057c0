/*
 * Builds a fixed-size About dialog laid out by absolute positions: the game name passed in, a
 * version label, credit labels and a Close button whose AboutAction disposes the dialog. The
 * constructor only builds it; the caller places and shows it.
 */
package coins;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

class About extends JDialog{

   ImageIcon closeIc=new ImageIcon(Coins.class.getResource("images/cancel.png"));
   JPanel contentPane;
   
   /**
    * Credit labels; each gets its bounds in the constructor and must be added to the content pane
    * to appear.
    */
   JLabel game=new JLabel(), version=new JLabel("v1.0 beta"),
           text=new JLabel("Made for Example Lab by:"), name1=new JLabel("Alex Sample"),
           name2=new JLabel("Sam Example"), text2=new JLabel("Coordinated by:"), name3=new JLabel("Jordan Placeholder");

   AboutAction aa;
   JButton closeBt;
   
   public About(Frame parent, String gameName) {
      super(parent);

      this.setSize(300,255);
      this.setResizable(false);
      this.setTitle("About");
      // Disposes the dialog on close, the same as the Close button does through AboutAction.
      this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      
      aa=new AboutAction("Close",closeIc,this);
      
      closeBt=new JButton(aa);
      contentPane=(JPanel)this.getContentPane();
      // With a null layout every component needs explicit bounds, which is why each label and the
      // button get setBounds before being added.
      contentPane.setLayout(null);
      
      game.setText(gameName);
      game.setFont(new Font("Serif", Font.BOLD, 18));
      game.setForeground(new Color(0, 0, 145));
      // Right-aligns the name so it ends beside the version label, which starts at x 155.
      game.setHorizontalAlignment(SwingConstants.RIGHT);
      game.setBounds(0,20,145,30);

      version.setBounds(155,22,145,30);

      text.setFont(new Font("Dialog", Font.BOLD, 11));
      text.setBounds(20,80, 130, 30);
 
      name1.setBounds(40,110,80,20);
      name2.setBounds(40,130,80,20);

      // Lower right of the 300 by 255 dialog, spanning x 180 to 280 and y 175 to 210.
      closeBt.setBounds(180,175,100,35);

      text2.setFont(new Font("Dialog", Font.BOLD, 11));
      text2.setBounds(20,160,130,30);

      name3.setBounds(40,190,120,20);


      contentPane.add(game);
      contentPane.add(version);
      contentPane.add(name1);
      contentPane.add(name2);
      contentPane.add(text);
      contentPane.add(text2);
      contentPane.add(name3);

      contentPane.add(closeBt);

   }
}
