/*
 * Holds a state string and a labelNo string and can travel either through Java serialization or as
 * an Android Parcelable. Both Parcel paths read state first and labelNo second, which is the order
 * writeToParcel uses.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LineState implements Serializable, Parcelable {
    String state;
    String labelNo;

    //序列化
    protected LineState(Parcel in) {
        state = in.readString();
        labelNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state);
        dest.writeString(labelNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LineState> CREATOR = new Creator<LineState>() {
        @Override
        public LineState createFromParcel(Parcel in) {
            // CREATOR builds the object with the no-arg constructor and the setters rather than
            // the Parcel constructor, so its read order must be kept in step with writeToParcel
            // separately.
            LineState lineState = new LineState();
            lineState.setState(in.readString());
            lineState.setLabelNo(in.readString());
            return lineState;
        }

        @Override
        public LineState[] newArray(int size) {
            return new LineState[size];
        }
    };

    public String getLabelNo() {
        return labelNo;
    }

    public String getState() {
        return state;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Public no-arg constructor, called by CREATOR; both fields start null.
     */
    public LineState() {
    }

}
