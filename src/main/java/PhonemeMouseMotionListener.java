/*
 * Keeps the example-word tip current while the pointer moves over a phoneme label, using the same
 * index lookup from symbol to word as the click listener.
 */
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PhonemeMouseMotionListener extends MouseMotionAdapter{
    private final PhonemePicker2 parent;
    PhonemeMouseMotionListener (PhonemePicker2 that ) { this.parent = that; } 
    
    public void mouseMoved(MouseEvent ev){
	String s = ((Label)ev.getSource()).getText(); 
	for(int j = 0; j < parent.phonemes.length; j++) {
	    if (s.equals(parent.phonemes[j])) {		
		parent.tip(parent.words[j]);
		break; 
	    }
	} 
    }
}
