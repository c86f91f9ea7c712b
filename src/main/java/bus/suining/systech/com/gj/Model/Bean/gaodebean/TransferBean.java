/*
 * Parcelable description of one transfer route: the bus names along it, text for description,
 * time, walk and price, a station count, and the per-segment EachLineBean list. Both lists are
 * written with writeTypedList and rebuilt with their element types' CREATORs. BusNameBean and
 * EachLineBean must therefore stay Parcelable, with their own reads and writes in step.
 */
package bus.suining.systech.com.gj.Model.Bean.gaodebean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description: 封装换乘路线
 */
public class TransferBean implements Parcelable {
    public List<BusNameBean> nameList;
    public String desc;
    public String time;
    public String walk;
    public int station;
    public String price;

    /**
     * 每一段
     */
    public List<EachLineBean> eachLineBeanList;

    protected TransferBean(Parcel in) {
        nameList = in.createTypedArrayList(BusNameBean.CREATOR);
        desc = in.readString();
        time = in.readString();
        walk = in.readString();
        station = in.readInt();
        price = in.readString();
        // Reads must follow the write order in writeToParcel field for field. A list written as
        // null comes back as null, not as an empty list.
        eachLineBeanList = in.createTypedArrayList(EachLineBean.CREATOR);
    }

    public static final Creator<TransferBean> CREATOR = new Creator<TransferBean>() {
        @Override
        public TransferBean createFromParcel(Parcel in) {
            return new TransferBean(in);
        }

        @Override
        public TransferBean[] newArray(int size) {
            return new TransferBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(nameList);
        dest.writeString(desc);
        dest.writeString(time);
        dest.writeString(walk);
        dest.writeInt(station);
        dest.writeString(price);
        dest.writeTypedList(eachLineBeanList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TransferBean() {
    }
}
