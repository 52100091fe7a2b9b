/*
 * Handles clicks and hovering on the picker's phoneme labels: a click appends the label's text to
 * the text area, entering shows the matching example word, and leaving clears it.
 */
import java.awt.Label;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhonemeMouseListener extends MouseAdapter {
    private final PhonemePicker2 parent;
    PhonemeMouseListener (PhonemePicker2 that ) { this.parent = that; } 
    
    public void mouseClicked(MouseEvent ev){
	parent.textfield.append(((Label)ev.getSource()).getText());
    } 
    public void mouseEntered(MouseEvent ev){
	String s = ((Label)ev.getSource()).getText();
	for(int j = 0; j < parent.phonemes.length; j++) {
	    if (s.equals(parent.phonemes[j])) {
		parent.tip(parent.words[j]);
		break; 
	    }
	}    
    }
    public void mouseExited(MouseEvent ev){ parent.untip(); }
    
}
