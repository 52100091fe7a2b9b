/*
 * Builds a window with a coloured six-column grid of phoneme symbols, a text area and a column of
 * editing buttons, and runs as an applet or standalone through main. Three parallel 48-entry
 * arrays, phonemes, words and phonemeColors, share one index, so a label's text finds its example
 * word and colour at the same position. The two listener classes read these arrays and the text
 * area through this object and call tip and untip to change the hint label, which exists only once
 * init has run.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Utility that displays the IPA symbols for English speech
 * in a table.<br>
 * The user clicks on a symbol in the table to append the symbol
 * to a text field.
 */

public class PhonemePicker2 extends Applet {

    /* The English phonemes displayed in the table 
       null <=> blank space */
    
    public final String[] phonemes = {
	"\u026A", "i:", "j",  "w",  "\u02A7", "\u02A4",
	"e",      "\u0251:", "p", "t",  "k",  "l",
	"\u00E6", "\u028A", "b",  "d",  "g",  "r",
	"\u028C", "u:",   "m",  "n",  "\u014B", "h",
	"\u0252", "\u0254:","f",  "\u0275", "s",  "\u0283",
	"\u0259", "\u025C:", "v",  "\u00F0", "z",  "\u0292", 
	null,      null,    null,   null,   null,    null,
	null,      null,    null,   null,   null,    null };
    
    /* Each diphthong is composed from the single phonemes above */
    
    {
        // The instance initializer runs after phonemes is assigned, so it can build each
        // two-symbol diphthong by joining existing entries; for example slot 36 is entry 6
        // followed by entry 0. Slots 40, 41, 46 and 47 stay null and become blank cells.
        phonemes[36] = phonemes[6]+phonemes[0];             //  /eI/
	phonemes[37] = phonemes[30]+phonemes[13];           //  /OU/
	phonemes[38] = "\u0251"+phonemes[0];               //  /aI/
	phonemes[39] = "\u0251"+phonemes[13];              //  /aU/
	phonemes[42] = "\u0254"+phonemes[0];              //  /oI/
	phonemes[43] = phonemes[0]+phonemes[30];            //  /I@/
	phonemes[44] = phonemes[6]+phonemes[30];            //  /e@/
	phonemes[45] = phonemes[13]+phonemes[30];           //  /U@/
    }

    /* The words that help distinguish phonemes used in the computer */
    
    public final String[]  words  =
    { "shIp",     "shEEp",  "Yoghurt",   "Watch",   "CHurCH", "Jug",    
      "bEd",      "cAr",    "Pen",       "TenT",    "King",   "Light",  
      "cAt",      "fOOt",   "Bill",      "Desk",    "Girl",   "Road",   
      "cUp",      "mOOn",   "Milk",      "Nose",    "riNG",   "Hat",    
      "dOg",      "hORse",  "Fish",      "THrow",   "Sun",    "SHower", 
      "doctOR",   "pURse",  "Vase",      "moTHer",  "Zebra",  "treaSURE",
      "tAble",    "cOAt",   "pIpe",      "hOUse",   null,     null,    
      "bOY",      "EAR",    "bEAR",      "jEWEl",   null,     null  };  
    
    /* The colours of each group of letters in the table */
    
    private final Color darkGreen = new Color(0x0, 0x80, 0x0);    
    private final Color brown = new Color(0x80, 0x40, 0x40);    
    private final Color purple = new Color(0x80, 0x0, 0x80);    
    /**
     * Colour for each table cell, matched to phonemes by index; the null entries sit at the same
     * slots as the null phonemes, where no foreground colour is applied.
     */
    public final Color[] phonemeColors = { 
	Color.yellow, Color.yellow, darkGreen, darkGreen, 
	Color.cyan,  Color.cyan,    Color.yellow,     Color.yellow,     
	Color.pink,  Color.pink,    Color.pink,       Color.black, 
	Color.yellow, Color.yellow, Color.pink,      Color.pink,
	Color.pink,  brown,       Color.yellow,     Color.yellow,
	Color.green, Color.green,   Color.green,      purple, 
	Color.yellow, Color.yellow, purple,           purple,    
	purple,      purple,        Color.yellow,     Color.yellow,    
	purple,      purple,        purple,           purple, 
	Color.red,   Color.red,     Color.red,        Color.red,
	null,        null,          Color.red,        Color.red, 
	Color.red,   Color.red,     null,             null,};
    
    /**
     * Package-visible so the mouse listener can append clicked symbols; null until init runs.
     */
    TextArea textfield = null;
    private Label wordLabel = null;
    
    /**
     * wordLabel is set only at the end of init, so calling this earlier throws a
     * NullPointerException.
     */
    final void tip(String x) {
	wordLabel.setText(x);
	wordLabel.repaint(); 
    }

