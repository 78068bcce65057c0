/*
 * Button action for the About dialog, its label doubling as tooltip; triggering it disposes that
 * dialog.
 */
package coins;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class AboutAction extends AbstractAction {

    About parent;

    AboutAction(String txt, Icon i, About parent) {
        super(txt, i);
        putValue(SHORT_DESCRIPTION, txt);
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent ev) {
        parent.dispose();
    }
}
