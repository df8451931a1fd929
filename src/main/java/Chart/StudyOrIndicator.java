/*
 * Lets callers ask an indicator for its study or indicator classification.
 */
package Chart;

public interface StudyOrIndicator  {

    public abstract int getStudyOrIndicatorType();
    
    public abstract int getActualTypeOfStudyOrIndicator(); 
}
