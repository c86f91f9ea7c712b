/*
 * Parcelable holder for a bus number, name and line name, so it can travel in an Intent or Bundle.
 * The Parcel constructor reads the three strings in exactly the order writeToParcel writes them.
 * CREATOR is the static factory the platform looks up to rebuild instances.
 */
package bus.suining.systech.com.gj.Model.Bean.gaodebean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusNameBean implements Parcelable {
    public String busNum;
    public String busName;
    /**
     * busLineName has no getter or setter, but it is still written and read along with the other
     * two fields.
     */
    public String busLineName;

    protected BusNameBean(Parcel in) {
        busNum = in.readString();
        busName = in.readString();
        busLineName = in.readString();
    }

    public static final Creator<BusNameBean> CREATOR = new Creator<BusNameBean>() {
        @Override
        public BusNameBean createFromParcel(Parcel in) {
            return new BusNameBean(in);
        }

        @Override
        public BusNameBean[] newArray(int size) {
            return new BusNameBean[size];
        }
    };

    public String getBusName() {
        return busName;
    }

    public String getBusNum() {
        return busNum;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busNum);
        dest.writeString(busName);
        dest.writeString(busLineName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BusNameBean() {
    }
}
