/*
 * Shows a modal calendar dialog for picking a day, and keeps the picked year, month and day for
 * later formatting. Because the dialog is modal, the setVisible call in the constructor blocks
 * until a day cell is clicked or the window is closed; when it returns, day holds the clicked
 * cell's text or is still empty. displayDate redraws the 7 by 7 button grid from the shared month
 * and year fields each time the four navigation buttons change them. Callers then read the choice
 * through setPickedDate, setSelectedDate or setSelectedDateDayIncrement, each of which returns an
 * empty string if no day was picked.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class DatePicker 
{         
    int month=Calendar.getInstance().get(Calendar.MONTH);
    int year=Calendar.getInstance().get(Calendar.YEAR);
    JLabel dateLabel=new JLabel("",SwingConstants.CENTER);
    String day="";
    JDialog dialog;
    /**
     * One header row of weekday names plus six rows of day cells; six rows are enough, since a
     * 31-day month starting on Saturday ends at cell 43.
     */
    JButton[] button=new JButton[49];  
	Font m_objFont = new Font("Verdana", Font.PLAIN, 10);	
	/**
	 * Taken once at construction; displayDate marks this day green whenever the shown month
	 * contains it.
	 */
	Calendar m_objCurrentDate = Calendar.getInstance();
	String m_strSelectionDate = "";
	public DatePicker()
    {        
        dialog=new JDialog();
        dialog.setModal(true);
        dialog.setLocationRelativeTo(null);
        String weekDay[]={"Su","Mo","Tu","We","Th","Fr","Sa"};
      
        JPanel panel_1=new JPanel(new GridLayout(7,7));
        panel_1.setPreferredSize(new Dimension(300,120));
          
        for(int x=0;x<button.length;x++)
        {
            final int selection=x;
            button[x]=new JButton();
			button[x].setFont( m_objFont );
            button[x].setFocusPainted(false);
            button[x].setBackground(Color.white);
            // Only the 42 day cells react to clicks; the seven header buttons get no listener.
            if(x>6)
                button[x].addActionListener(new ActionListener(){
					                
               		public void actionPerformed(ActionEvent ae){
                                      
                    // A JButton with no explicit action command returns its text, so clicking a
                    // blank cell yields an empty day and closes the dialog as if nothing had been
                    // picked.
                    day=button[selection].getActionCommand();
                    dialog.dispose();}});
            
            if(x<7){
                button[x].setText(weekDay[x]);
                button[x].setForeground(Color.red);
				button[x].setFont( m_objFont );
            }
            panel_1.add(button[x]);}
   
        JPanel panel_2=new JPanel();
		panel_2.setBackground(Color.white);
        panel_2.setSize(395,22); 
                
        JButton previous_year=new JButton("<<");//for back one year
        previous_year.setToolTipText("previous year");
        previous_year.setBounds(0,0,50,22);        
        previous_year.addActionListener(new ActionListener(){
					
			public void actionPerformed(ActionEvent ae)
            {  
                year--;
                displayDate();                
            }
        }); 
        
        JButton previous=new JButton("<"); // for back one month
        previous.setToolTipText("previous Month");
        previous.setBounds(50,0,50,22);  
        previous.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae)
            {  
                // month is not kept within 0 to 11. The lenient Calendar.set in displayDate rolls
                // -1 to December of the year before, and the getters use the same year and month
                // pair, so they agree with what is shown.
                month--;
                displayDate();                
           }
       });
 
        panel_2.add(previous_year);
        panel_2.add(previous);
        panel_2.add(dateLabel);
        
        JButton next=new JButton(">"); //for next one month
        next.setToolTipText("next Month");
        next.setBounds(200,0,50,22);  
        next.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae)
            {  
                month++;
                displayDate();
            }
        });
        panel_2.add(next);
        
        JButton next_year=new JButton(">>");//for next one year
        next_year.setToolTipText("next Year");
        next_year.setBounds(250,0,50,22);   
        next_year.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae)
            {  
                year++;
                displayDate();                
            }
        });                 
        panel_2.add(next_year);
        dialog.add(panel_1,BorderLayout.CENTER);
        dialog.add(panel_2,BorderLayout.SOUTH);
        dialog.setSize(395,185);   
        displayDate();        
        // Blocks here because the dialog is modal; the constructor returns only after dispose or
        // after the window is closed.
        dialog.setVisible(true);
    }
      
    public void displayDate()
    {      
        // Header cells 0 to 6 are left alone; all day cells are blanked before the month is laid
        // out.
        for(int x=7;x<button.length;x++){
            button[x].setText("");}
        
        SimpleDateFormat date=new SimpleDateFormat("MMMM yyyy");       
        Calendar calendar=Calendar.getInstance();
        
        calendar.set(year,month,1);        
        int dayOfWeek=calendar.get(Calendar.DAY_OF_WEEK);
        int days=calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
       
        // The first day goes under its weekday column. DAY_OF_WEEK is 1 for Sunday, so a month
        // starting on Sunday begins at cell 7 and one starting on Wednesday (4) begins at cell 10.
        for(int x=6+dayOfWeek,day=1;day<=days;x++,day++)
        {        
            button[x].setText(""+day);
			// Clears an earlier today highlight from a cell that now holds a day of another month.
			if(( button[x].getBackground()).equals(Color.GREEN))
			{
				button[x].setBackground(Color.WHITE);
			}
			
			if(m_objCurrentDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && m_objCurrentDate.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && m_objCurrentDate.get(Calendar.DAY_OF_MONTH) == day )
			{
				button[x].setBackground(Color.GREEN);
			}		
        }       
        dateLabel.setText(date.format(calendar.getTime()));        
        dialog.setTitle("Calendar");
    }
      
    public String setPickedDate()
    {
        // Empty when the dialog was closed without choosing a numbered day cell.
        if(day.equals(""))
        {
        return day;
        }
        // Day first: day 5 of month index 2 gives 0503 followed by the four-digit year.
        SimpleDateFormat date1=new SimpleDateFormat( "ddMMyyyy" );

        Calendar calendar=Calendar.getInstance();
        
        calendar.set(year,month,Integer.parseInt(day));
        
		m_strSelectionDate = date1.format(calendar.getTime());
        return date1.format(calendar.getTime());
    }

	public String setSelectedDate() 
	{ 
        if(day.equals(""))
        {
            return day;
        }
        // Year first, so the results compare in date order as plain strings.
        SimpleDateFormat date1=new SimpleDateFormat("yyyyMMdd");
        Calendar calendar=Calendar.getInstance();
        calendar.set(year,month,Integer.parseInt(day));
        
		m_strSelectionDate = date1.format(calendar.getTime());		
        return date1.format(calendar.getTime());
	} 
	
	public String setSelectedDateDayIncrement() 
	{ 
        if(day.equals(""))
        {
            return day;
        }
        SimpleDateFormat date1=new SimpleDateFormat("yyyyMMdd");
        // Parsing and rewriting day leaves its value as it was, so the result is the same as from
        // setSelectedDate.
        Integer nDayIncrement = Integer.valueOf(day);
        day = String.valueOf(nDayIncrement);
        Calendar calendar=Calendar.getInstance();
        calendar.set(year,month,Integer.parseInt(day));
        
		m_strSelectionDate = date1.format(calendar.getTime());	
        return date1.format(calendar.getTime());
	} 
}