    final void untip() {
	// Replaces the example word with blanks so the hint cell looks empty.
	wordLabel.setText("         ");
	wordLabel.repaint();
    }
  
    public void init() {
	 setBackground(Color.lightGray);   
	Panel tablePanel = new Panel();
	tablePanel.setBackground(Color.black);
	// Eight rows of six cells hold exactly the 48 entries of phonemes, filled row by row in array
	// order.
	tablePanel.setLayout(new GridLayout(8, 6, 1, 1));
	PhonemeMouseListener mouseListener = new PhonemeMouseListener(this );
	PhonemeMouseMotionListener mouseMotionListener = new PhonemeMouseMotionListener(this );
	Label label;
	for(int i = 0; i < phonemes.length; i++) {
	    String p = phonemes[i];
	    Color color = phonemeColors[i];
	    Font font = new Font("Serif",Font.PLAIN, 24);
	    // Only non-null cells get listeners and a group colour; a null entry yields an empty gray
	    // label that just keeps the grid positions aligned.
	    if (p != null) { 
		label = new Label(p, Label.CENTER); 
		label.setFont(font);
		label.addMouseListener(mouseListener);
		label.addMouseMotionListener(mouseMotionListener);
		label.setForeground(color); 
		label.setBackground(Color.gray);
		tablePanel.add(label);
	    } 
	    else {
		label = new Label(""); 
		label.setBackground(Color.gray);
		label.setFont(font);
		tablePanel.add(label);
	    }
	} // end for - creation + distribution of the labels in the panel    
        setLayout(new BorderLayout());
	// The text area uses this font name and the label below it shows the name to the user; if the
	// font is not installed, AWT falls back to a default font.
	String fontname = "SILDoulosIPA-Regular"; // set font here 
	Label fontLabel = new Label("use: " + fontname, Label.CENTER);
	textfield = new TextArea(2, 20);
	textfield.setFont(new Font(fontname,Font.PLAIN,24));
	textfield.setBackground(Color.white);
        textfield.setForeground(Color.black);
 	textfield.setSize(200, 40);
	// ---
	Panel buttonPanel = new Panel();
	Panel panel = new Panel(new GridLayout(4, 1, 20, 5));
	Button copy = new Button("Copy");
	copy.setActionCommand("copy");
	Button back = new Button("Back");
	back.setActionCommand("back");
	Button clearall = new Button("Clear All");
	clearall.setActionCommand("clear all");
	// One listener serves all three buttons and tells them apart by the action command strings set
	// above.
	ActionListener actionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    String arg = ((Button)e.getSource()).getActionCommand();
		    if (arg.equals("copy")){
			Clipboard clipboard = getToolkit().getSystemClipboard();
			StringSelection message = new StringSelection(textfield.getText());
			// The same StringSelection is passed as the clipboard contents and as its owner.
			clipboard.setContents(message, message); }
		    else if (arg.equals("back")) {
			String oldText = textfield.getText();
			// Removes only the last character and does nothing on empty text; with text "ab" the
			// range 1 to 2 is replaced, leaving "a".
			if (oldText.length() > 0) {
			    textfield.replaceRange("", oldText.length()-1, oldText.length()); } }
		    else if (arg.equals("clear all")) { textfield.setText(""); }
		} };
	// button 1,2 and 3 are assigned ActionListener 
	copy.addActionListener(actionListener);
	back.addActionListener(actionListener);
	clearall.addActionListener(actionListener);
	panel.add(copy);
	panel.add(back);
	panel.add(clearall);
	buttonPanel.add(panel);
	// ---
	Panel textboxPanel = new Panel(new BorderLayout());
	textboxPanel.add("North", textfield);
	textboxPanel.add("South", fontLabel);
	add("North", textboxPanel);
	add("East", buttonPanel);
	add("Center", tablePanel);
	// Created last and placed as the fourth row of the button column; tip and untip depend on it
	// existing.
	wordLabel = new Label("phoneme picker"); 
	panel.add(wordLabel); // fourth row of the button column
    }
    // - main method -----------------------------
    public static void main(String argv[]) {
	// Closing the window disposes it, and the resulting windowClosed event ends the process.
	Frame frame = new Frame("Phonemes");
	frame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) { e.getWindow().dispose(); }
		public void windowClosed(WindowEvent e) { System.exit(0); }
	    });
	PhonemePicker2 pp = new PhonemePicker2();
	frame.add(pp);
	// No applet container calls init here, so it is called by hand after adding the component and
	// before pack, letting the layout size the frame from the built components.
	pp.init();
	frame.pack();
	frame.show();
    }

} // end class
