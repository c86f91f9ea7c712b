/*
 * Pairs a line code and a path code with a list of start-time strings.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.util.List;

public class Schedule {
    private String lineCode;
    private String pathCode;
    /**
     * Times are kept as text, so comparing or sorting them needs parsing; the list is stored by
     * reference without copying.
     */
    private List<String> startTime;

    public String getLineCode() {
        return lineCode;
    }

    public String getPathCode() {
        return pathCode;
    }

    public List<String> getStartTime() {
        return startTime;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setPathCode(String pathCode) {
        this.pathCode = pathCode;
    }

    public void setStartTime(List<String> startTime) {
        this.startTime = startTime;
    }

    /**
     * The list argument is kept as given, and a null list stays null.
     */
    public Schedule(String lineCode, String pathCode, List<String> startTime) {
        this.lineCode = lineCode;
        this.pathCode = pathCode;
        this.startTime = startTime;
    }

    public Schedule() {
    }
}
